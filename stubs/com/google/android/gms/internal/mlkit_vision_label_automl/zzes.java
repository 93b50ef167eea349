// Stands in for the model-info message of ML Kit's image-labeling event logging (not served).
package com.google.android.gms.internal.mlkit_vision_label_automl;

import com.google.mlkit.common.model.LocalModel;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

/** Which model an event is about. */
public final class zzes extends zzbl.zzb<zzes> {

  private zzes() {}

  public static zzes zza(ModelType type, RemoteModel model) {
    return new zzes().set("type", type).set("name", model.getModelName())
        .set("hash", model.getModelHash());
  }

  public static zzes zza(ModelType type, LocalModel model) {
    return new zzes().set("type", type)
        .set("path", model.getAssetFilePath() != null
            ? model.getAssetFilePath() : model.getAbsoluteFilePath());
  }
}
