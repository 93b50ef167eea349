/*
 * Runs ML Kit's AutoML image labeling under Robolectric with native graphics, against the manifest
 * bundled in the app's assets and against manifests written to a temporary folder. It checks the
 * order and threshold of the results, the builders' argument checks, options equality, and the
 * errors the loader gives for missing or broken manifests. Images are solid 135 x 135 crops in
 * NearestColourModel's standard colours. Errors are read back as the innermost MlKitException
 * under the labeler's wrapping. The static helpers, which drive a task to completion by idling the
 * main looper, are also used by the remote-model tests.
 */
package com.google.mlkit.vision.label.automl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.ImageLabeling;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.tools.NearestColourModel;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Executor;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Labels tile crops as the app's analyzers do, with the models in the app's assets. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoMLImageLabelingTest {

  /**
   * Fresh for each test; it holds the model, labels and manifests that the loader test writes.
   */
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Before
  public void startApp() throws Exception {
    // Must run before any labeling so that ML Kit's context exists; it also drops the context left
    // by an earlier test.
    Host.startProviders();
  }

  @Test
  public void labelsACropWithTheAppsModel_sortedAndAboveTheThreshold() throws Exception {
    // a crop 7/10 base, 3/10 empty: both labels, best first, none below the threshold
    Bitmap crop = crop(NearestColourModel.STANDARD.get("base"));
    // The crop's right 30 percent, from x = 135 × 0.7 = 94.5 to 135, is painted in the empty
    // colour, made opaque by setting the alpha byte to 0xff.
    Paint empty = new Paint();
    empty.setColor(0xff000000 | NearestColourModel.STANDARD.get("empty"));
    new Canvas(crop).drawRect(crop.getWidth() * 0.7f, 0, crop.getWidth(), crop.getHeight(), empty);
    // A threshold as low as 0.05 lets the weaker empty label through as well.
    List<ImageLabel> labels = label(assetOptions(0.05f, null), crop);
    assertEquals(2, labels.size());
    assertEquals("base", labels.get(0).getText());
    assertEquals("empty", labels.get(1).getText());
    // Labels come best first, and the second one still clears the 0.05 threshold.
    assertTrue(labels.get(0).getConfidence() > labels.get(1).getConfidence());
    assertTrue(labels.get(1).getConfidence() >= 0.05f);
  }

  @Test
  public void buildersCheckTheirModelsAndEqualSettingsGiveEqualOptions() throws Exception {
    // Both options builders reject a null model as soon as they are built, and a remote model name
    // must not be empty.
    assertThrows(NullPointerException.class,
        () -> new AutoMLImageLabelerOptions.Builder((AutoMLImageLabelerLocalModel) null));
    assertThrows(NullPointerException.class,
        () -> new AutoMLImageLabelerOptions.Builder((AutoMLImageLabelerRemoteModel) null));
    assertThrows(IllegalArgumentException.class,
        () -> new AutoMLImageLabelerRemoteModel.Builder("").build());
    // a local model naming no file: the labeler refuses it when it loads
    MlKitException noModel = labelingError(new AutoMLImageLabelerOptions.Builder(
        new AutoMLImageLabelerLocalModel.Builder().build()).build());
    // The model-less local model is only refused at load time, inside the labeler's wrapping, so
    // the code is read from the innermost MlKitException.
    assertEquals(MlKitException.INVALID_ARGUMENT, rootCause(noModel).getErrorCode());

    // A direct executor, shared so that options compared for equality hold the very same executor
    // instance.
    Executor executor = Runnable::run;
    AutoMLImageLabelerOptions options = assetOptions(0.3f, executor);
    // Same model, threshold and executor give equal options and equal hashes. A different
    // threshold, a different executor, or a remote model in place of the local one each breaks
    // equality.
    assertEquals(options, assetOptions(0.3f, executor));
    assertEquals(options.hashCode(), assetOptions(0.3f, executor).hashCode());
    assertNotEquals(options, assetOptions(0.4f, executor));
    assertNotEquals(options, assetOptions(0.3f, null));
    assertNotEquals(options, new AutoMLImageLabelerOptions.Builder(
        new AutoMLImageLabelerRemoteModel.Builder("tiles").build())
        .setConfidenceThreshold(0.3f).setExecutor(executor).build());
  }

  @Test
  public void loaderRefusesBrokenManifests() throws Exception {
    File dir = folder.getRoot();
    // Writes a valid manifest with its model and labels into the folder, so that the manifests
    // written later can name its model.tflite.
    NearestColourModel.write(dir, "manifest.json", "model.tflite", "labels.txt",
        4, NearestColourModel.SHARPNESS, NearestColourModel.STANDARD);

    // An absolute path that names no file fails with NOT_FOUND.
    assertEquals(MlKitException.NOT_FOUND,
        rootCause(labelingError(fileModel(new File(dir, "missing.json")))).getErrorCode());

    File wrongType = new File(dir, "wrong_type.json");
    Files.write(wrongType.toPath(), ("{\"modelType\": \"OBJECT_DETECTION\", "
        + "\"modelFile\": \"model.tflite\", \"labelsFile\": \"labels.txt\"}").getBytes());
    Throwable cause = labelingError(fileModel(wrongType));
    // The model-type error appears as an IllegalStateException somewhere in the cause chain, so
    // the chain is walked until one is found.
    while (!(cause instanceof IllegalStateException)) {
      cause = cause.getCause();
    }
    assertEquals("Model type should be: IMAGE_LABELING.", cause.getMessage());

    File noLabels = new File(dir, "no_labels.json");
    Files.write(noLabels.toPath(), ("{\"modelType\": \"IMAGE_LABELING\", "
        + "\"modelFile\": \"model.tflite\", \"labelsFile\": \"gone.txt\"}").getBytes());
    // A manifest whose labels file does not exist fails with INTERNAL and the loader's message.
    MlKitException missingLabels = rootCause(labelingError(fileModel(noLabels)));
    assertEquals(MlKitException.INTERNAL, missingLabels.getErrorCode());
    assertEquals("Failed to load the labels file.", missingLabels.getMessage());
  }

  /**
   * Options for the bundled asset manifest; equal arguments build equal options, which the
   * equality checks rely on.
   */
  private static AutoMLImageLabelerOptions assetOptions(float threshold, Executor executor) {
    return new AutoMLImageLabelerOptions.Builder(
            new AutoMLImageLabelerLocalModel.Builder().setAssetFilePath("manifest.json").build())
        .setConfidenceThreshold(threshold)
        .setExecutor(executor)
        .build();
  }

  /**
   * Options for a manifest given by absolute path, with the builder's default threshold and
   * executor.
   */
  private static AutoMLImageLabelerOptions fileModel(File manifest) {
    return new AutoMLImageLabelerOptions.Builder(
            new AutoMLImageLabelerLocalModel.Builder()
                .setAbsoluteFilePath(manifest.getAbsolutePath())
                .build())
        .build();
  }

  /** A tile crop of the size the analyzers cut from a 1000 x 1000 photo of a 7 x 7 board. */
  static Bitmap crop(int rgb) {
    Bitmap bitmap = Bitmap.createBitmap(135, 135, Bitmap.Config.ARGB_8888);
    // The packed 0xRRGGBB value is split into channels and rebuilt as an opaque colour, so any
    // bits above the low 24 are ignored; for example, 0x336699 gives red 0x33, green 0x66 and blue
    // 0x99.
    bitmap.eraseColor(Color.rgb((rgb >> 16) & 0xff, (rgb >> 8) & 0xff, rgb & 0xff));
    return bitmap;
  }

  private static Task<List<ImageLabel>> process(AutoMLImageLabelerOptions options, Bitmap bitmap) {
    // Builds a new client from the options on every call and passes the bitmap with rotation 0.
    return ImageLabeling.getClient(options).process(InputImage.fromBitmap(bitmap, 0));
  }

  /** Runs the main looper until the task completes. */
  static <T> Task<T> finish(Task<T> task) throws InterruptedException {
    // Polls up to 1000 rounds, 10 ms apart, and idles the main looper each round so that work
    // posted to it runs.
    for (int i = 0; i < 1000 && !task.isComplete(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    // A task still unfinished after the polling fails the test here.
    assertTrue(task.isComplete());
    return task;
  }

  /** The task's result, once it has completed successfully. */
  static <T> T await(Task<T> task) throws InterruptedException {
    finish(task);
    // The task's exception is the assertion message, so a failure shows its cause.
    assertTrue(String.valueOf(task.getException()), task.isSuccessful());
    return task.getResult();
  }

  static List<ImageLabel> label(AutoMLImageLabelerOptions options, Bitmap bitmap)
      throws InterruptedException {
    return await(process(options, bitmap));
  }

  static MlKitException labelingError(AutoMLImageLabelerOptions options)
      throws InterruptedException {
    // A gray crop is labeled only to make the model load. The result is null if the task
    // succeeded, since finish does not require a failure.
    return (MlKitException) finish(process(options, crop(Color.GRAY))).getException();
  }

  /** The innermost ML Kit error under the labeler's own wrapping. */
  static MlKitException rootCause(Throwable error) {
    // Walking the whole chain and overwriting on each match keeps the last, deepest
    // MlKitException; the result is null when the chain holds none.
    MlKitException innermost = null;
    for (Throwable cause = error; cause != null; cause = cause.getCause()) {
      if (cause instanceof MlKitException) {
        innermost = (MlKitException) cause;
      }
    }
    return innermost;
  }
}
