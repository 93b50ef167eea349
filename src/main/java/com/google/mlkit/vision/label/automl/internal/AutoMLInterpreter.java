package com.google.mlkit.vision.label.automl.internal;

import java.io.Closeable;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.Tensor;

/** Unified layer to execute inference with a loaded tflite model through the TensorFlow Lite Interpreter. */
public final class AutoMLInterpreter implements Closeable {
  private final Interpreter interpreter;

  /**
   * This wrapper takes over the interpreter, and close() closes it.
   */
  public AutoMLInterpreter(Interpreter interpreter) {
    this.interpreter = interpreter;
  }

  /**
   * Runs one inference. Input and output must fit the model's tensor shapes and types, or the
   * interpreter throws.
   */
  public final void run(Object input, Object output) {
    interpreter.run(input, output);
  }

  public final AutoMLTensor getInputTensor(int index) {
    Tensor tensor = interpreter.getInputTensor(index);
    return new AutoMLTensor(tensor);
  }

  public final AutoMLTensor getOutputTensor(int index) {
    Tensor tensor = interpreter.getOutputTensor(index);
    return new AutoMLTensor(tensor);
  }

  @Override
  public final void close() {
    interpreter.close();
  }
}
