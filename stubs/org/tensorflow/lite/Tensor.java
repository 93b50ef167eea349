// Stands in for org.tensorflow.lite.Tensor of the TensorFlow Lite Java API: a view of one tensor of
// an org.bytedeco.tensorflowlite interpreter.
package org.tensorflow.lite;

import org.bytedeco.tensorflowlite.TfLiteIntArray;
import org.bytedeco.tensorflowlite.TfLiteTensor;

/** One input or output tensor of an {@link Interpreter}. */
public final class Tensor {

  private final TfLiteTensor tensor;

  Tensor(TfLiteTensor tensor) {
    this.tensor = tensor;
  }

  /** The dimensions, e.g. {1, 224, 224, 3}. */
  public int[] shape() {
    TfLiteIntArray dims = tensor.dims();
    int[] shape = new int[dims.size()];
    for (int i = 0; i < shape.length; i++) {
      shape[i] = dims.data(i);
    }
    return shape;
  }

  public DataType dataType() {
    return DataType.fromCode(tensor.type());
  }

  int numBytes() {
    return (int) tensor.bytes();
  }
}
