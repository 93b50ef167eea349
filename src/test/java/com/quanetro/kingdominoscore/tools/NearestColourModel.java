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
 * <p>Usage: {@code NearestColourModel <dir> <manifest> <model> <labels> <size> <sharpness>
 * <label>=<RRGGBB>...}
 */
public final class NearestColourModel {

  private NearestColourModel() {}

  public static void main(String[] args) throws IOException {
    Map<String, Integer> colours = new LinkedHashMap<>();
    for (int i = 6; i < args.length; i++) {
      String[] labelAndColour = args[i].split("=");
      colours.put(labelAndColour[0], Integer.parseInt(labelAndColour[1], 16));
    }
    write(new File(args[0]), args[1], args[2], args[3], Integer.parseInt(args[4]),
        Float.parseFloat(args[5]), colours);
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
