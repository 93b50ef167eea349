package com.google.mlkit.vision.label.automl;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.vision.label.ImageLabelerOptionsBase;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;

/**
 * Options for configuring automl image labeling using the image labeling models provided by AutoML
 * modeling.
 */
public class AutoMLImageLabelerOptions extends ImageLabelerOptionsBase {

  @Nullable private final AutoMLImageLabelerLocalModel localModel;
  @Nullable private final AutoMLImageLabelerRemoteModel remoteModel;

  /** Returns the specified local model, or {@code null} if none was specified. */
  public final AutoMLImageLabelerLocalModel getLocalModel() {
    return localModel;
  }

  /** Returns the specified remote model, or {@code null} if none was specified. */
  public final AutoMLImageLabelerRemoteModel getRemoteModel() {
    return remoteModel;
  }

  /**
   * Only the builder creates options. Each builder constructor sets exactly one model and there
   * are no model setters, so built options carry one local or one remote model, never both.
   */
  private AutoMLImageLabelerOptions(Builder builder) {
    super(builder);
    this.localModel = builder.localModel;
    this.remoteModel = builder.remoteModel;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }

    if (!(o instanceof AutoMLImageLabelerOptions)) {
      return false;
    }

    AutoMLImageLabelerOptions that = (AutoMLImageLabelerOptions) o;
    // Equality takes in the base class's fields as well as both models. hashCode mixes the same
    // values, so equal options hash alike.
    return super.equals(that)
        && Objects.equal(localModel, that.localModel)
        && Objects.equal(remoteModel, that.remoteModel);
  }

  @Override
  public int hashCode() {
    return Objects.hashCode(super.hashCode(), localModel, remoteModel);
  }

  /** Builder class for {@link AutoMLImageLabelerOptions}. */
  public static class Builder extends ImageLabelerOptionsBase.Builder<Builder> {

    @Nullable private AutoMLImageLabelerLocalModel localModel;
    @Nullable private AutoMLImageLabelerRemoteModel remoteModel;

    /** Creates a builder for the given local model. */
    public Builder(final AutoMLImageLabelerLocalModel localModel) {
      // A null model throws here, at construction, rather than later in build().
      Preconditions.checkNotNull(localModel);
      this.localModel = localModel;
      // The threshold defaults to 0.5 for both model kinds. A later setConfidenceThreshold call
      // overrides it.
      setConfidenceThreshold(0.5f);
    }

    /** Creates a builder for the given remote model. */
    public Builder(final AutoMLImageLabelerRemoteModel remoteModel) {
      Preconditions.checkNotNull(remoteModel);
      this.remoteModel = remoteModel;
      setConfidenceThreshold(0.5f);
    }

    /** {@inheritDoc} */
    @Override
    public Builder setConfidenceThreshold(float confidenceThreshold) {
      return super.setConfidenceThreshold(confidenceThreshold);
    }

    @Override
    public Builder setExecutor(Executor executor) {
      return super.setExecutor(executor);
    }

    /**
     * Builds the {@link AutoMLImageLabelerOptions} with the configuration previously set for
     * this builder.
     */
    @Override
    public AutoMLImageLabelerOptions build() {
      // This check throws IllegalArgumentException when neither model is set.
      Preconditions.checkArgument(
          localModel != null || remoteModel != null,
          "Either a local model or remote model must be set.");
      return new AutoMLImageLabelerOptions(this);
    }
  }
}
