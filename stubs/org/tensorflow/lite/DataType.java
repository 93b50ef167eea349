// Stands in for org.tensorflow.lite.DataType of the TensorFlow Lite Java API (the served AAR's
// native code does not load on this JVM); the values carry TensorFlow Lite's TfLiteType codes.
package org.tensorflow.lite;

import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteBool;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteFloat32;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteInt16;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteInt32;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteInt64;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteInt8;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteString;
import static org.bytedeco.tensorflowlite.global.tensorflowlite.kTfLiteUInt8;

/** Element type of a tensor. */
public enum DataType {
  FLOAT32(kTfLiteFloat32),
  INT32(kTfLiteInt32),
  UINT8(kTfLiteUInt8),
  INT64(kTfLiteInt64),
  STRING(kTfLiteString),
  BOOL(kTfLiteBool),
  INT16(kTfLiteInt16),
  INT8(kTfLiteInt8);

  private final int code;

  DataType(int code) {
    this.code = code;
  }

  static DataType fromCode(int code) {
    for (DataType type : values()) {
      if (type.code == code) {
        return type;
      }
    }
    throw new IllegalArgumentException("Unsupported TensorFlow Lite tensor type: " + code);
  }
}
