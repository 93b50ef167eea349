// Stands in for com.google.mlkit.vision.label.ImageLabeler of ML Kit's image-labeling API (not
// served): the client that labels images with the detector ImageLabeling made for its options.
package com.google.mlkit.vision.label;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.List;

/** Labels images. */
public class ImageLabeler {

  private final MobileVisionBase<List<ImageLabel>> detector;

  ImageLabeler(MobileVisionBase<List<ImageLabel>> detector) {
    this.detector = detector;
  }

  /** Labels the image on the detector's executor; the task gets the labels, best first. */
  public Task<List<ImageLabel>> process(InputImage image) {
    return detector.processBase(image);
  }

  /** Releases the detector and its model. */
  public void close() {
    detector.close();
  }
}
