package com.quanetro.kingdominoscore;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * The device's part of taking a picture: Robolectric's ShadowCamera answers only the three-argument
 * takePicture, while CameraView (Camera1 engine) calls the four-argument one. Here the camera fires
 * its shutter and hands the jpeg callback the bytes the test put in front of the lens.
 * Use with @Config(shadows = HostCamera.class).
 */
@Implements(Camera.class)
public class HostCamera extends ShadowCamera {
    /** The JPEG the camera takes next. */
    public static byte[] nextPicture;

    @RealObject
    private Camera camera;

    @Implementation
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw,
                               Camera.PictureCallback postview, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        jpeg.onPictureTaken(nextPicture, camera);
    }
}
