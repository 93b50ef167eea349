/*
 * Implements ML Kit's remote-model operations for AutoML image labeling models. Every operation
 * goes through a RemoteModelDownloadManager obtained for the model, which is given a file manager,
 * a compatibility validator and a file mover keyed by the model's persisted name. Each public
 * method returns a Task that runs off the caller's thread. A download chains two steps on the
 * worker executor: the first waits for the download, the second checks it and records its hash.
 * Deletion, the downloaded check and the listing run as callables scheduled on ML Kit's executor.
 * The only state held is the MlKitContext, from which every ModelFileHelper and the model info
 * retriever come.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.internal.mlkit_vision_label_automl.zzek;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.DownloadConditions;
import com.google.mlkit.common.sdkinternal.MLTaskExecutor;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.common.sdkinternal.model.ModelInfoRetrieverInterop;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;
import com.google.mlkit.common.sdkinternal.model.RemoteModelFileManager;
import com.google.mlkit.common.sdkinternal.model.RemoteModelManagerInterface;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerRemoteModel;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Downloads, checks, lists and deletes the AutoML image labeling models of the device's model
 * storage, through RemoteModelManager.
 */
public class AutoMLRemoteModelManager
    implements RemoteModelManagerInterface<AutoMLImageLabelerRemoteModel> {

  /**
   * Source of every ModelFileHelper and of the ModelInfoRetrieverInterop component.
   */
  private final MlKitContext mlKitContext;

  /** The event logger is not used: model management logs no events. */
  public AutoMLRemoteModelManager(MlKitContext mlKitContext, zzek eventLogger) {
    this.mlKitContext = mlKitContext;
  }

  @Override
  @SuppressWarnings("unchecked")
  public Task<Void> download(AutoMLImageLabelerRemoteModel model, DownloadConditions conditions) {
    // Conditions are set before the chain starts, so the waiting step already sees them.
    RemoteModelDownloadManager downloadManager = downloadManager(model);
    downloadManager.setDownloadConditions(conditions);
    // Starting from a completed task puts both steps on the worker executor. The second step runs
    // only if the first succeeds, and a failure in either step fails the returned task.
    return Tasks.<Void>forResult(null)
        .onSuccessTask(
            MLTaskExecutor.workerThreadExecutor(),
            new EnsureModelDownloadedContinuation(downloadManager))
        .onSuccessTask(
            MLTaskExecutor.workerThreadExecutor(),
            downloaded -> {
              // Moves a finished download, with its labels and manifest, into the model folder.
              String hash = downloadManager.getDownloadingModelHash();
              // A download that ended without a valid model fails the task with INTERNAL instead
              // of completing.
              if (!downloadManager.isModelDownloadedAndValid()) {
                throw new MlKitException(
                    "Failed to move the downloaded model to the model folder.",
                    MlKitException.INTERNAL);
              }
              // The hash is recorded only when the manager reported one for this download; with
              // null the task still succeeds, and no hash is stored.
              if (hash != null) {
                downloadManager.updateLatestModelHashAndType(hash);
              }
              return Tasks.forResult(null);
            });
  }

  @Override
  public Task<Void> deleteDownloadedModel(AutoMLImageLabelerRemoteModel model) {
    // Removes the stored CUSTOM models under the model's persisted name on ML Kit's executor; the
    // task then resolves to null.
    return MLTaskExecutor.getInstance()
        .scheduleCallable(
            () -> {
              new ModelFileHelper(mlKitContext)
                  .deleteAllModels(ModelType.CUSTOM, model.getUniqueModelNameForPersist());
              return null;
            });
  }

  @Override
  public Task<Boolean> isModelDownloaded(AutoMLImageLabelerRemoteModel model) {
    // The answer comes from the downloaded-and-valid check, so a stored file that the check
    // rejects reports false.
    return MLTaskExecutor.getInstance()
        .scheduleCallable(() -> downloadManager(model).isModelDownloadedAndValid());
  }

  /** The models whose folder in the model storage holds a valid downloaded model. */
  @Override
  public Task<Set<AutoMLImageLabelerRemoteModel>> getDownloadedModels() {
    return MLTaskExecutor.getInstance()
        .scheduleCallable(
            () -> {
              Set<AutoMLImageLabelerRemoteModel> models = new HashSet<>();
              // Each subfolder of the folder returned for an empty model name is read as one
              // model, named after the folder.
              File[] modelDirs =
                  new ModelFileHelper(mlKitContext)
                      .getModelDirUnsafe("", ModelType.CUSTOM, false)
                      .listFiles(File::isDirectory);
              // listFiles returns null when the folder is missing or unreadable; that case gives
              // an empty set instead of a NullPointerException.
              for (File modelDir : modelDirs == null ? new File[0] : modelDirs) {
                AutoMLImageLabelerRemoteModel model =
                    new AutoMLImageLabelerRemoteModel.Builder(modelDir.getName()).build();
                // A folder whose model fails the check is left out of the set.
                if (downloadManager(model).isModelDownloadedAndValid()) {
                  models.add(model);
                }
              }
              return models;
            });
  }

  private RemoteModelDownloadManager downloadManager(AutoMLImageLabelerRemoteModel model) {
    // The same helper instance is handed to both the download manager and its file manager.
    ModelFileHelper modelFileHelper = new ModelFileHelper(mlKitContext);
    // The file mover is keyed by the same persisted name that deleteDownloadedModel passes to
    // deleteAllModels.
    return RemoteModelDownloadManager.getInstance(
        mlKitContext,
        model,
        modelFileHelper,
        new RemoteModelFileManager(
            mlKitContext,
            model,
            new AutoMLCompatibilityValidator(),
            modelFileHelper,
            new AutoMLImageLabelerRemoteModelFileMover(
                mlKitContext, model.getUniqueModelNameForPersist())),
        mlKitContext.get(ModelInfoRetrieverInterop.class));
  }
}
