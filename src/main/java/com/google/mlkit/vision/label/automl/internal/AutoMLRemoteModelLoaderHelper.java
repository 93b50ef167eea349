package com.google.mlkit.vision.label.automl.internal;

import android.content.Context;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.model.RemoteModelLoaderHelper;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerLocalModel;

import java.io.File;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads downloaded AutoML image labeling models persisted in the device storage and keeps the
 * labels of the last loaded model.
 */
public final class AutoMLRemoteModelLoaderHelper implements RemoteModelLoaderHelper {

  private final Context context;

  /**
   * Holds the labels of the most recent successful loadModelAtPath and is replaced on each load.
   */
  private List<String> labels = null;

  /**
   * Only touched inside the synchronized getInstance, so access is guarded by the class lock.
   */
  private static final Map<String, AutoMLRemoteModelLoaderHelper> instances = new HashMap<>();

  private AutoMLRemoteModelLoaderHelper(Context context) {
    this.context = context;
  }

  /** Returns the instance of this class, and create it if needed. */
  public static synchronized AutoMLRemoteModelLoaderHelper getInstance(
          Context context, String uniqueModelNameForPersist) {
    // The first context passed for a name is kept; later calls with a different context get the
    // existing instance.
    if (!instances.containsKey(uniqueModelNameForPersist)) {
      AutoMLRemoteModelLoaderHelper helper = new AutoMLRemoteModelLoaderHelper(context);
      instances.put(uniqueModelNameForPersist, helper);
    }
    return instances.get(uniqueModelNameForPersist);
  }

  /** Implement the load model for {@link RemoteModelLoaderHelper#loadModelAtPath(String)} */
  @Override
  public final MappedByteBuffer loadModelAtPath(String modelDirPath) throws MlKitException {
    // The directory must hold manifest.json; the model and labels paths are read from it.
    File manifest = new File(modelDirPath, "manifest.json");
    AutoMLImageLabelerLocalModel localModel =
            new AutoMLImageLabelerLocalModel.Builder()
                    .setAbsoluteFilePath(manifest.getAbsolutePath())
                    .build();
    AutoMLImageLabelerLocalModelLoader localModelLoader =
            new AutoMLImageLabelerLocalModelLoader(this.context, localModel);
    try {
      MappedByteBuffer modelBuffer = localModelLoader.load();
      this.labels = localModelLoader.getLabels();
      return modelBuffer;
    } catch (MlKitException e) {
      // Every local load failure is rewrapped as UNAVAILABLE, keeping the original as cause.
      throw new MlKitException(
          "Failed to load AutoML models on device.", MlKitException.UNAVAILABLE, e);
    }
  }

  public final List<String> getLabels() {
    return this.labels == null ? Collections.emptyList() : this.labels;
  }
}
