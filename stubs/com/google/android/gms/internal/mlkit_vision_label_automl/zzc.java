// Stands in for the message-formatting helper of ML Kit's image-labeling internals (not served).
package com.google.android.gms.internal.mlkit_vision_label_automl;

import java.util.Locale;

/** Message formatting. */
public final class zzc {

  private zzc() {}

  /** The template with its %s placeholders filled in by the arguments. */
  public static String zza(String template, Object... args) {
    return String.format(Locale.ROOT, template, args);
  }
}
