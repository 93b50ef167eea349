package com.google.mlkit.vision.label.automl.internal;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Tensor;

/** Wrapper around a TensorFlow Lite tensor exposing its shape and data type. */
public final class AutoMLTensor {
  private final Tensor tensor;

  /**
   * The wrapper holds the tensor itself without copying. Shape and type are read from it on every
   * call.
   */
  AutoMLTensor(Tensor tensor) {
    this.tensor = tensor;
  }

  public final int[] getShape() {
    return tensor.shape();
  }

  final DataType getDataType() {
    return tensor.dataType();
  }
}
