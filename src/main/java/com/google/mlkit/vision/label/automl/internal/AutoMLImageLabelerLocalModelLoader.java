/*
 * Loads a TensorFlow Lite model and its labels file as named by a JSON manifest, read either from
 * app assets or from an absolute path. Both files are resolved relative to the manifest's
 * directory. parseManifest runs at most once successfully and caches the two paths. load and
 * getLabels both depend on it, and on the one fromAssets choice, for where every file is read
 * from.
 */
package com.google.mlkit.vision.label.automl.internal;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.internal.GmsLogger;
import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.LocalModel;
import com.google.mlkit.common.sdkinternal.model.LocalModelLoader;
import com.google.mlkit.vision.label.automl.AutoMLImageLabelerLocalModel;

import java.io.File;
import java.io.IOException;
import java.nio.MappedByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads an AutoML image labeling model and its labels as described by a local manifest file.
 */
public final class AutoMLImageLabelerLocalModelLoader extends LocalModelLoader {

  private static final GmsLogger LOGGER = new GmsLogger("AutoMLILLocalLoader", "");

  private final Context context;
  private final AutoMLImageLabelerLocalModel localModel;

  /**
   * One flag applies to the manifest, the model file and the labels file together; they cannot
   * come from different storage.
   */
  private final boolean fromAssets;
  private String tfliteModelPath;
  private String labelsPath;
  private boolean manifestParsed = false;
  private List<String> labels;

  public AutoMLImageLabelerLocalModelLoader(
      Context context, AutoMLImageLabelerLocalModel localModel) {
    super(context, toLocalModel(localModel));
    this.context = context;
    this.localModel = localModel;
    fromAssets = localModel.getAssetFilePath() != null;
  }

  /**
   * The model buffer is loaded first. The second parseManifest call, made inside loadLabels,
   * returns at once.
   */
  @Override
  public final MappedByteBuffer load() throws MlKitException {
    MappedByteBuffer modelBuffer = loadModelBuffer();
    loadLabels();
    return modelBuffer;
  }

  /**
   * get the labels
   */
  public final List<String> getLabels() throws MlKitException {
    // Each call returns a new unmodifiable copy, so callers cannot change this loader's list.
    if (labels == null) {
      loadLabels();
    }
    return Collections.unmodifiableList(new ArrayList<>(this.labels));
  }

  /**
   * load the model file and parse the manifest
   */
  private MappedByteBuffer loadModelBuffer() throws MlKitException {
    try {
      parseManifest();
      return AutoMLFileUtils.loadMappedByteBuffer(this.context, tfliteModelPath, fromAssets);
    } catch (IOException e) {
      throw new MlKitException("Loading AutoML model failed", MlKitException.INTERNAL, e);
    }
  }

  /**
   * load the model labels
   */
  private void loadLabels() throws MlKitException {
    parseManifest();
    // If readLines throws, labels stays this empty list, and a later getLabels returns it without
    // retrying.
    labels = new ArrayList<>();
    try {
      labels = AutoMLFileUtils.readLines(this.context, this.labelsPath, fromAssets);
    } catch (IOException e) {
      throw new MlKitException(
              "Failed to load the labels file.", MlKitException.INTERNAL, e);
    }
  }

  /** parse the manifest json file. */
  private void parseManifest() throws MlKitException {
    // The flag is set only after a full successful parse, so a failed parse is tried again on the
    // next call.
    if (this.manifestParsed) {
      return;
    }

    String manifestFilePath;
    if (fromAssets) {
      manifestFilePath = localModel.getAssetFilePath();
    } else {
      manifestFilePath = localModel.getAbsoluteFilePath();
    }

    LOGGER.d("AutoMLILLocalLoader", "Manifest file path: " + manifestFilePath);
    if (!AutoMLFileUtils.fileExists(this.context, manifestFilePath, fromAssets)) {
      // A missing manifest gives NOT_FOUND; a malformed manifest gives INTERNAL below.
      throw new MlKitException("Manifest file does not exist.", MlKitException.NOT_FOUND);
    }

    try {
      String jsonString = new String(
              AutoMLFileUtils.readBytes(this.context, manifestFilePath, fromAssets), "UTF-8");
      LOGGER.d("AutoMLILLocalLoader", "Json string from the manifest file: " + jsonString);

      // Paths are joined to the manifest's parent. For example, "models/manifest.json" with
      // modelFile "model.tflite" gives "models/model.tflite". A bare "manifest.json" has a null
      // parent, and the child name is used as is.
      File manifestFile = new File(manifestFilePath);
      String parentDir = manifestFile.getParent();
      JSONObject json = new JSONObject(jsonString);

      String modelType = json.getString("modelType");
      if (modelType.equals("IMAGE_LABELING")) {
        this.tfliteModelPath = new File(parentDir, json.getString("modelFile")).toString();
        LOGGER.d("AutoMLILLocalLoader", "TFLite model file path: " + tfliteModelPath);
        this.labelsPath = new File(parentDir, json.getString("labelsFile")).toString();
        LOGGER.d("AutoMLILLocalLoader", "Labels file path: " + labelsPath);
      } else {
        // This is not a JSONException or IOException, so it escapes the catch below unwrapped, and
        // manifestParsed stays false.
        throw new IllegalStateException(
                String.format("Model type should be: %s.", "IMAGE_LABELING"));
      }
    } catch (JSONException | IOException e) {
      Log.e("AutoMLILLocalLoader", "Error parsing the manifest file.", e);
      // This also covers a missing modelType, modelFile or labelsFile key, since getString throws
      // JSONException for those.
      throw new MlKitException("Error parsing the manifest file.", MlKitException.INTERNAL, e);
    }
    this.manifestParsed = true;
  }

  /**
   * Mirrors the constructor's choice: the asset path wins when set, and otherwise the absolute
   * path is used.
   */
  static LocalModel toLocalModel(AutoMLImageLabelerLocalModel localModel) {
    if (localModel.getAssetFilePath() != null) {
      return new LocalModel.Builder().setAssetFilePath(localModel.getAssetFilePath()).build();
    } else {
      return new LocalModel.Builder().setAbsoluteFilePath(localModel.getAbsoluteFilePath()).build();
    }
  }
}
