package com.quanetro.kingdominoscore;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;

import androidx.core.content.FileProvider;

import com.google.mlkit.common.sdkinternal.MlKitContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The host's part that Robolectric leaves out: like Android at process start, it creates every
 * content provider the manifest declares (ML Kit's MlKitInitProvider starts ML Kit this way). Each
 * test is a new process for the app, so ML Kit's process-wide context and FileProvider's folder
 * paths (each test has its own folders) from an earlier test are dropped first.
 */
public final class Host {
    private Host() {
    }

    public static Application startProviders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Field field : MlKitContext.class.getDeclaredFields()) {
            if (Modifier.isStatic(field.getModifiers()) && field.getType() == AtomicReference.class) {
                field.setAccessible(true);
                ((AtomicReference<?>) field.get(null)).set(null);
            }
        }
        Field filePaths = FileProvider.class.getDeclaredField("sCache");
        filePaths.setAccessible(true);
        ((Map<?, ?>) filePaths.get(null)).clear();
        for (ProviderInfo provider : app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                    .create(provider);
        }
        return app;
    }
}
