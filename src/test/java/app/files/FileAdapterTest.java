/*
 * Checks the text FileAdapter puts in a row for a real file. row() builds a file of exact length
 * and known date, wraps it in a FileItem and asks the adapter for a fresh row. It then reads one
 * text view from that row, so each assertion builds its own row.
 */
package app.files;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.melvalin.combinepdf.R;

import java.io.File;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileAdapterTest {

    /** The row text that the view id shows for a file of the given length. */
    static String row(String name, long length, int id) throws Exception {
        // Files go in the app's own files folder; the same name is reused and simply resized.
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (RandomAccessFile data = new RandomAccessFile(file, "rw")) {
            // Setting the length makes a file of exactly that many bytes without writing any data.
            data.setLength(length);
        }
        // GregorianCalendar months count from 0, so month 2 is March, giving "05 Mar 2024" at
        // local midnight.
        file.setLastModified(new GregorianCalendar(2024, 2, 5).getTimeInMillis());
        ArrayList<FileItem> items = new ArrayList<>();
        items.add(new FileItem(file));
        // With no recycled view and no parent, the adapter inflates a new row.
        View row = new FileAdapter(items, RuntimeEnvironment.getApplication()).getView(0, null, null);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsNameDateAndSize() throws Exception {
        // 1536 bytes is 1.5 × 1024, shown as "1.50 KB".
        assertEquals("a.pdf", row("a.pdf", 1536, R.id.tvName));
        assertEquals("05 Mar 2024", row("a.pdf", 1536, R.id.tvDate));
        assertEquals("1.50 KB", row("a.pdf", 1536, R.id.tvSize));
    }

    @Test
    public void sizeStepsByUnit() throws Exception {
        // 1047552 is 1023 × 1024, so a size just under a megabyte still shows in KB.
        assertEquals("1023.00 KB", row("k", 1047552, R.id.tvSize));
        // 2621440 is 2.5 × 1024 × 1024.
        assertEquals("2.50 MB", row("m", 2621440, R.id.tvSize));
        // 1610612736 is 1.5 × 1024 × 1024 × 1024.
        assertEquals("1.50 GB", row("g", 1610612736, R.id.tvSize));
    }
}
