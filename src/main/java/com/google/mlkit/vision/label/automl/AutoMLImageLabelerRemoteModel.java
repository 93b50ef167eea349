package com.google.mlkit.vision.label.automl;

import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.ModelType;

/** Represents a remote AutoML model for image labeling. */
public class AutoMLImageLabelerRemoteModel extends RemoteModel {

  /**
   * Builds a {@link AutoMLImageLabelerRemoteModel} instance.
   */
  public static class Builder {

    /** The name of the remote model. */
    private final String modelName;

    /**
     * Creates a {@link Builder} for AutoMLImageLabelerRemoteModel.
     *
     * @param modelName the name of the remote model.
     */
    public Builder(String modelName) {
      // The name is not checked here. A null or empty name is rejected only when build() is
      // called.
      this.modelName = modelName;
    }

    /**
     * Creates a {@link AutoMLImageLabelerRemoteModel} instance.
     */
    public AutoMLImageLabelerRemoteModel build() {
      // TextUtils.isEmpty treats null and an empty name alike, so both throw
      // IllegalArgumentException here.
      Preconditions.checkArgument(!TextUtils.isEmpty(modelName), "Model name cannot be empty");
      return new AutoMLImageLabelerRemoteModel(modelName);
    }
  }

  private AutoMLImageLabelerRemoteModel(String modelName) {
    super(modelName, null, ModelType.CUSTOM);
  }
}
