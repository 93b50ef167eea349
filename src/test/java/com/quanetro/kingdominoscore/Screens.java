/*
 * Renders an activity's whole window into an ARGB_8888 bitmap and writes it as a lossless PNG
 * under target/screenshots, returning the file written.
 */
package com.quanetro.kingdominoscore;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Draws an activity's window into target/screenshots/<name>.png (needs @GraphicsMode(NATIVE)). */
public final class Screens {
    private Screens() {
    }

    public static File save(Activity activity, String name) throws IOException {
        // Pending layout and draw messages run first, so the decor view has its measured size; a
        // width or height of zero would make createBitmap throw.
        ShadowLooper.idleMainLooper();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screenshots/" + name + ".png");
        // The folder may not exist on a fresh checkout; the result is ignored because an existing
        // folder is fine too.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // compress returns false when encoding fails, so the assertion fails the test instead
            // of leaving an empty or partial PNG behind.
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        return out;
    }
}
