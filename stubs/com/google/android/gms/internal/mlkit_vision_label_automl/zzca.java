// Stands in for the event-type enum of ML Kit's image-labeling event logging (not served).
package com.google.android.gms.internal.mlkit_vision_label_automl;

/** Kind of a logged event. */
public enum zzca {
  AUTOML_IMAGE_LABELING_CREATE,
  AUTOML_IMAGE_LABELING_LOAD,
  AUTOML_IMAGE_LABELING_RUN,
  AGGREGATED_AUTO_ML_IMAGE_LABELING_INFERENCE
}
