/*
 * Checks that the app starts the way a launcher starts it and leaves a screenshot of the first
 * screen. The manifest's application comes from starting the providers, the launch intent comes
 * from the package manager, and the activity named in that intent is built with the intent and
 * drawn through Screens.
 */
package com.quanetro.kingdominoscore;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/**
 * Starts the app as a launcher does: the manifest's providers, then its MAIN/LAUNCHER entry under
 * the manifest's application, then writes target/screenshots/home.png. Run alone with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppTest {
    @Test
    public void startsFromLauncherEntry() throws Exception {
        // Providers start before any activity, and the returned object must be the manifest's
        // application class, not a plain test one.
        Application app = Host.startProviders();
        assertEquals(MainApplication.class, app.getClass());
        // The package manager answers from the manifest's MAIN/LAUNCHER filter, so renaming or
        // moving the entry activity needs no change here.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loaded by name because the launcher entry is only known at run time; asSubclass fails at
        // once if the entry is not an Activity.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, resume and visible with the launch intent; try-with-resources
        // closes the controller, which tears the activity down after the screenshot.
        try (ActivityController<? extends Activity> controller =
                     Robolectric.buildActivity(launcher, launch).setup()) {
            File png = Screens.save(controller.get(), "home");
            System.out.println("Started " + launcher.getName() + "; screen written to " + png.getAbsolutePath());
        }
    }
}
