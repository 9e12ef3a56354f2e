/*
 * Checks that the launch intent of the combinepdf package names MainActivity, and that starting it
 * that way shows a content view.
 */
package com.melvalin.extractpdf;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the manifest's launcher screen as Android does: it shows activity_main. */
    @Test
    public void launcherStartsMainActivity() throws Exception {
        // The launch intent comes from the manifest's launcher entry, looked up by the application
        // id.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.melvalin.combinepdf");
        // The class is loaded from the intent's component name, so the check follows whatever the
        // manifest names.
        Class<?> screen = Class.forName(launch.getComponent().getClassName());
        assertEquals(MainActivity.class, screen);
        Activity activity = Robolectric.buildActivity(screen.asSubclass(Activity.class), launch).setup().get();
        // A first child in the content frame shows that setContentView inflated a layout.
        assertNotNull(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }
}
