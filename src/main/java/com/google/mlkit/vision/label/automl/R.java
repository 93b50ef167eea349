package com.google.mlkit.vision.label.automl;

/** Wrapper class for generated resources. */
public final class R {
  private R() {}
}
