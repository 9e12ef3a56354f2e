/*
 * Checks JpgResultActivity's result browser, reusing make, names, click and path from
 * SelectFileActivityTest. results() creates a "JPG Document" folder holding Old/x.pdf and r.jpg.
 * With no "folder" extra the activity lists that folder, and only "Old" shows there. Clicking a
 * PDF asks Android to view it, which succeeds only when the package manager has an activity for
 * application/pdf. Without one, the activity shows a "Something wrong" toast instead.
 */
package com.melvalin.extractpdf;

import static com.melvalin.extractpdf.SelectFileActivityTest.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import androidx.appcompat.widget.Toolbar;

import com.melvalin.combinepdf.R;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class JpgResultActivityTest {

    static JpgResultActivity start(Intent intent) {
        return Robolectric.buildActivity(JpgResultActivity.class, intent).setup().get();
    }

    static File results() throws Exception {
        // The folder sits in the root of external storage; make fails if a name already exists.
        return make(new File(Environment.getExternalStorageDirectory(), "JPG Document"), "Old/x.pdf", "r.jpg");
    }

    @Test
    public void opensPdfOfDefaultFolderInViewer() throws Exception {
        // Registering an activity with a default-category VIEW filter for application/pdf gives
        // the view intent somewhere to resolve.
        ComponentName viewer = new ComponentName("org.viewer", "org.viewer.View");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addDataType("application/pdf");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        File results = results();

        JpgResultActivity activity = start(new Intent());
        assertEquals(results.getAbsolutePath(), path(activity));
        // The menu is inflated into the toolbar found by its id, and onCreateOptionsMenu must
        // report it as shown.
        assertTrue(activity.onCreateOptionsMenu(((Toolbar) activity.findViewById(R.id.toolbar_jpg_result)).getMenu()));
        // Opening "Old" first shows that clicking a folder lists its contents before the PDF is
        // clicked.
        click(activity, "Old");
        click(activity, "x.pdf");
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The PDF is sent as a file Uri with its type set explicitly.
        assertEquals(Uri.fromFile(new File(results, "Old/x.pdf")), view.getData());
        assertEquals("application/pdf", view.getType());
        // Navigate-up here returns true and finishes the activity.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saysSomethingWrongWithoutViewer() throws Exception {
        // The "folder" extra is a File, so the activity starts inside Old; no viewer is registered
        // in this test.
        JpgResultActivity activity = start(new Intent().putExtra("folder", new File(results(), "Old")));
        click(activity, "x.pdf");
        // Nothing is started when no viewer matches; the toast is the only sign.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Something wrong", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void listsFolderExtraElseDefault() throws Exception {
        File results = results();
        assertEquals(List.of("x.pdf"), names(start(new Intent().putExtra("folder", new File(results, "Old")))));
        // An extra under any other key is ignored and the default folder is used.
        JpgResultActivity activity = start(new Intent().putExtra("other", 1));
        assertEquals(results.getAbsolutePath(), path(activity));
        // r.jpg is not listed; only the folder shows.
        assertEquals(List.of("Old"), names(activity));
    }
}
