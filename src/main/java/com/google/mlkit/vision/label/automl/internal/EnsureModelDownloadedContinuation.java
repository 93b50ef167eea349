/*
 * A success continuation that ignores the previous task's result and returns the download
 * manager's ensureModelDownloaded task, so the chain moves on only once that task completes.
 */
package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.sdkinternal.model.RemoteModelDownloadManager;

/** Continuation for resolving Remote model, if it doesn't exist download it. */
final class EnsureModelDownloadedContinuation implements SuccessContinuation {

  private final RemoteModelDownloadManager modelDownloadManager;

  @Override
  public final Task then(Object params) {
    return modelDownloadManager.ensureModelDownloaded();
  }

  EnsureModelDownloadedContinuation(RemoteModelDownloadManager modelDownloadManager) {
    this.modelDownloadManager = modelDownloadManager;
  }
}
