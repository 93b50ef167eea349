/*
 * Turns AutoML image labeler options into a running detector. create casts the options, logs a
 * creation event through metricsLogger, then pairs the task that mlTaskProvider returns for those
 * options with an executor chosen by executorSelector. All three collaborators arrive through the
 * constructor and are only read afterwards.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.internal.mlkit_vision_label_automl.zzbl;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzbw;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzca;
import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MLTask;
import com.google.mlkit.vision.common.internal.MobileVisionBase;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerOptions;

class AutoMLDetectorCreator implements MultiFlavorDetectorCreator.DetectorCreator {

  private final AutoMLImageLabelerTaskMap mlTaskProvider;
  private final ExecutorSelector executorSelector;
  private final zzek metricsLogger;

  AutoMLDetectorCreator(
      AutoMLImageLabelerTaskMap mlTaskProvider,
      ExecutorSelector executorSelector,
      zzek metricsLogger) {
    this.mlTaskProvider = mlTaskProvider;
    this.executorSelector = executorSelector;
    this.metricsLogger = metricsLogger;
  }

  @Override
  public MobileVisionBase create(MultiFlavorDetectorCreator.DetectorOptions options) {
    // Any options object that is not an AutoMLImageLabelerOptions makes this cast throw
    // ClassCastException before anything is logged.
    AutoMLImageLabelerOptions detectorOptions = (AutoMLImageLabelerOptions) options;
    // Log the successful create
    metricsLogger.zza(
        zzbl.zzad.zzb()
            .zza(
                (zzbl.zzj) zzbl.zzj.zza()
                    .zza(zzbw.NO_ERROR)
                    .zzh()),
        zzca.AUTOML_IMAGE_LABELING_CREATE);
    // The event is logged before the detector is built, so it is recorded even if the task lookup
    // or executor selection below throws. executorSelector decides the executor to use from the
    // one the options carry.
    return new MobileVisionBase<>(
        (MLTask) mlTaskProvider.get(detectorOptions),
        executorSelector.getExecutorToUse(detectorOptions.getExecutor()));
  }
}
