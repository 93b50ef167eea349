package com.quanetro.kingdominoscore.tools;

import org.tensorflow.lite.schema.ActivationFunctionType;
import org.tensorflow.lite.schema.BufferT;
import org.tensorflow.lite.schema.BuiltinOperator;
import org.tensorflow.lite.schema.BuiltinOptions;
import org.tensorflow.lite.schema.BuiltinOptionsUnion;
import org.tensorflow.lite.schema.FullyConnectedOptionsT;
import org.tensorflow.lite.schema.ModelT;
import org.tensorflow.lite.schema.OperatorCodeT;
import org.tensorflow.lite.schema.OperatorT;
import org.tensorflow.lite.schema.Padding;
import org.tensorflow.lite.schema.Pool2DOptionsT;
import org.tensorflow.lite.schema.QuantizationParametersT;
import org.tensorflow.lite.schema.SoftmaxOptionsT;
import org.tensorflow.lite.schema.SubGraphT;
import org.tensorflow.lite.schema.TensorT;
import org.tensorflow.lite.schema.TensorType;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Writes an image labeling model in the AutoML layout (manifest, .tflite model, labels file) that
 * labels an image by its nearest label colour: the image's average colour x (channels scaled to
 * 0..1) scores 2p.x - |p|^2 for each label colour p, i.e. -|x - p|^2 up to a term shared by all
 * labels, and a softmax with the given sharpness turns the scores into confidences. The model
 * takes uint8 [1, size, size, 3] and gives uint8 [1, labels], with built-in ops only (average
 * pool, fully connected, softmax).
 *
 * <p>The app's models in src/main/assets (manifest.json for Kingdomino and Queendomino,
 * kdo_manifest.json for Origins) are written by {@link #main}: {@code mvn -q test-compile
 * exec:java -Dexec.classpathScope=test
 * -Dexec.mainClass=com.quanetro.kingdominoscore.tools.NearestColourModel}. A colour model sees no
 * crowns, so the land labels carry 0 crowns (the tile editor sets them). TileColorAnalyzer reads
 * each terrain label's colour as that terrain, and a token label's colour (the analyzers take a
 * token's terrain from TileColorAnalyzer) as water.
 */
public final class NearestColourModel {

  /** Input side of the app's models: each tile crop is scaled to it and averaged. */
  public static final int SIZE = 32;
  /** Softmax sharpness of the app's models: a crop in a label's colour gets it above 0.9. */
  public static final float SHARPNESS = 100f;

  /** Labels of manifest.json and their colours (0xRRGGBB), in model output order. */
  public static final Map<String, Integer> STANDARD = colours(
      "wheat_0", 0xF2CF3B,
      "forest_0", 0x2E4D1F,
      "water_0", 0x2F7FD0,
      "prairie_0", 0x9CD66B,
      "swamp_0", 0x8C7D69,
      "kdgold_1", 0x39264C,   // Kingdomino gold mine
      "qdgold_1", 0x664633,   // Queendomino gold mine
      "town_0", 0xB3483E,     // Queendomino town
      "base", 0xD7CCC8,
      "empty", 0xF5F5F5,
      "lcWheatResource_0", 0xC8A010,     // La Cour resource: wheat
      "lcOnePointPerCrown_0", 0x57C3D9); // La Cour character, on water

  /** Labels of kdo_manifest.json and their colours (0xRRGGBB), in model output order. */
  public static final Map<String, Integer> ORIGINS = colours(
      "kdo_wheat_0", 0xE6B217,
      "kdo_forest_0", 0x268053,
      "kdo_water_0", 0x6DC6F2,
      "kdo_prairie_0", 0xCDE37A,
      "kdo_swamp_0", 0x996C4D,
      "kdo_volcano_1", 0x661F1F,
      "kdo_base", 0xD7CCC8,
      "kdo_empty", 0xF5F5F5,
      "kdo_prairie_0_res", 0xA0C040,     // prairie with its resource
      "kdo_OnePointKnight_0", 0x957ACC); // knight token, on water

  private NearestColourModel() {}

  /** Writes the app's two models into the folder given, by default src/main/assets. */
  public static void main(String[] args) throws IOException {
    File dir = new File(args.length > 0 ? args[0] : "src/main/assets");
    write(dir, "manifest.json", "model.tflite", "labels.txt", SIZE, SHARPNESS, STANDARD);
    write(dir, "kdo_manifest.json", "kdo_model.tflite", "kdo_labels.txt", SIZE, SHARPNESS,
        ORIGINS);
  }

  private static Map<String, Integer> colours(Object... labelsAndColours) {
    Map<String, Integer> colours = new LinkedHashMap<>();
    for (int i = 0; i < labelsAndColours.length; i += 2) {
      colours.put((String) labelsAndColours[i], (Integer) labelsAndColours[i + 1]);
    }
    return Collections.unmodifiableMap(colours);
  }

  /** Writes the manifest, model and labels files into the directory; returns the manifest. */
  public static File write(File dir, String manifestName, String modelName, String labelsName,
      int size, float sharpness, Map<String, Integer> colours) throws IOException {
    dir.mkdirs();
    Files.write(new File(dir, modelName).toPath(),
        model(size, sharpness, colours.values().stream().mapToInt(Integer::intValue).toArray()));
    Files.write(new File(dir, labelsName).toPath(), colours.keySet(), StandardCharsets.UTF_8);
    File manifest = new File(dir, manifestName);
    Files.write(manifest.toPath(), ("{\"modelType\": \"IMAGE_LABELING\", \"modelFile\": \""
        + modelName + "\", \"labelsFile\": \"" + labelsName + "\"}\n")
        .getBytes(StandardCharsets.UTF_8));
    return manifest;
  }

  /** The .tflite model for the colours (0xRRGGBB, one per label, in label order). */
  public static byte[] model(int size, float sharpness, int[] colours) {
    int n = colours.length;
    float pixelScale = 1f / 255;
    float weightScale = 2f / 255;
    int[] weights = new int[n * 3];
    int[] bias = new int[n * 4];
    for (int i = 0; i < n; i++) {
      double squaredNorm = 0;
      for (int c = 0; c < 3; c++) {
        int channel = (colours[i] >> (16 - 8 * c)) & 0xff;
        // 2p in steps of 2/255 is the channel value itself
        weights[i * 3 + c] = channel;
        squaredNorm += Math.pow(channel / 255.0, 2);
      }
      int b = (int) Math.round(-squaredNorm / (pixelScale * weightScale));
      for (int k = 0; k < 4; k++) {
        bias[i * 4 + k] = (b >> (8 * k)) & 0xff;  // int32, little-endian
      }
    }
    TensorT[] tensors = {
      tensor("image", new int[] {1, size, size, 3}, TensorType.UINT8, 0, pixelScale, 0),
      tensor("average_colour", new int[] {1, 1, 1, 3}, TensorType.UINT8, 0, pixelScale, 0),
      tensor("colours", new int[] {n, 3}, TensorType.UINT8, 1, weightScale, 0),
      tensor("bias", new int[] {n}, TensorType.INT32, 2, pixelScale * weightScale, 0),
      // scores lie in [-3, 3] since 2p.x <= |p|^2 + |x|^2
      tensor("scores", new int[] {1, n}, TensorType.UINT8, 0, 6f / 255, 128),
      tensor("confidences", new int[] {1, n}, TensorType.UINT8, 0, 1f / 256, 0),
    };

    Pool2DOptionsT pool = new Pool2DOptionsT();
    pool.setPadding(Padding.VALID);
    pool.setStrideW(size);
    pool.setStrideH(size);
    pool.setFilterWidth(size);
    pool.setFilterHeight(size);
    pool.setFusedActivationFunction(ActivationFunctionType.NONE);
    FullyConnectedOptionsT fullyConnected = new FullyConnectedOptionsT();
    fullyConnected.setFusedActivationFunction(ActivationFunctionType.NONE);
    SoftmaxOptionsT softmax = new SoftmaxOptionsT();
    softmax.setBeta(sharpness);

    SubGraphT graph = new SubGraphT();
    graph.setTensors(tensors);
    graph.setInputs(new int[] {0});
    graph.setOutputs(new int[] {5});
    graph.setOperators(new OperatorT[] {
      operator(0, new int[] {0}, 1, BuiltinOptions.Pool2DOptions, pool),
      operator(1, new int[] {1, 2, 3}, 4, BuiltinOptions.FullyConnectedOptions, fullyConnected),
      operator(2, new int[] {4}, 5, BuiltinOptions.SoftmaxOptions, softmax),
    });
    graph.setName("main");

    ModelT model = new ModelT();
    model.setVersion(3);
    model.setOperatorCodes(new OperatorCodeT[] {
      operatorCode(BuiltinOperator.AVERAGE_POOL_2D),
      operatorCode(BuiltinOperator.FULLY_CONNECTED),
      operatorCode(BuiltinOperator.SOFTMAX),
    });
    model.setSubgraphs(new SubGraphT[] {graph});
    // buffer 0 is the empty buffer of the tensors computed at run time
    model.setBuffers(new BufferT[] {buffer(new int[0]), buffer(weights), buffer(bias)});
    model.setDescription("Nearest colour image labeler");
    return model.serializeToBinary();
  }

  private static TensorT tensor(
      String name, int[] shape, byte type, int buffer, float scale, long zeroPoint) {
    QuantizationParametersT quantization = new QuantizationParametersT();
    quantization.setScale(new float[] {scale});
    quantization.setZeroPoint(new long[] {zeroPoint});
    TensorT tensor = new TensorT();
    tensor.setName(name);
    tensor.setShape(shape);
    tensor.setType(type);
    tensor.setBuffer(buffer);
    tensor.setQuantization(quantization);
    return tensor;
  }

  private static OperatorT operator(
      int opcode, int[] inputs, int output, byte optionsType, Object options) {
    BuiltinOptionsUnion union = new BuiltinOptionsUnion();
    union.setType(optionsType);
    union.setValue(options);
    OperatorT operator = new OperatorT();
    operator.setOpcodeIndex(opcode);
    operator.setInputs(inputs);
    operator.setOutputs(new int[] {output});
    operator.setBuiltinOptions(union);
    return operator;
  }

  private static OperatorCodeT operatorCode(int builtin) {
    OperatorCodeT code = new OperatorCodeT();
    code.setDeprecatedBuiltinCode((byte) builtin);
    code.setBuiltinCode(builtin);
    code.setVersion(1);
    return code;
  }

  private static BufferT buffer(int[] bytes) {
    BufferT buffer = new BufferT();
    buffer.setData(bytes);
    return buffer;
  }
}
