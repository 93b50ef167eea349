// Stands in for the model-info retriever that ML Kit's download path gets from its components
// (ModelInfoRetrieverInterop; ML Kit names its linkfirebase artifact for it, which is not served):
// asks the model server named by the setting SERVER_SETTING for a remote model's address and hash,
// and fetches the model's labels and manifest into ML Kit's temp folder for the model, where the
// AutoML file mover takes them from when it moves the downloaded model file.
package com.google.mlkit.linkfirebase;

import android.net.Uri;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.common.model.RemoteModel;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.ModelInfo;
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;
import com.google.mlkit.common.sdkinternal.model.ModelInfoRetrieverInterop;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Finds remote models on the model server. */
public class ModelInfoRetriever implements ModelInfoRetrieverInterop {

  /** The system property holding the model server's address, e.g. http://127.0.0.1:40123. */
  public static final String SERVER_SETTING = "mlkit.model.server";

  private final MlKitContext mlKitContext;

  public ModelInfoRetriever(MlKitContext mlKitContext) {
    this.mlKitContext = mlKitContext;
  }

  @Override
  public ModelInfo retrieveRemoteModelInfo(RemoteModel model) throws MlKitException {
    String server = System.getProperty(SERVER_SETTING);
    if (server == null) {
      throw new MlKitException("No model server is set in " + SERVER_SETTING,
          MlKitException.UNAVAILABLE);
    }
    String modelUrl = server + "/models/" + model.getModelName() + "/";
    try {
      String hash = new String(fetch(modelUrl + "model.sha256"), StandardCharsets.UTF_8);
      ModelFileHelper files = new ModelFileHelper(mlKitContext);
      for (String name : new String[] {"labels.txt", "manifest.json"}) {
        Files.write(files.getTempFileInPrivateFolder(
            model.getUniqueModelNameForPersist(), model.getModelType(), name).toPath(),
            fetch(modelUrl + name));
      }
      return new ModelInfo(model.getUniqueModelNameForPersist(),
          Uri.parse(modelUrl + "model.tflite"), hash, model.getModelType());
    } catch (FileNotFoundException e) {
      throw new MlKitException("The model server has no model " + model.getModelName(),
          MlKitException.NOT_FOUND, e);
    } catch (IOException e) {
      throw new MlKitException("Cannot reach the model server " + server,
          MlKitException.UNAVAILABLE, e);
    }
  }

  private static byte[] fetch(String url) throws IOException {
    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
    try (InputStream in = connection.getInputStream()) {
      return in.readAllBytes();
    } finally {
      connection.disconnect();
    }
  }
}
