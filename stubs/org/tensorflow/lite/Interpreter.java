// Stands in for org.tensorflow.lite.Interpreter of the TensorFlow Lite Java API (whose Android-only
// native code does not load here): builds and runs the model with org.bytedeco's tensorflow-lite.
package org.tensorflow.lite;

import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteOk;

import java.io.File;
import java.nio.ByteBuffer;

import org.bytedeco.javacpp.BytePointer;
import org.bytedeco.javacpp.Pointer;
import org.bytedeco.tensorflowlite.BuiltinOpResolver;
import org.bytedeco.tensorflowlite.FlatBufferModel;
import org.bytedeco.tensorflowlite.InterpreterBuilder;

/** Runs inference with a TensorFlow Lite model on the built-in ops. */
public final class Interpreter implements AutoCloseable {

  /** Interpreter options; the defaults are used. */
  public static class Options {
  }

  /** The native model reads from this memory as long as it lives. */
  private final BytePointer modelBytes;
  private final FlatBufferModel model;
  private final BuiltinOpResolver resolver = new BuiltinOpResolver();
  private final org.bytedeco.tensorflowlite.Interpreter interpreter;

  /** Loads the model from a .tflite file. */
  public Interpreter(File modelFile, Options options) {
    this(null, modelFile);
  }

  /** Loads the model from a buffer (e.g. a mapped .tflite file), which must stay unchanged. */
  public Interpreter(ByteBuffer modelBuffer, Options options) {
    this(toPointer(modelBuffer), null);
  }

  private Interpreter(BytePointer modelBytes, File modelFile) {
    this.modelBytes = modelBytes;
    String source = modelFile != null ? modelFile.getPath() : "buffer";
    model = modelFile != null
        ? FlatBufferModel.BuildFromFile(modelFile.getAbsolutePath())
        : FlatBufferModel.BuildFromBuffer(modelBytes, modelBytes.limit());
    if (model == null || model.isNull()) {
      throw new IllegalArgumentException("Cannot read a TensorFlow Lite model from " + source);
    }
    interpreter = new org.bytedeco.tensorflowlite.Interpreter((Pointer) null);
    if (new InterpreterBuilder(model, resolver).apply(interpreter) != kTfLiteOk
        || interpreter.isNull()
        || interpreter.AllocateTensors() != kTfLiteOk) {
      close();
      throw new IllegalArgumentException("Cannot create an interpreter for the model in " + source);
    }
  }

  private static BytePointer toPointer(ByteBuffer buffer) {
    if (buffer.isDirect()) {
      BytePointer pointer = new BytePointer(buffer.duplicate().clear());
      return pointer.limit(buffer.capacity());
    }
    byte[] bytes = new byte[buffer.capacity()];
    buffer.duplicate().clear().get(bytes);
    return new BytePointer(bytes);
  }

  /**
   * Runs the model on one input. The input is a ByteBuffer holding the first input tensor's bytes
   * (from index 0, whatever its position); the output is a byte array of the first output tensor's
   * shape, e.g. byte[1][n].
   */
  public void run(Object input, Object output) {
    if (!(input instanceof ByteBuffer)) {
      throw new IllegalArgumentException("Input must be a ByteBuffer, not " + input);
    }
    ByteBuffer inputBuffer = ((ByteBuffer) input).duplicate();
    inputBuffer.clear();
    int inputBytes = getInputTensor(0).numBytes();
    if (inputBuffer.capacity() != inputBytes) {
      throw new IllegalArgumentException("Input has " + inputBuffer.capacity()
          + " bytes but the model's input tensor takes " + inputBytes);
    }
    byte[] inputData = new byte[inputBytes];
    inputBuffer.get(inputData);
    interpreter.input_tensor(0).data().raw().put(inputData);
    if (interpreter.Invoke() != kTfLiteOk) {
      throw new IllegalStateException("Inference failed");
    }
    if (!(output instanceof byte[][])) {
      throw new IllegalArgumentException("Output must be a byte[][], not " + output);
    }
    byte[][] rows = (byte[][]) output;
    int outputBytes = getOutputTensor(0).numBytes();
    if (rows.length == 0 || rows.length * rows[0].length != outputBytes) {
      throw new IllegalArgumentException(
          "Output does not match the model's output tensor of " + outputBytes + " bytes");
    }
    BytePointer outputData = interpreter.output_tensor(0).data().raw();
    for (int i = 0; i < rows.length; i++) {
      outputData.position((long) i * rows[i].length).get(rows[i]);
    }
  }

  public Tensor getInputTensor(int index) {
    return new Tensor(interpreter.input_tensor(index));
  }

  public Tensor getOutputTensor(int index) {
    return new Tensor(interpreter.output_tensor(index));
  }

  @Override
  public void close() {
    interpreter.close();
    model.close();
    resolver.close();
    if (modelBytes != null) {
      modelBytes.close();
    }
  }
}
