// Stands in for org.tensorflow.lite.TensorFlowLite of the TensorFlow Lite Java API: versions of the
// org.bytedeco.tensorflowlite runtime.
package org.tensorflow.lite;

import org.bytedeco.tensorflowlite.global.tensorflowlite;

/** Versions of the TensorFlow Lite runtime. */
public final class TensorFlowLite {

  private TensorFlowLite() {}

  /** The runtime version, e.g. "2.21.0". */
  public static String version() {
    return tensorflowlite.TfLiteVersion().getString();
  }

  /** The version of the model schema the runtime reads, e.g. "3". */
  public static String schemaVersion() {
    return String.valueOf(tensorflowlite.TfLiteSchemaVersion());
  }
}
