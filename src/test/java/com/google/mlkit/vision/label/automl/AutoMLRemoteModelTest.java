/*
 * Drives remote AutoML labeling models end to end through RemoteModelManager. A ModelServer serves
 * manifests by model name, and its address reaches ModelInfoRetriever through a system property.
 * DownloadHost then steps each download request through enqueue and completion. The tests cover
 * the download, check, list, label and delete cycle, the migration of models from the legacy
 * folder at startup, and the errors for a model never downloaded, an invalid model file and a
 * download whose server has gone. In each test the server or legacy files are set up before
 * Host.startProviders. A download task is only awaited after DownloadHost has completed its
 * request.
 */
package com.google.mlkit.vision.label.automl;

import static com.google.mlkit.vision.label.automl.AutoMLImageLabelingTest.await;
import static com.google.mlkit.vision.label.automl.AutoMLImageLabelingTest.crop;
import static com.google.mlkit.vision.label.automl.AutoMLImageLabelingTest.finish;
import static com.google.mlkit.vision.label.automl.AutoMLImageLabelingTest.label;
import static com.google.mlkit.vision.label.automl.AutoMLImageLabelingTest.labelingError;
import static com.google.mlkit.vision.label.automl.AutoMLImageLabelingTest.rootCause;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.linkfirebase.ModelInfoRetriever;
import com.google.mlkit.linkfirebase.ModelServer;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.tools.NearestColourModel;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Remote models as a caller uses them (each test names its own models: ML Kit keeps a model's
 * download manager and loader for the process, and each test is a new app), downloaded from the stand-in model server through ML Kit's
 * RemoteModelManager, with the host's download service carried out by {@link DownloadHost}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoMLRemoteModelTest {

  /**
   * Resolved against the working directory; holds the bundled manifest, model and labels.
   */
  private static final File ASSETS = new File("src/main/assets");

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private ModelServer server;

  @Before
  public void startDownloads() throws Exception {
    // Set up before every test so that download requests have a folder and a provider to be opened
    // through.
    DownloadHost.start(folder.newFolder("downloads"));
  }

  @After
  public void stopServer() {
    // Cleared so that one test's server address does not carry over to the next.
    System.clearProperty(ModelInfoRetriever.SERVER_SETTING);
    if (server != null) {
      server.close();
    }
  }

  @Test
  public void downloadsChecksListsLabelsWithAndDeletesARemoteModel() throws Exception {
    serve(Collections.singletonMap("tiles", new File(ASSETS, "manifest.json")));
    Host.startProviders();
    RemoteModelManager manager = RemoteModelManager.getInstance();
    AutoMLImageLabelerRemoteModel model =
        new AutoMLImageLabelerRemoteModel.Builder("tiles").build();
    // Nothing is stored before the download.
    assertFalse(await(manager.isModelDownloaded(model)));

    // The download task cannot finish on its own: awaitRequest finds the enqueued request, and
    // complete fetches the file and broadcasts that it ended.
    Task<Void> download = manager.download(model, new DownloadConditions.Builder().build());
    DownloadHost.complete(DownloadHost.awaitRequest());
    await(download);
    assertTrue(await(manager.isModelDownloaded(model)));
    // The listing rebuilds the model from its folder name and equals the caller's instance, so the
    // set holds exactly that model.
    assertEquals(Collections.singleton(model),
        await(manager.getDownloadedModels(AutoMLImageLabelerRemoteModel.class)));
    assertEquals("water_0", label(remoteOptions(model),
        crop(NearestColourModel.STANDARD.get("water_0"))).get(0).getText());

    // Deleting removes the model from both the downloaded check and the listing.
    await(manager.deleteDownloadedModel(model));
    assertFalse(await(manager.isModelDownloaded(model)));
    assertTrue(await(manager.getDownloadedModels(AutoMLImageLabelerRemoteModel.class)).isEmpty());
  }

  @Test
  public void migratesLegacyModelFoldersAtStart() throws Exception {
    // The models under this folder are expected to move into ML Kit's storage when ML Kit starts,
    // after which the folder is gone.
    File legacy = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(),
        "com.google.firebase.ml.automl.models");
    // <app persistence key>/<model name>/<version>/
    File version = new File(legacy, "W0RFRkFVTFRd+MToxOmFuZHJvaWQ6MQ/legacy_tiles/3");
    // Version folder 3 gets a full copy of the bundled model files.
    version.mkdirs();
    for (String name : new String[] {"manifest.json", "model.tflite", "labels.txt"}) {
      Files.copy(new File(ASSETS, name).toPath(), new File(version, name).toPath());
    }

    // Started only after the legacy files exist, since the move is checked at start.
    Host.startProviders();
    AutoMLImageLabelerRemoteModel model =
        new AutoMLImageLabelerRemoteModel.Builder("legacy_tiles").build();
    assertTrue(await(RemoteModelManager.getInstance().isModelDownloaded(model)));
    assertEquals("wheat_0", label(remoteOptions(model),
        crop(NearestColourModel.STANDARD.get("wheat_0"))).get(0).getText());
    // The legacy root itself is removed by the migration.
    assertFalse(legacy.exists());
  }

  @Test
  public void refusesUndownloadedFailedAndInvalidModels() throws Exception {
    // Holds the real manifest and labels next to a model file of plain text, and is served under
    // the name broken.
    File broken = folder.newFolder("broken");
    Files.copy(new File(ASSETS, "manifest.json").toPath(),
        new File(broken, "manifest.json").toPath());
    Files.copy(new File(ASSETS, "labels.txt").toPath(), new File(broken, "labels.txt").toPath());
    Files.write(new File(broken, "model.tflite").toPath(), "no model".getBytes());
    // The name never is not in the map, so that model is never downloaded.
    serve(Map.of("gone", new File(ASSETS, "manifest.json"),
        "broken", new File(broken, "manifest.json")));
    Host.startProviders();
    RemoteModelManager manager = RemoteModelManager.getInstance();
    DownloadConditions conditions = new DownloadConditions.Builder().build();

    AutoMLImageLabelerRemoteModel never =
        new AutoMLImageLabelerRemoteModel.Builder("never").build();
    assertFalse(await(manager.isModelDownloaded(never)));
    // Loading a model that was never downloaded fails with UNAVAILABLE.
    MlKitException notDownloaded = rootCause(labelingError(remoteOptions(never)));
    assertEquals(MlKitException.UNAVAILABLE, notDownloaded.getErrorCode());
    assertTrue(notDownloaded.getMessage().startsWith("Cannot load any model"));

    AutoMLImageLabelerRemoteModel invalid =
        new AutoMLImageLabelerRemoteModel.Builder("broken").build();
    // The file arrives but is rejected: the task fails with MODEL_INCOMPATIBLE_WITH_TFLITE, and
    // the model does not count as downloaded.
    Task<Void> invalidDownload = manager.download(invalid, conditions);
    DownloadHost.complete(DownloadHost.awaitRequest());
    assertEquals(MlKitException.MODEL_INCOMPATIBLE_WITH_TFLITE,
        ((MlKitException) failure(invalidDownload)).getErrorCode());
    assertFalse(await(manager.isModelDownloaded(invalid)));

    // the server goes away before the host fetches the model file
    AutoMLImageLabelerRemoteModel gone = new AutoMLImageLabelerRemoteModel.Builder("gone").build();
    Task<Void> failedDownload = manager.download(gone, conditions);
    long request = DownloadHost.awaitRequest();
    // Closing the server between the request and its completion makes the fetch fail, so
    // DownloadHost marks the request failed. Setting server to null keeps the @After hook from
    // closing it again.
    server.close();
    server = null;
    DownloadHost.complete(request);
    MlKitException downloadFailed = (MlKitException) failure(failedDownload);
    // This failure reaches the task as an INTERNAL MlKitException directly, with no wrapping to
    // unpeel.
    assertEquals(MlKitException.INTERNAL, downloadFailed.getErrorCode());
    assertTrue(downloadFailed.getMessage().startsWith("Model downloading failed"));
    assertFalse(await(manager.isModelDownloaded(gone)));
  }

  private void serve(Map<String, File> manifests) throws Exception {
    server = ModelServer.start(manifests);
    // ModelInfoRetriever reads the server's address from this property.
    System.setProperty(ModelInfoRetriever.SERVER_SETTING, server.url());
  }

  private static AutoMLImageLabelerOptions remoteOptions(AutoMLImageLabelerRemoteModel model) {
    return new AutoMLImageLabelerOptions.Builder(model).setConfidenceThreshold(0.25f).build();
  }

  /**
   * Null if the task succeeded; callers cast the result to MlKitException.
   */
  private static Exception failure(Task<?> task) throws InterruptedException {
    return finish(task).getException();
  }
}
