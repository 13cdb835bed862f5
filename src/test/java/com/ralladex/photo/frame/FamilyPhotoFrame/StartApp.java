/*
 * Finds the package's launch intent, loads the activity class it names, runs it through setup and
 * saves a snapshot named start. Nothing is asserted, so the test fails only if a step throws.
 */
package com.ralladex.photo.frame.FamilyPhotoFrame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): Robolectric plays the Android host, starts the manifest's
 * launcher activity and writes a PNG of its window to target/screens/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // A package with no launcher activity gives a null launch intent and fails here;
        // asSubclass rejects a class that is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        TestSupport.snapshot(Robolectric.buildActivity(launcher, launch).setup().get(), "start");
    }
}
