// Stands in for the app-info component of ML Kit's image-labeling event logging (not served): names
// the app in each logged event.
package com.google.android.gms.internal.mlkit_vision_label_automl;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

/** The app the events come from. */
public class zzei {

  public static final Component<?> zza =
      Component.builder(zzei.class)
          .add(Dependency.required(Context.class))
          .factory(container -> new zzei(container.get(Context.class)))
          .build();

  private final String app;

  zzei(Context context) {
    app = context.getPackageName();
  }

  @Override
  public String toString() {
    return app;
  }
}
