package com.google.mlkit.vision.label.automl.internal;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerOptions;

/**
 * AutoML image labeler task map to reuse the tasks for the same options.
 */
public class AutoMLImageLabelerTaskMap extends LazyInstanceMap {

  private final MlKitContext mlKitContext;

  public AutoMLImageLabelerTaskMap(MlKitContext mlKitContext) {
    this.mlKitContext = mlKitContext;
  }

  @Override
  protected Object create(Object underlyingOptions) {
    return new AutoMLImageLabelerTask(mlKitContext, (AutoMLImageLabelerOptions) underlyingOptions);
  }
}
