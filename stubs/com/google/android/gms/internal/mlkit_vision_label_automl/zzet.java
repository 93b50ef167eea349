// Stands in for the image-info message of ML Kit's image-labeling event logging (not served).
package com.google.android.gms.internal.mlkit_vision_label_automl;

/** The image an event is about. */
public final class zzet extends zzbl.zzb<zzet> {

  private zzet() {}

  public static zzet zza(int imageFormat, int imageSize) {
    return new zzet().set("format", imageFormat).set("size", imageSize);
  }
}
