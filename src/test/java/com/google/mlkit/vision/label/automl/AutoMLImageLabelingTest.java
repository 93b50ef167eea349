package com.google.mlkit.vision.label.automl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.common.internal.MlKitInitProvider;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.label.ImageLabel;
import com.google.mlkit.vision.label.ImageLabeler;
import com.google.mlkit.vision.label.ImageLabeling;
import com.quanetro.kingdominoscore.tools.NearestColourModel;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(application = Application.class)
public class AutoMLImageLabelingTest {

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  @Test
  public void labelsAnImageWithALocalModel() throws Exception {
    // Robolectric creates no manifest providers: start ML Kit's as the manifest declares it
    Application app = RuntimeEnvironment.getApplication();
    for (ProviderInfo provider : app.getPackageManager()
        .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
      if (provider.name.equals(MlKitInitProvider.class.getName())) {
        Robolectric.buildContentProvider(MlKitInitProvider.class).create(provider);
      }
    }
    Map<String, Integer> colours = new LinkedHashMap<>();
    colours.put("forest_0", 0x1f5f1f);
    colours.put("water_0", 0x2060c0);
    colours.put("wheat_1", 0xe0c040);
    File manifest = NearestColourModel.write(
        folder.getRoot(), "manifest.json", "model.tflite", "labels.txt", 8, 60f, colours);
    AutoMLImageLabelerLocalModel localModel =
        new AutoMLImageLabelerLocalModel.Builder()
            .setAbsoluteFilePath(manifest.getAbsolutePath())
            .build();
    ImageLabeler labeler =
        ImageLabeling.getClient(
            new AutoMLImageLabelerOptions.Builder(localModel)
                .setConfidenceThreshold(0.25f)
                .build());
    Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
    bitmap.eraseColor(Color.rgb(0x28, 0x58, 0xb0));

    Task<List<ImageLabel>> task = labeler.process(InputImage.fromBitmap(bitmap, 0));
    for (int i = 0; i < 1000 && !task.isComplete(); i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }

    assertTrue(String.valueOf(task.getException()), task.isSuccessful());
    List<ImageLabel> labels = task.getResult();
    assertEquals(1, labels.size());
    assertEquals("water_0", labels.get(0).getText());
    assertTrue(String.valueOf(labels.get(0).getConfidence()), labels.get(0).getConfidence() > 0.9f);
  }
}
