// Stands in for the argument-check helper of ML Kit's image-labeling internals (not served).
package com.google.android.gms.internal.mlkit_vision_label_automl;

import com.google.android.gms.common.internal.Preconditions;

/** Argument checks. */
public final class zzd {

  private zzd() {}

  /** Throws IllegalArgumentException with the message when the expression is false. */
  public static void zza(boolean expression, Object errorMessage) {
    Preconditions.checkArgument(expression, errorMessage);
  }
}
