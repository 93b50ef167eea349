// Stands in for com.google.mlkit.vision.label.ImageLabel of ML Kit's image-labeling API (not
// served): one label of an image with its confidence.
package com.google.mlkit.vision.label;

/** A label given to an image. */
public class ImageLabel {

  private final String text;
  private final float confidence;

  /** The label's index in the model's labels is given but not kept: nothing reads it. */
  public ImageLabel(String text, float confidence, int index) {
    this.text = text;
    this.confidence = confidence;
  }

  public String getText() {
    return text;
  }

  /** From 0 to 1. */
  public float getConfidence() {
    return confidence;
  }
}
