/*
 * Checks SelectFile_Activity, which starts in the public Documents folder, lists folders first and
 * then PDF files, and walks into folders on click. The static helpers also serve
 * JpgResultActivityTest. make builds a file tree and fails on any name that already exists. names
 * and click go through the ListView's adapter items, and path reads the shown folder. Picking a
 * PDF starts MainActivity with the file as the "file" extra and finishes. Navigating up above the
 * Documents folder's parent also returns to MainActivity.
 */
package com.melvalin.extractpdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.widget.ListView;
import android.widget.TextView;

import app.files.FileItem;

import com.melvalin.combinepdf.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SelectFileActivityTest {

    /** Makes the named files, and the folders of names that end in "/". */
    static File make(File folder, String... names) throws Exception {
        for (String name : names) {
            File file = new File(folder, name);
            // Parent folders are made first, so nested names like "Sub/a.pdf" work in one call.
            file.getParentFile().mkdirs();
            // mkdir and createNewFile return false when the name already exists, so each name must
            // be new.
            assertTrue(name.endsWith("/") ? file.mkdir() : file.createNewFile());
        }
        return folder;
    }

    static List<String> names(Activity activity) {
        ListView list = activity.findViewById(R.id.fileList);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++)
            names.add(((FileItem) list.getItemAtPosition(i)).name);
        return names;
    }

    static void click(Activity activity, String name) {
        ListView list = activity.findViewById(R.id.fileList);
        // indexOf gives -1 for a name that is not listed, and getView then fails, so a click on a
        // missing name stops the test.
        int i = names(activity).indexOf(name);
        // The row view, position and id all come from the adapter, just as a real tap would pass
        // them.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    static String path(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tvPath)).getText().toString();
    }

    static File docs() {
        // The activity's starting folder.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
    }

    @Test
    public void picksFileFromSubfolder() throws Exception {
        make(docs(), "Sub/a.pdf");
        SelectFile_Activity activity = Robolectric.buildActivity(SelectFile_Activity.class).setup().get();
        assertEquals(docs().getAbsolutePath(), path(activity));
        // Clicking a folder replaces the list with that folder's contents.
        click(activity, "Sub");
        assertEquals(List.of("a.pdf"), names(activity));
        click(activity, "a.pdf");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        // The chosen file travels as a File in the "file" extra of the MainActivity intent.
        assertEquals(new File(docs(), "Sub/a.pdf"), started.getSerializableExtra("file"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void listsFoldersThenPdfsAndLeavesAtRoot() throws Exception {
        // Folders are marked by a trailing "/"; the rest are files, some of which must not be
        // listed.
        make(docs(), "zeta/", "Alpha/", "Scan.PDF", "b.pdf", "scan.jpg", ".pdf", "README");
        SelectFile_Activity activity = Robolectric.buildActivity(SelectFile_Activity.class).setup().get();
        // Folders come before PDFs, with case ignored inside each group, and the ".PDF" ending
        // counts. scan.jpg, README and the file named only ".pdf" are left out.
        assertEquals(List.of("Alpha", "zeta", "b.pdf", "Scan.PDF"), names(activity));

        // The first navigate-up moves to the Documents folder's parent and returns true.
        assertTrue(activity.onSupportNavigateUp());
        assertEquals(docs().getParent(), path(activity));
        // At that level navigate-up returns false, starts MainActivity and finishes.
        assertFalse(activity.onSupportNavigateUp());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
