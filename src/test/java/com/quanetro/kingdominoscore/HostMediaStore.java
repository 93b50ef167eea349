package com.quanetro.kingdominoscore;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.InputStream;

/**
 * The host's part for MediaStore.Images.Media.getBitmap: Robolectric's own shadow hands back a
 * blank 100x100 bitmap whatever the URI; Android decodes the stream the URI opens, as done here.
 * Use with @Config(shadows = HostMediaStore.class) and @GraphicsMode(NATIVE).
 */
@Implements(MediaStore.Images.Media.class)
public class HostMediaStore {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        try (InputStream input = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(input);
        }
    }
}
