// Stands in for the logging-thread component of ML Kit's image-labeling internals (not served).
package com.google.android.gms.internal.mlkit_vision_label_automl;

import com.google.firebase.components.Component;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The thread the events are logged on, in order. */
public class zzeg {

  public static final Component<?> zza =
      Component.builder(zzeg.class).factory(container -> new zzeg()).build();

  private final ExecutorService executor =
      Executors.newSingleThreadExecutor(
          runnable -> {
            Thread thread = new Thread(runnable, "AutoMLEventLogger");
            thread.setDaemon(true);
            return thread;
          });

  final void execute(Runnable runnable) {
    executor.execute(runnable);
  }
}
