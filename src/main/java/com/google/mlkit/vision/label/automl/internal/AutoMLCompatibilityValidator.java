/*
 * Decides whether a downloaded model file can be used for AutoML image labeling by opening it
 * through the stored interpreter factory and checking the first input and output tensors. If the
 * interpreter cannot be built, the result is TFLITE_VERSION_INCOMPATIBLE and a failure event is
 * logged. A wrong shape or data type, or any exception while reading the tensors, gives
 * MODEL_FORMAT_INVALID. Otherwise the result is VALID.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzbw;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzep;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.ModelValidator;

import java.io.File;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.TensorFlowLite;

/** Checks the AutoML specific compatibility requirements for the model file. */
public final class AutoMLCompatibilityValidator implements ModelValidator {

  private static final GmsLogger logger = new GmsLogger("AutoMLCompatChecker", "");

  /**
   * Turns the model file into an AutoMLInterpreter; whatever exception it throws is treated as a
   * load failure by validateModel.
   */
  private final AutoMLInterpreterFactory interpreterFactory;

  /**
   * The default factory wraps a TensorFlow Lite Interpreter, built from the file with default
   * Options, in an AutoMLInterpreter.
   */
  public AutoMLCompatibilityValidator() {
    this(
        modelFile ->
            new AutoMLInterpreter(new Interpreter(modelFile, new Interpreter.Options())));
  }

  private AutoMLCompatibilityValidator(AutoMLInterpreterFactory interpreterFactory) {
    this.interpreterFactory = interpreterFactory;
  }

  @Override
  public final ValidationResult validateModel(File sourceFile, RemoteModel model) {
    // Looked up for the given model on every call, but only used when the interpreter cannot be
    // created.
    zzep modelLogger =
        MlKitContext.getInstance()
            .get(zzep.zza.class)
            .get(model);
    // Verify input & output tensors.
    AutoMLInterpreter interpreter;
    try {
      // Any exception here, such as unknown custom ops or a file that is not a FlatBuffer, counts
      // as incompatibility rather than a format error.
      interpreter = interpreterFactory.createInterpreter(sourceFile);
    } catch (Exception e) {
      String detailedReason =
          String.format(
              "The model is INCOMPATIBLE. It may contain unrecognized custom ops, or not "
                  + "FlatBuffer format: %s",
              e);
      logger.e("AutoMLCompatChecker", detailedReason);
      // Records zzbw.INCOMPATIBLE_TFLITE_VERSION together with the runtime
      // TensorFlowLite.version(), before the result is returned.
      modelLogger.zza(
          zzbw.INCOMPATIBLE_TFLITE_VERSION,
          TensorFlowLite.version(),
          false,
          ModelType.CUSTOM);
      return new ValidationResult(ValidationResult.ErrorCode.TFLITE_VERSION_INCOMPATIBLE, detailedReason);
    }
    try {
      AutoMLTensor inputTensor = interpreter.getInputTensor(0);
      int[] inputDims = inputTensor.getShape();
      AutoMLTensor outputTensor = interpreter.getOutputTensor(0);
      int[] outputDims = outputTensor.getShape();
      // For example, [1, 224, 224, 3] passes, while [1, 3, 224, 224] fails because its last
      // dimension is 224.
      if (inputDims.length != 4 || inputDims[3] != 3) {
        return new ValidationResult(
            ValidationResult.ErrorCode.MODEL_FORMAT_INVALID,
            "Input tensor must be of 4 dimension, with the last dimension being 3 (RGB).");
      }
      // A shape such as [1, N] passes; a 1-D or 3-D output fails.
      if (outputDims.length != 2) {
        return new ValidationResult(ValidationResult.ErrorCode.MODEL_FORMAT_INVALID,
            "Output tensor must be of 2 dimensions.");
      }
      // Both tensors must be UINT8, so a float input or a float output is rejected.
      if (!inputTensor.getDataType().equals(DataType.UINT8)
          || !outputTensor.getDataType().equals(DataType.UINT8)) {
        return new ValidationResult(ValidationResult.ErrorCode.MODEL_FORMAT_INVALID,
            "Currently only quantized models are supported for AutoML.");
      }
    } catch (Exception e) {
      // Covers exceptions from the tensor accessors, for example when the model has no tensor at
      // index 0.
      return new ValidationResult(
          ValidationResult.ErrorCode.MODEL_FORMAT_INVALID, "Model format invalid.");
    }
    return ValidationResult.VALID;
  }
}
