/*
 * Wraps a TensorFlow Lite Interpreter so callers run inference and read tensor shapes and types
 * through AutoMLTensor wrappers. close releases the underlying interpreter.
 */
package com.google.mlkit.vision.label.automl.internal;

import java.io.Closeable;

import org.tensorflow.lite.Interpreter;

/** Unified layer to execute inference with a loaded tflite model through the TensorFlow Lite Interpreter. */
public final class AutoMLInterpreter implements Closeable {
  private final Interpreter interpreter;

  public AutoMLInterpreter(Interpreter interpreter) {
    this.interpreter = interpreter;
  }

  public final void run(Object input, Object output) {
    interpreter.run(input, output);
  }

  /**
   * Each call builds a new wrapper around the interpreter's tensor at that index.
   */
  public final AutoMLTensor getInputTensor(int index) {
    return new AutoMLTensor(interpreter.getInputTensor(index));
  }

  public final AutoMLTensor getOutputTensor(int index) {
    return new AutoMLTensor(interpreter.getOutputTensor(index));
  }

  @Override
  public final void close() {
    interpreter.close();
  }
}
