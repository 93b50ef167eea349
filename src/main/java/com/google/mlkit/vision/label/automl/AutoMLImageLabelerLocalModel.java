package com.google.mlkit.vision.label.automl;

import com.google.android.gms.common.internal.Objects;

import javax.annotation.Nullable;

/**
 * Represents an AutoML image labeling model stored on the device, named by the path of its
 * manifest file, in the app's assets or in the file system.
 */
public class AutoMLImageLabelerLocalModel {

  @Nullable private final String assetFilePath;
  @Nullable private final String absoluteFilePath;

  private AutoMLImageLabelerLocalModel(
      @Nullable String assetFilePath, @Nullable String absoluteFilePath) {
    this.assetFilePath = assetFilePath;
    this.absoluteFilePath = absoluteFilePath;
  }

  /** Returns the manifest's path in the assets, or {@code null} if none was set. */
  @Nullable
  public String getAssetFilePath() {
    return assetFilePath;
  }

  /** Returns the manifest's absolute path, or {@code null} if none was set. */
  @Nullable
  public String getAbsoluteFilePath() {
    return absoluteFilePath;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AutoMLImageLabelerLocalModel)) {
      return false;
    }
    AutoMLImageLabelerLocalModel that = (AutoMLImageLabelerLocalModel) o;
    return Objects.equal(assetFilePath, that.assetFilePath)
        && Objects.equal(absoluteFilePath, that.absoluteFilePath);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(assetFilePath, absoluteFilePath);
  }

  /** Builds an {@link AutoMLImageLabelerLocalModel}. */
  public static class Builder {

    @Nullable private String assetFilePath;
    @Nullable private String absoluteFilePath;

    /** Sets the manifest's path in the app's assets. */
    public Builder setAssetFilePath(String assetFilePath) {
      this.assetFilePath = assetFilePath;
      return this;
    }

    /** Sets the manifest's absolute path in the file system. */
    public Builder setAbsoluteFilePath(String absoluteFilePath) {
      this.absoluteFilePath = absoluteFilePath;
      return this;
    }

    public AutoMLImageLabelerLocalModel build() {
      return new AutoMLImageLabelerLocalModel(assetFilePath, absoluteFilePath);
    }
  }
}
