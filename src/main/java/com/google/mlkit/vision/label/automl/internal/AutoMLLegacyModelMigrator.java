/*
 * Moves AutoML model files out of the legacy directory layout into the custom model directories
 * that ModelFileHelper manages. For each persisted model folder, only the newest cached version's
 * model, labels and manifest files are copied into a "0" subdirectory. The legacy folder is then
 * deleted, and the new copy is checked. If the model exists locally, its SHA-256 hash is stored
 * for that remote model name. A directory named "temp" is removed outright, and the given parent
 * directory is deleted if it ends up empty.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.content.Context;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.internal.model.ModelUtils;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;
import com.google.mlkit.common.sdkinternal.model.LegacyModelMigrator;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerRemoteModel;

import java.io.File;

/** Used to migrate AutoML model files for local storage. */
public class AutoMLLegacyModelMigrator extends LegacyModelMigrator {

  public AutoMLLegacyModelMigrator(Context context, ModelFileHelper modelFileHelper) {
    super(context, modelFileHelper);
  }

  @Override
  protected void migrateAllModelDirs(File modelsParentDir) {
    // Anything that is not a directory is skipped entirely, including the deleteIfEmpty step at
    // the end.
    if (!modelsParentDir.isDirectory()) {
      return;
    }
    if (isValidFirebasePersistenceKey(modelsParentDir.getName())) {
      // Migrate the latest cached version of each persisted model folder to the new model directory.
      for (File persistenceKeyDir : modelsParentDir.listFiles()) {
        int latestLocalModelVersion =
            modelFileHelper.getLatestCachedModelVersion(persistenceKeyDir);
        // INVALID_INDEX means there is no cached version; such folders are left in place.
        if (latestLocalModelVersion == ModelFileHelper.INVALID_INDEX) {
          continue;
        }
        // For example, the folder ".../abc" with latest version 3 yields ".../abc/3".
        File latestVersionDir =
            new File(
                persistenceKeyDir.getAbsolutePath()
                    + "/"
                    + latestLocalModelVersion);
        if (!latestVersionDir.isDirectory()) {
          continue;
        }
        String firebaseName = persistenceKeyDir.getName();
        File newModelDir;
        try {
          // The destination is the custom model directory for this name plus a child named "0", so
          // each migrated model lands as a single version.
          newModelDir =
              new File(
                  modelFileHelper.getModelDir(firebaseName, ModelType.CUSTOM), /* child= */ "0");
        } catch (MlKitException mlKitException) {
          LOGGER.e("AutoMLMigrator", "Error creating model directory for " + firebaseName, mlKitException);
          continue;
        }
        // An existing destination is reused. mkdir creates only this last directory level, so its
        // parent from getModelDir must already exist.
        if (!newModelDir.exists() && !newModelDir.mkdir()) {
          LOGGER.e("AutoMLMigrator", "Error creating model directory for " + firebaseName);
        } else {
          File newTFLiteModelFile = new File(newModelDir, /* child= */ "model.tflite");
          migrateFile(new File(latestVersionDir, /* child= */ "model.tflite"), newTFLiteModelFile);
          migrateFile(
              new File(latestVersionDir, /* child= */ "labels.txt"),
              new File(newModelDir, /* child= */ "labels.txt"));
          migrateFile(
              new File(latestVersionDir, /* child= */ "manifest.json"),
              new File(newModelDir, /* child= */ "manifest.json"));
          // The legacy folder is removed as soon as the copies are made, before the new copy is
          // checked. A failed or throwing check then removes the new directory too.
          modelFileHelper.deleteRecursively(persistenceKeyDir);
          boolean modelFilesPersisted;
          try {
            modelFilesPersisted = modelFileHelper.modelExistsLocally(firebaseName, ModelType.CUSTOM);
          } catch (MlKitException mlKitException) {
            LOGGER.e("AutoMLMigrator", "Error migrating model files for " + firebaseName);
            modelFileHelper.deleteRecursively(newModelDir);
            continue;
          }
          if (!modelFilesPersisted) {
            modelFileHelper.deleteRecursively(newModelDir);
          } else {
            // The hash is taken from the migrated model.tflite. When it is null, no hash is
            // recorded.
            String modelHash = ModelUtils.getSHA256(newTFLiteModelFile);
            if (modelHash != null) {
              LOGGER.d("AutoMLMigrator", "Calculated hash value is: " + modelHash);
              MlKitContext.getInstance()
                  .get(SharedPrefManager.class)
                  .setLatestModelHash(
                      new AutoMLImageLabelerRemoteModel.Builder(firebaseName).build(), modelHash);
            }
          }
        }
      }
    } else if (modelsParentDir.getName().equals("temp")) {
      modelFileHelper.deleteRecursively(modelsParentDir);
    }
    // Runs after either branch, so a parent left empty by the migration is removed.
    deleteIfEmpty(modelsParentDir);
  }

  @Override
  protected String getLegacyModelDirName() {
    // The base class uses this name to locate the legacy directories to migrate.
    return "com.google.firebase.ml.automl.models";
  }

  private static final GmsLogger LOGGER = new GmsLogger("AutoMLMigrator", "");
}
