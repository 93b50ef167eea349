/*
 * Runs AutoML image labeling as an MLTask. load() creates an AutoMLImageLabelerImpl once, loads
 * its interpreter and records whether the remote model was the one loaded. run() turns the input
 * into an upright Bitmap, labels it and reports per-run and aggregated latency metrics. labelImage
 * fails with INTERNAL if load has never created the labeler. release() closes the labeler but
 * keeps the reference, and resets a static first-run flag that every task shares.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.graphics.Bitmap;
import android.os.RemoteException;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzbl;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzbw;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzca;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzes;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzet;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.common.sdkinternal.MLTaskInput;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.CommonConvertUtils;
import com.google.mlkit.vision.common.internal.ImageConvertUtils;
import com.google.mlkit.vision.common.internal.ImageUtils;
import com.google.mlkit.vision.common.internal.VisionImageMetadataParcel;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerLocalModel;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerOptions;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerRemoteModel;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Task for AutoML image labeling. Loading and labeling run synchronized on the task.
 */
public final class AutoMLImageLabelerTask extends MLTask {

  /**
   * Shared by all tasks; supplies the image format and size that go into both metric events.
   */
  private static final ImageUtils imageUtils = ImageUtils.getInstance();
  private final MlKitContext mlKitContext;
  private final AutoMLImageLabelerOptions options;
  private final zzek metricLogger;
  /**
   * Refreshed on each load from the labeler and read once at the start of each labeling call, to
   * choose which model is named in the metrics.
   */
  private final AtomicBoolean remoteModelLoaded = new AtomicBoolean(false);
  /**
   * Either model may be null, depending on what the options carry; logMetrics checks both.
   */
  private final AutoMLImageLabelerRemoteModel remoteModel;
  private final AutoMLImageLabelerLocalModel localModel;
  /**
   * Null until the first load. release does not clear it, so a later load reuses the same instance
   * and only reloads its interpreter.
   */
  private AutoMLImageLabelerImpl labeler;

  // Cleared after the first successful run, set again on release.
  private static final AtomicBoolean firstRunPending = new AtomicBoolean(true);

  AutoMLImageLabelerTask(MlKitContext mlKitContext, AutoMLImageLabelerOptions options) {
    this.mlKitContext = mlKitContext;
    this.options = options;
    metricLogger = mlKitContext.get(zzek.class);
    this.remoteModel = options.getRemoteModel();
    this.localModel = options.getLocalModel();
  }

  @Override
  public final Object run(MLTaskInput input) throws MlKitException {
    // The input is cast to InputImage, so any other MLTaskInput type throws ClassCastException.
    return labelImage((InputImage) input);
  }

  @Override
  public final synchronized void load() throws MlKitException {
    if (labeler == null) {
      labeler = new AutoMLImageLabelerImpl(mlKitContext, options);
    }
    try {
      labeler.loadInterpreter();
      // The flag is only updated after loadInterpreter returns, so a failed load leaves the
      // previous value.
      remoteModelLoaded.set(labeler.isRemoteModelLoaded());
    } catch (RemoteException e) {
      Log.e("AutoMLImgLabelerTask", "Error while loading the AutoML image label model.", e);
      // A RemoteException from loading is rethrown as UNAVAILABLE, with the cause attached.
      throw new MlKitException("Cannot load the AutoML image label model.",
          MlKitException.UNAVAILABLE, e);
    }
  }

  @Override
  public final void release() {
    AutoMLImageLabelerImpl currentLabeler = labeler;
    if (currentLabeler != null) {
      currentLabeler.close();
    }
    // The next successful run of any task then reports itself as a first run again, because the
    // flag is static.
    firstRunPending.set(true);
  }

  private synchronized List<ImageLabel> labelImage(InputImage image) throws MlKitException {
    Preconditions.checkNotNull(image, "Mobile vision input can not be null");
    // The flag is read before timing starts, so the whole call reports one consistent model
    // choice.
    boolean remoteLoaded = remoteModelLoaded.get();
    long startMs = SystemClock.elapsedRealtime();
    if (labeler == null) {
      // Metrics are logged before the throw, so the failure still appears as UNKNOWN_ERROR.
      logMetrics(zzbw.UNKNOWN_ERROR, startMs, remoteLoaded, image);
      Log.e("AutoMLImgLabelerTask", "On device AutoML Image Labeler is not initialized.");
      throw new MlKitException(
          "Image Labeler not initialized.", MlKitException.INTERNAL);
    }
    Bitmap bitmap = ImageConvertUtils.getInstance().getUpRightBitmap(image);
    // A missing bitmap is reported as INVALID_ARGUMENT and, unlike the other failures, logs no
    // metrics.
    if (bitmap == null) {
      Log.e("AutoMLImgLabelerTask", "No image data found.");
      throw new MlKitException("No image data found.", MlKitException.INVALID_ARGUMENT);
    }
    List<ImageLabel> labelResult;
    try {
      // The metadata uses the bitmap's own width and height with rotation 0, because
      // getUpRightBitmap has already rotated the image upright.
      labelResult = labeler.labelImage(
          bitmap, new VisionImageMetadataParcel(
              bitmap.getWidth(), bitmap.getHeight(),
          0, SystemClock.elapsedRealtime(), CommonConvertUtils.convertToMVRotation(0)));
    } catch (RemoteException e) {
      logMetrics(zzbw.UNKNOWN_ERROR, startMs, remoteLoaded, image);
      Log.e("AutoMLImgLabelerTask", "Error calling on device auto ml inference.", e);
      throw new MlKitException("Cannot run on device automl image labeler.",
          MlKitException.INTERNAL, e);
    }
    // Metrics are logged before the flag is cleared, so the first successful run reports
    // firstRunPending as true.
    logMetrics(zzbw.NO_ERROR, startMs, remoteLoaded, image);
    firstRunPending.set(false);
    return labelResult;
  }

  /** Calculates the image labeling latency and reports to the metric analytics. */
  private void logMetrics(
      zzbw errorCode, long startMs, boolean remoteLoaded, InputImage image) {
    long timeOfFinish = SystemClock.elapsedRealtime();
    // startMs is the start timestamp, e.g. a start of 1000 ms and a finish of 1035 ms give 35
    // ms.
    long latencyMs = timeOfFinish - startMs;
    // The per-run event is built inside a lambda, which reads firstRunPending only when
    // metricLogger invokes it, not when the lambda is created.
    zzek.zzc inferenceLatencyFactory =
        () -> {
          zzbl.zzk.zza inferenceLatency =
              zzbl.zzk.zza()
                  .zza(
                      zzbl.zzaf.zza()
                          .zza(latencyMs)
                          .zza(errorCode)
                          .zza(firstRunPending.get())
                          .zzb(true)
                          .zzc(true))
                  .zza(
                      zzet.zza(
                          imageUtils.getMobileVisionImageFormat(image),
                          imageUtils.getMobileVisionImageSize(image)));
          // The remote model is named only if it loaded and is configured; otherwise the local
          // model is converted through toLocalModel; if neither applies, no model is attached.
          if (remoteLoaded && remoteModel != null) {
            inferenceLatency.zza(zzes.zza(ModelType.CUSTOM, remoteModel));
          } else if (localModel != null) {
            inferenceLatency.zza(
                zzes.zza(
                    ModelType.CUSTOM,
                    AutoMLImageLabelerLocalModelLoader.toLocalModel(localModel)));
          }
          return zzbl.zzad.zzb().zza(inferenceLatency);
        };
    metricLogger.zza(
        inferenceLatencyFactory, zzca.AUTOML_IMAGE_LABELING_RUN);
    // Carries the same error code, first-run flag and image format and size as the per-run event,
    // without the latency.
    zzbl.zza.zza_2 aggregatedOptions = (zzbl.zza.zza_2) zzbl.zza.zza_2.zza()
        .zza(errorCode)
        .zza(firstRunPending.get())
        .zza(
            zzet.zza(
                imageUtils.getMobileVisionImageFormat(image),
                imageUtils.getMobileVisionImageSize(image)))
        .zzh();
    zzek.zza<zzbl.zza.zza_2> aggregatedInferenceLatencyFactory =
        (aggregatedInferenceOptions, aggregatedInferenceEventCount, latencies) ->
            zzbl.zzad.zzb()
                .zza(
                    zzbl.zza.zza()
                        .zza(aggregatedInferenceEventCount)
                        .zza(aggregatedInferenceOptions)
                        .zza(latencies));
    // latencyMs is passed separately, together with a factory that builds the event from an
    // options value, an event count and a set of latencies.
    metricLogger.zza(
        aggregatedOptions,
        latencyMs,
        zzca.AGGREGATED_AUTO_ML_IMAGE_LABELING_INFERENCE,
        aggregatedInferenceLatencyFactory);
  }
}
