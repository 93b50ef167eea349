package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.model.ModelLoader;
import com.google.mlkit.common.sdkinternal.model.RemoteModelLoader;

import java.util.Collections;
import java.util.List;

/**
 * A model loader which can handle either a remote or a local model for automl
 * labeling.
 */
public final class AutoMLModelLoader extends ModelLoader {

  private final AutoMLRemoteModelLoaderHelper remoteModelLoaderHelper;

  public AutoMLModelLoader(
      RemoteModelLoader remoteModelLoader,
      AutoMLRemoteModelLoaderHelper remoteModelLoaderHelper,
      AutoMLImageLabelerLocalModelLoader localModelLoader,
      ModelLoader.ModelLoadingLogger logger) {
    super(remoteModelLoader, localModelLoader, logger);
    // The loader and its helper must both be null or both be set; getLabels uses the helper
    // whenever the remote model loaded.
    Preconditions.checkArgument((remoteModelLoader == null) == (remoteModelLoaderHelper == null),
        "remoteModelLoaderHelper needs to be set iff remoteModelLoader is set.");
    this.remoteModelLoaderHelper = remoteModelLoaderHelper;
  }

  /**
   * Gets String labels of the loaded model.
   *
   * <p>Returns an empty list if no model is loaded.
   */
  public final List<String> getLabels() throws MlKitException {
    // Labels come from whichever model actually loaded; NO_MODEL_LOADED gives an empty list, and
    // any other state fails with UNAVAILABLE.
    switch(modelLoadingState) {
      case REMOTE_MODEL_LOADED:
        return remoteModelLoaderHelper.getLabels();
      case LOCAL_MODEL_LOADED:
        // The cast holds because the constructor only accepts an
        // AutoMLImageLabelerLocalModelLoader.
        return ((AutoMLImageLabelerLocalModelLoader) localModelLoader).getLabels();
      case NO_MODEL_LOADED:
        return Collections.emptyList();
      default:
        throw new MlKitException("Failed to get labels.", MlKitException.UNAVAILABLE);
    }
  }
}
