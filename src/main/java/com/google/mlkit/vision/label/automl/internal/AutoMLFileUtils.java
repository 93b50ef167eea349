/*
 * Loads model-related files either from the app's assets or from a plain filesystem path, chosen
 * per call by the isAsset flag. Model files are memory-mapped read-only, while other files are
 * read fully into bytes or into a list of lines. Every stream or channel is closed by
 * try-with-resources before the method returns. The shared openInputStream helper keeps the
 * asset-versus-file choice in one place for readBytes and readLines.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.text.TextUtils;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.IOUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/** Utils for file loading, AutoML label APK flavor. */
final class AutoMLFileUtils {

  /**
   * A plain path maps the whole file. An asset maps only its slice, startOffset for declaredLength
   * bytes, because an asset descriptor points into the packaged APK. The returned mapping stays
   * valid after the channel is closed.
   */
  public static MappedByteBuffer loadMappedByteBuffer(Context context, String filePath, boolean isAsset)
      throws IOException {
    Preconditions.checkNotNull(context, "Context can not be null");
    Preconditions.checkArgument(!TextUtils.isEmpty(filePath), "filePath can not be empty");
    if (!isAsset) {
      try (RandomAccessFile raf = new RandomAccessFile(filePath, "r");
          FileChannel fc = raf.getChannel()) {
        return fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size());
      }
    }
    try (AssetFileDescriptor descriptor = context.getAssets().openFd(filePath);
        FileInputStream modelInputStream = new FileInputStream(descriptor.getFileDescriptor());
        FileChannel fc = modelInputStream.getChannel()) {
      long startOffset = descriptor.getStartOffset();
      long declaredLength = descriptor.getDeclaredLength();
      return fc.map(FileChannel.MapMode.READ_ONLY, startOffset, declaredLength);
    }
  }

  public static byte[] readBytes(Context context, String filePath, boolean isAsset) throws IOException {
    // An empty path yields an empty array rather than an error, unlike loadMappedByteBuffer, which
    // rejects it. A null path throws NullPointerException here.
    if (filePath.isEmpty()) {
      return new byte[0];
    }
    try (InputStream inputStream = openInputStream(context, filePath, isAsset)) {
      return IOUtils.toByteArray(inputStream);
    }
  }

  public static List<String> readLines(Context context, String filePath, boolean isAsset)
      throws IOException {
    List<String> labels = new ArrayList<>();
    // The same empty-path rule applies and returns an empty list. Each line becomes one entry
    // without its terminator, so a file "cat\ndog\n" gives [cat, dog]. Bytes are decoded with the
    // platform default charset.
    if (filePath.isEmpty()) {
      return labels;
    }
    try (BufferedReader br =
        new BufferedReader(new InputStreamReader(openInputStream(context, filePath, isAsset)))) {
      String line;
      while ((line = br.readLine()) != null) {
        labels.add(line);
      }
    }
    return labels;
  }

  /**
   * For assets, existence is probed by opening and immediately closing the asset. Any IOException,
   * not just a missing file, is reported as false.
   */
  public static boolean fileExists(Context context, String filePath, boolean isAsset) {
    if (isAsset) {
      try (InputStream ignored = context.getAssets().open(filePath)) {
        return true;
      } catch (IOException e) {
        return false;
      }
    }
    return new File(filePath).exists();
  }

  private static InputStream openInputStream(Context context, String filePath, boolean isAsset)
      throws IOException {
    return isAsset ? context.getAssets().open(filePath) : new FileInputStream(new File(filePath));
  }
}
