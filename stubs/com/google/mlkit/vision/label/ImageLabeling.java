// Stands in for com.google.mlkit.vision.label.ImageLabeling of ML Kit's image-labeling API (not
// served): gets the detector for the options from the creator registered for their class.
package com.google.mlkit.vision.label;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

/** Entry point to image labeling. */
public class ImageLabeling {

  private ImageLabeling() {}

  /** A labeler for the options, made by the detector creator registered for their class. */
  public static ImageLabeler getClient(ImageLabelerOptionsBase options) {
    return new ImageLabeler(
        MlKitContext.getInstance().get(MultiFlavorDetectorCreator.class).create(options));
  }
}
