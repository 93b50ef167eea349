/*
 * Runs on-device image labeling with a TensorFlow Lite interpreter built from an AutoML model,
 * which the constructor binds to either a remote model or a local manifest. AutoMLModelLoader does
 * the actual loading, and its callback turns the reported integer error codes, the measured load
 * latency and the chosen model into one logged request. labelImage lazily calls loadInterpreter,
 * scales the bitmap to the input tensor and feeds it packed RGB bytes. It then turns the byte
 * output row into labels at or above the confidence threshold, sorted by score. close drops the
 * interpreter, so the next labelImage loads it again.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.internal.mlkit_vision_label_automl.zzbl;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzbw;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzca;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzes;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.RemoteModelLoader;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerLocalModel;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerOptions;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerRemoteModel;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.TensorFlowLite;

/**
 * Labels images with an AutoML image labeling model loaded from a remote or a local source.
 */
final class AutoMLImageLabelerImpl {

  /**
   * Read once when the class loads and put into every load log request built by the callback
   * below.
   */
  private static final String TFLITE_SCHEMA_VERSION = TensorFlowLite.schemaVersion();

  private final AutoMLImageLabelerOptions options;

  private AutoMLInterpreter interpreter;
  private final AutoMLModelLoader modelLoader;
  /**
   * Stays 0 until the content handler in loadInterpreter has built an interpreter, so a callback
   * that runs before that logs a latency of 0.
   */
  private final AtomicLong loadLatencyMs = new AtomicLong(0);
  private AutoMLImageLabelerLocalModel localModel;
  private AutoMLImageLabelerRemoteModel remoteModel;
  private final AutoMLImageLabelerLocalModelLoader localModelLoader;
  private zzek eventLogger;

  private List<String> labels = null;

  /**
   * Exactly one source is chosen. A remote model in the options wins. Otherwise a local model with
   * an asset or absolute path is used. With neither, INVALID_ARGUMENT is thrown. The helper and
   * the remote loader stay null on the local path, and localModelLoader stays null on the remote
   * path.
   */
  AutoMLImageLabelerImpl(
          MlKitContext context, AutoMLImageLabelerOptions options)
          throws MlKitException {
    this.options = options;
    remoteModel = null;
    localModel = null;
    RemoteModelLoader remoteModelLoader = null;
    AutoMLRemoteModelLoaderHelper helper = null;

    if (options.getRemoteModel() != null) {
      localModelLoader = null;
      // Only the model name is carried over from the options' remote model into this freshly built
      // one.
      remoteModel =
              new AutoMLImageLabelerRemoteModel.Builder(options.getRemoteModel().getModelName()).build();

      if (remoteModel == null) {
        throw new MlKitException(
                "Please make sure that the remoteModel has been downloaded before using it",
                MlKitException.INVALID_ARGUMENT);
      } else {
          // getInstance keeps one helper per unique persisted name, so every labeler built for the
          // same remote model shares a helper, along with the labels it last loaded.
          helper = AutoMLRemoteModelLoaderHelper.getInstance(
                  context.getApplicationContext(), remoteModel.getUniqueModelNameForPersist());
          remoteModelLoader = RemoteModelLoader.getInstance(
                  context,
                  remoteModel,
                  new AutoMLCompatibilityValidator(),
                  helper,
                  new AutoMLImageLabelerRemoteModelFileMover(
                          context, remoteModel.getUniqueModelNameForPersist()));
        }
    } else if (options.getLocalModel().getAssetFilePath() != null
        || options.getLocalModel().getAbsoluteFilePath() != null) {
      // When both paths are set, the asset path is used and the absolute path is ignored.
      if (options.getLocalModel().getAssetFilePath() != null) {
        localModel =
                new AutoMLImageLabelerLocalModel.Builder()
                        .setAssetFilePath(options.getLocalModel().getAssetFilePath())
                        .build();
      } else {
        localModel =
                new AutoMLImageLabelerLocalModel.Builder()
                        .setAbsoluteFilePath(options.getLocalModel().getAbsoluteFilePath())
                        .build();
      }
      localModelLoader = new AutoMLImageLabelerLocalModelLoader(context.getApplicationContext(), localModel);
    } else {
      throw new MlKitException(
              "Please make sure that there is a remoteModel or localModel to be used",
              MlKitException.INVALID_ARGUMENT);
    }
    // The callback receives a list of integer error codes, maps each one to a zzbw value, and
    // sends a single log request through the zzek instance.
    modelLoader = new AutoMLModelLoader(
            remoteModelLoader,
            helper,
            localModelLoader,
            errorCodes -> {
              // An empty list counts as success: code 0 is added to the list passed in, and it
              // maps to NO_ERROR below.
              if (errorCodes.isEmpty()) {
                errorCodes.add(0);
              }
              // The latency is read when the callback runs, not when it was created.
              zzbl.zzl.zza latencyLog =
                      zzbl.zzl.zza().zza(loadLatencyMs.get());
              // Each code adds one entry, so a list such as [3, 9] logs both
              // INCOMPATIBLE_TFLITE_VERSION and MODEL_NOT_DOWNLOADED. A code outside 0 to 25, such
              // as 99, logs UNKNOWN_ERROR.
              for (int errorCode : errorCodes) {
                // Map the model load error code to the logged error type.
                zzbw loadErrorType;
                switch (errorCode) {
                  case 0:
                    loadErrorType = zzbw.NO_ERROR;
                    break;
                  case 1:
                    loadErrorType = zzbw.INCOMPATIBLE_INPUT;
                    break;
                  case 2:
                    loadErrorType = zzbw.INCOMPATIBLE_OUTPUT;
                    break;
                  case 3:
                    loadErrorType = zzbw.INCOMPATIBLE_TFLITE_VERSION;
                    break;
                  case 4:
                    loadErrorType = zzbw.MISSING_OP;
                    break;
                  case 5:
                    loadErrorType = zzbw.DATA_TYPE_ERROR;
                    break;
                  case 6:
                    loadErrorType = zzbw.TFLITE_INTERNAL_ERROR;
                    break;
                  case 7:
                    loadErrorType = zzbw.TFLITE_UNKNOWN_ERROR;
                    break;
                  case 8:
                    loadErrorType = zzbw.TIME_OUT_FETCHING_MODEL_METADATA;
                    break;
                  case 9:
                    loadErrorType = zzbw.MODEL_NOT_DOWNLOADED;
                    break;
                  case 10:
                    loadErrorType = zzbw.URI_EXPIRED;
                    break;
                  case 11:
                    loadErrorType = zzbw.NO_NETWORK_CONNECTION;
                    break;
                  case 12:
                    loadErrorType = zzbw.METERED_NETWORK;
                    break;
                  case 13:
                    loadErrorType = zzbw.DOWNLOAD_FAILED;
                    break;
                  case 14:
                    loadErrorType = zzbw.MODEL_INFO_DOWNLOAD_UNSUCCESSFUL_HTTP_STATUS;
                    break;
                  case 15:
                    loadErrorType = zzbw.MODEL_INFO_DOWNLOAD_NO_HASH;
                    break;
                  case 16:
                    loadErrorType = zzbw.MODEL_INFO_DOWNLOAD_CONNECTION_FAILED;
                    break;
                  case 17:
                    loadErrorType = zzbw.NO_VALID_MODEL;
                    break;
                  case 18:
                    loadErrorType = zzbw.LOCAL_MODEL_INVALID;
                    break;
                  case 19:
                    loadErrorType = zzbw.REMOTE_MODEL_INVALID;
                    break;
                  case 20:
                    loadErrorType = zzbw.REMOTE_MODEL_LOADER_ERROR;
                    break;
                  case 21:
                    loadErrorType = zzbw.REMOTE_MODEL_LOADER_LOADS_NO_MODEL;
                    break;
                  case 22:
                    loadErrorType = zzbw.SMART_REPLY_LANG_ID_DETECTAION_FAILURE;
                    break;
                  case 23:
                    loadErrorType = zzbw.MODEL_NOT_REGISTERED;
                    break;
                  case 24:
                    loadErrorType = zzbw.MODEL_TYPE_MISUSE;
                    break;
                  case 25:
                    loadErrorType = zzbw.MODEL_HASH_MISMATCH;
                    break;
                  default:
                    loadErrorType = zzbw.UNKNOWN_ERROR;
                    break;
                }
                latencyLog.zza(loadErrorType);
              }
              // The constructor sets only one of remoteModel and localModel, so each request
              // carries exactly one model description.
              if (remoteModel != null) {
                latencyLog.zza(zzes.zza(ModelType.CUSTOM, remoteModel));
              }
              if (localModel != null) {
                latencyLog.zzb(zzes.zza(
                        ModelType.CUSTOM, AutoMLImageLabelerLocalModelLoader.toLocalModel(localModel)));
              }
              zzbl.zzad.zza logRequest =
                      zzbl.zzad.zzb()
                              .zza(
                                      zzbl.zzbh.zzb()
                                              .zzd(TFLITE_SCHEMA_VERSION))
                              .zza(latencyLog);

              // The lambda reads eventLogger when it runs, so it depends on the assignment below
              // having happened before any load reports back.
              eventLogger.zza(logRequest, zzca.AUTOML_IMAGE_LABELING_LOAD);
            });
    eventLogger = context.get(zzek.class);
    }

  /** Performs inference on an image, the real heavy work is load model and run prediction */
  public final List<ImageLabel> labelImage(
          Bitmap bitmap, VisionImageMetadataParcel metadata)
          throws RemoteException {
    // labelImage works whether or not loadInterpreter was called first, and after close it
    // reloads.
    if (interpreter == null) {
      loadInterpreter();
    }

    // Use the configured image specs to preprocess the input image.
    final int[] inputShape = interpreter.getInputTensor(0).getShape();
    // Scaling to the tensor's spatial size (shape [1, height, width, 3]) makes the pixel count
    // and row order match the loops below.
    Bitmap scaledBitmap =
            Bitmap.createScaledBitmap(bitmap, inputShape[2], inputShape[1], true);
    // The size is the product of all four dimensions. For example, a shape of [1, 224, 224, 3]
    // gives 150528 bytes, one per channel value.
    ByteBuffer inputBuffer =
            ByteBuffer.allocateDirect(
                    inputShape[0] * inputShape[1] * inputShape[2] * inputShape[3]);
    // Sets native byte order on the buffer; since each value is written as a single byte, the
    // order does not change what is stored.
    inputBuffer.order(ByteOrder.nativeOrder());
    inputBuffer.rewind();

    // getPixels fills the array row by row with ARGB ints, and that matches the height-then-width
    // order of the loops below.
    int[] pixels = new int[scaledBitmap.getWidth() * scaledBitmap.getHeight()];
    scaledBitmap.getPixels(
            pixels, /* offset= */ 0, scaledBitmap.getWidth(), 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight());
    // We need to remove the alpha channel from the input.
    int pixelIndex = 0;
    for (int i = 0; i < inputShape[1]; ++i) {
      for (int j = 0; j < inputShape[2]; ++j) {
        final int pixel = pixels[pixelIndex++];
        // Shifts and byte casts keep the red, green and blue bytes in that order. For example,
        // 0xFF336699 writes 0x33, 0x66 and 0x99, and the 0xFF alpha byte is dropped.
        inputBuffer.put((byte) (pixel >> 16));
        inputBuffer.put((byte) (pixel >> 8));
        inputBuffer.put((byte) pixel);
      }
    }

    if (inputBuffer == null) {
      // Input is invalid somehow.
      Log.w("AutoMLImageLabelerImpl", "Input byte buffer is null");
      return new ArrayList<>();
    }

    final int[] outputShape = interpreter.getOutputTensor(0).getShape();
    // The output should have 2 dimensions: batch and classes.
    // Only 1 image should be inferred at a time.
    byte[][] probabilityBuffer =
            new byte[outputShape[0]][outputShape[1]];
    // The interpreter writes one byte per class into probabilityBuffer. Only row 0 is read below,
    // since the batch holds one image.
    interpreter.run(inputBuffer, probabilityBuffer);

    final List<ImageLabel> result = new ArrayList<>();
    for (int i = 0; i < outputShape[1]; ++i) {
      // Masking with 0xff reads the byte as unsigned. For example, byte -128 becomes 128, giving
      // about 0.502, and byte -1 becomes 255, giving 1.0.
      float confidence = (probabilityBuffer[0][i] & 0xff) / 255f;
      // Scores equal to the threshold are kept. With a threshold of 0.5, a raw value of 127 (about
      // 0.498) is skipped and 128 is kept.
      if (Float.compare(confidence, options.getConfidenceThreshold()) < 0) {
        continue;
      }
      // Index i is both the label lookup and the stored index, so labels needs at least
      // outputShape[1] entries or this throws.
      result.add(new ImageLabel(labels.get(i), confidence, i));
    }

    // Sort labels according to their scores.
    Collections.sort(
            result,
            (label0, label1) -> Float.compare(label1.getConfidence(), label0.getConfidence()));
    // The comparator sorts from highest to lowest confidence. Collections.sort is stable, so tied
    // scores stay in ascending class index order.
    return result;
  }

  /** Loads the model into an interpreter and reads its labels, unless this was done already. */
  public final void loadInterpreter() throws RemoteException {
    if (interpreter != null) {
      // Already initialized. Nothing to do.
      return;
    }

    // Timing starts before the model loader runs, so the latency includes fetching or reading the
    // model as well as building the interpreter.
    long startTime = SystemClock.elapsedRealtime();
    try {
      modelLoader.loadWithModelContentHandler(
              content -> {
                // The interpreter is built with default options from whatever content the loader
                // passes in.
                interpreter = new AutoMLInterpreter(new Interpreter(content, new Interpreter.Options()));
                loadLatencyMs.set(SystemClock.elapsedRealtime() - startTime);
              });
      // Labels are fetched only after the load has completed, so the loader can supply the labels
      // that belong to the model just loaded.
      labels = modelLoader.getLabels();
    } catch (Exception e) {
      RemoteException remoteException = new RemoteException();
      remoteException.initCause(e);
      throw remoteException;
    }
  }

  /**
   * labels is kept, and loadInterpreter replaces it on the next load.
   */
  public final void close() {
    if (interpreter != null) {
      interpreter.close();
      interpreter = null;
    }
  }

  /**
   * Return if a remote model is used and it is loaded before
   *
   * @return true if a remote model is used and it is loaded before
   */
  public final boolean isRemoteModelLoaded() {
    // Answered entirely by AutoMLModelLoader.
    return modelLoader.isRemoteModelLoaded();
  }
}
