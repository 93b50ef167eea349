// Stands in for the per-model event logger of ML Kit's image-labeling internals (not served): logs
// what happened to a remote model's file to the Android log.
package com.google.android.gms.internal.mlkit_vision_label_automl;

import android.util.Log;

import com.google.firebase.components.Component;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.ModelType;

/** Logs events of one remote model. */
public class zzep {

  private static final String TAG = "AutoMLModelLogger";

  public static final Component<?> zza =
      Component.builder(zza.class).factory(container -> new zza()).build();

  /** One logger per remote model. */
  public static class zza extends LazyInstanceMap<RemoteModel, zzep> {
    @Override
    protected zzep create(RemoteModel model) {
      return new zzep(model);
    }
  }

  private final RemoteModel model;

  private zzep(RemoteModel model) {
    this.model = model;
  }

  /** Logs the outcome of a check of the model's file with the given runtime version. */
  public final void zza(zzbw error, String tfliteVersion, boolean flag, ModelType type) {
    Log.w(TAG, "Model " + model.getModelName() + " (" + type + "): " + error
        + ", TensorFlow Lite " + tfliteVersion + ", " + flag);
  }
}
