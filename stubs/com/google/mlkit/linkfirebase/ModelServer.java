// Stands in for the model server that remote AutoML models are downloaded from, which is outside
// the app: serves, on this machine's loopback only, the models whose manifests it is given, each as
//   /models/<name>/model.tflite, /models/<name>/labels.txt,
//   /models/<name>/manifest.json (naming those two files) and
//   /models/<name>/model.sha256 (the model file's SHA-256, in hex).
// Whoever starts it hands url() to the app through the setting ModelInfoRetriever.SERVER_SETTING.
package com.google.mlkit.linkfirebase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/** A model server on a free port of the loopback address. */
public final class ModelServer implements AutoCloseable {

  private final HttpServer server;
  private final Map<String, File> manifests;

  private ModelServer(Map<String, File> manifests) throws IOException {
    this.manifests = manifests;
    server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
    server.createContext("/models/", this::serve);
    server.start();
  }

  /** Serves each named model, described by its manifest (modelType, modelFile, labelsFile). */
  public static ModelServer start(Map<String, File> manifests) throws IOException {
    return new ModelServer(manifests);
  }

  /** The server's address, e.g. http://127.0.0.1:40123. */
  public String url() {
    InetSocketAddress address = server.getAddress();
    return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
  }

  @Override
  public void close() {
    server.stop(0);
  }

  private void serve(HttpExchange exchange) throws IOException {
    String[] path = exchange.getRequestURI().getPath().split("/");
    byte[] body = null;
    try {
      File manifest = path.length == 4 ? manifests.get(path[2]) : null;
      if (manifest != null) {
        body = file(manifest, path[3]);
      }
    } catch (JSONException | NoSuchAlgorithmException e) {
      throw new IOException("Cannot serve " + exchange.getRequestURI(), e);
    }
    if (body == null) {
      exchange.sendResponseHeaders(404, -1);
    } else {
      exchange.sendResponseHeaders(200, body.length);
      try (OutputStream out = exchange.getResponseBody()) {
        out.write(body);
      }
    }
    exchange.close();
  }

  private static byte[] file(File manifest, String name)
      throws IOException, JSONException, NoSuchAlgorithmException {
    JSONObject json = new JSONObject(new String(Files.readAllBytes(manifest.toPath()),
        StandardCharsets.UTF_8));
    File dir = manifest.getParentFile();
    switch (name) {
      case "model.tflite":
        return Files.readAllBytes(new File(dir, json.getString("modelFile")).toPath());
      case "labels.txt":
        return Files.readAllBytes(new File(dir, json.getString("labelsFile")).toPath());
      case "manifest.json":
        return json.put("modelFile", "model.tflite").put("labelsFile", "labels.txt").toString()
            .getBytes(StandardCharsets.UTF_8);
      case "model.sha256":
        StringBuilder hash = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(
            Files.readAllBytes(new File(dir, json.getString("modelFile")).toPath()))) {
          hash.append(String.format("%02x", b));
        }
        return hash.toString().getBytes(StandardCharsets.UTF_8);
      default:
        return null;
    }
  }
}
