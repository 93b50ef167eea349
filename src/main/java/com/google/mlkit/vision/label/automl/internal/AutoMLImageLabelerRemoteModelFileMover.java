package com.google.mlkit.vision.label.automl.internal;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelType;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.common.sdkinternal.model.RemoteModelFileMover;

import java.io.File;

/** A {@link RemoteModelFileMover} for AutoML label APK flavor. */
public class AutoMLImageLabelerRemoteModelFileMover implements RemoteModelFileMover {

  private static final GmsLogger logger =
      new GmsLogger("AutoMLModelFileManager", "");

  private final ModelFileHelper modelFileHelper;
  private final String modelName;

  public AutoMLImageLabelerRemoteModelFileMover(MlKitContext mlKitContext, String modelName) {
    this.modelName = modelName;
    this.modelFileHelper = new ModelFileHelper(mlKitContext);
  }

  /**
   * Gets the destination for where new downloads should be saved.
   *
   * <p>The destination is the directory one version above the latest cached model version.
   *
   * <p>The layout of the AutoML model root directory is
   *
   * <pre>
   * MLKIT_AUTOML_MODEL_ROOT
   * |--- model name 1
   * ----- model version 1
   * |--------- model.tflite
   * |--------- labels.txt
   * |--------- manifest.json
   * ----- model version 2
   * |--------- model.tflite
   * |--------- labels.txt
   * |--------- manifest.json
   * |--- model name 2
   * ----- model version 1
   * ...
   * </pre>
   *
   * @return a File pointing to a destination for a model file.
   */
  @Override
  public File getModelFileDestination() throws MlKitException {
    // The next version is one past the latest cached one. For example, if version 3 is the latest
    // cached, the result is <name dir>/4/model.tflite.
    File nameDir = modelFileHelper.getModelDir(modelName, ModelType.CUSTOM);
    int latestVersion = modelFileHelper.getLatestCachedModelVersion(nameDir);
    File versionDir = new File(nameDir, String.valueOf(latestVersion + 1));
    return new File(versionDir, "model.tflite");
  }

  @Override
  public File moveAllFilesFromPrivateTempToPrivateDestination(File privateTempModelFile)
      throws MlKitException {
    // The destination is computed once, so the model, labels and manifest all go into the same new
    // version directory.
    File privateDestinationFile = getModelFileDestination();
    File privateDestinationDir = privateDestinationFile.getParentFile();
    // The mkdirs result is not checked. If the directory cannot be made, the renames below fail
    // and the method returns null.
    if (!privateDestinationDir.exists()) {
      privateDestinationDir.mkdirs();
    }
    // Label file
    File privateTempLabelFile =
        modelFileHelper.getTempFileInPrivateFolder(
            modelName, ModelType.CUSTOM, "labels.txt");
    File privateDestinationLabelFile =
        new File(privateDestinationDir, "labels.txt");
    // Both companion files must exist before anything is renamed. A missing labels or manifest
    // file throws NOT_FOUND and leaves all temp files where they are.
    if (!privateTempLabelFile.exists()) {
      throw new MlKitException("label file does not exist!", MlKitException.NOT_FOUND);
    }
    // Manifest file
    File privateTempManifestFile =
        modelFileHelper.getTempFileInPrivateFolder(
            modelName, ModelType.CUSTOM, "manifest.json");
    File privateDestinationManifestFile =
        new File(privateDestinationDir, "manifest.json");
    if (!privateTempManifestFile.exists()) {
      throw new MlKitException("Manifest file does not exist!", MlKitException.NOT_FOUND);
    }
    // Rename temp files to serving model.
    if (privateTempModelFile.renameTo(privateDestinationFile)
        && privateTempLabelFile.renameTo(privateDestinationLabelFile)
        && privateTempManifestFile.renameTo(privateDestinationManifestFile)) {
      logger.d("AutoMLModelFileManager", "Rename to serving model successfully");
      // Successfully put the model in private destination, now set it to be read-only.
      privateDestinationFile.setExecutable(false);
      privateDestinationFile.setWritable(false);
      privateDestinationLabelFile.setExecutable(false);
      privateDestinationLabelFile.setWritable(false);
      privateDestinationManifestFile.setExecutable(false);
      privateDestinationManifestFile.setWritable(false);
      return privateDestinationFile.getParentFile();
    } else {
      // On failure every temp file is deleted. Deleting a file that was already renamed away
      // fails, and that failure is only logged. The caller gets null.
      logger.d("AutoMLModelFileManager", "Rename to serving model failed, remove the temp file.");
      if (!privateTempModelFile.delete()) {
        logger.d(
            "AutoMLModelFileManager",
            "Failed to delete the temp model file: " + privateTempModelFile.getAbsolutePath());
      }
      if (!privateTempLabelFile.delete()) {
        logger.d(
            "AutoMLModelFileManager",
            "Failed to delete the temp labels file: " + privateTempLabelFile.getAbsolutePath());
      }
      if (!privateTempManifestFile.delete()) {
        logger.d(
            "AutoMLModelFileManager",
            "Failed to delete the temp manifest file: " + privateTempManifestFile.getAbsolutePath());
      }
      return null;
    }
  }
}
