// Stands in for com.google.mlkit.vision.label.ImageLabelerOptionsBase of ML Kit's image-labeling
// API (not served): the confidence threshold and executor that every labeler flavor's options
// share.
package com.google.mlkit.vision.label;

import com.google.android.gms.common.internal.Objects;
import com.google.mlkit.vision.common.internal.MultiFlavorDetectorCreator;

import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/** Options shared by the image labelers. */
public abstract class ImageLabelerOptionsBase
    implements MultiFlavorDetectorCreator.DetectorOptions<List<ImageLabel>> {

  private final float confidenceThreshold;
  @Nullable private final Executor executor;

  protected ImageLabelerOptionsBase(Builder<?> builder) {
    confidenceThreshold = builder.confidenceThreshold;
    executor = builder.executor;
  }

  /** Labels below this confidence are dropped. */
  public final float getConfidenceThreshold() {
    return confidenceThreshold;
  }

  /** The executor to label on, or {@code null} for ML Kit's default. */
  @Nullable
  public final Executor getExecutor() {
    return executor;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ImageLabelerOptionsBase)) {
      return false;
    }
    ImageLabelerOptionsBase that = (ImageLabelerOptionsBase) o;
    return Float.compare(confidenceThreshold, that.confidenceThreshold) == 0
        && Objects.equal(executor, that.executor);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(confidenceThreshold, executor);
  }

  /** Builder of the shared options; B is the flavor's own builder. */
  public abstract static class Builder<B extends Builder<B>> {

    private float confidenceThreshold;
    @Nullable private Executor executor;

    @SuppressWarnings("unchecked")
    public B setConfidenceThreshold(float confidenceThreshold) {
      this.confidenceThreshold = confidenceThreshold;
      return (B) this;
    }

    @SuppressWarnings("unchecked")
    public B setExecutor(Executor executor) {
      this.executor = executor;
      return (B) this;
    }

    public abstract ImageLabelerOptionsBase build();
  }
}
