/*
 * Drives DragActivity's list through a whole drag: it ticks a checkbox, presses a row's handle,
 * moves the row, and lifts the finger. The activity is built fresh for each test, and rows() must
 * lay out the RecyclerView before row() can find any holder. callback() pulls the
 * ItemTouchHelper's callback out by reflection so moves and state changes can be fed to it
 * directly. The tests check both the reordered list in activity.items and the highlight the
 * holders set and clear.
 */
package com.melvalin.extractpdf;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.files.DragAdapter;

import com.melvalin.combinepdf.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DragActivityTest {

    /**
     * setup() takes the activity through create, start and resume, so its list and adapter exist
     * before any test runs.
     */
    DragActivity activity = Robolectric.buildActivity(DragActivity.class).setup().get();
    RecyclerView rv = activity.findViewById(R.id.main_recyclerView);

    List<String> rows() {
        // Exact sizes make the RecyclerView lay out its children; only attached children are
        // listed, so the height must hold every row a test reads.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 2000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            names.add(((TextView) rv.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        return names;
    }

    /**
     * Returns null for positions that are not laid out, so rows() must run first.
     */
    DragAdapter.ViewHolder row(int position) {
        return (DragAdapter.ViewHolder) rv.findViewHolderForAdapterPosition(position);
    }

    ItemTouchHelper.Callback callback() throws Exception {
        // The callback is held in a private field of ItemTouchHelper; reading it by this name lets
        // the test call onMove and the other callback methods itself.
        Field callback = ItemTouchHelper.class.getDeclaredField("mCallback");
        callback.setAccessible(true);
        return (ItemTouchHelper.Callback) callback.get(activity.touchHelper);
    }

    @Test
    public void dragsRowToNewPlace() throws Exception {
        assertEquals(List.of("Android", "Ordroid", "Notdroid", "Nandroid", "Nordroid",
                "Xordroid", "Xnordroid", "IOS", "Windows"), rows());
        DragAdapter.ViewHolder first = row(0);
        assertFalse(first.cbSelected.isChecked());
        // A click toggles the box, and the adapter's listener writes the change into the item.
        first.cbSelected.performClick();
        assertTrue(activity.items.get(0).selected);

        // The press goes through DragHandler and starts a drag on the ItemTouchHelper, which sets
        // the row's highlight.
        first.handle.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertNotNull(first.itemView.getBackground());
        // onMove hands positions 0 and 1 to the adapter, which moves "Android" below "Ordroid" in
        // the activity's own list.
        callback().onMove(rv, first, row(1));
        assertEquals("Android", activity.items.get(1).name);
        assertEquals(List.of("Ordroid", "Android"), rows().subList(0, 2));

        // Lifting the finger on the RecyclerView ends the drag; the end of the drag only runs once
        // the main looper is idled, which then clears the highlight.
        rv.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(first.itemView.getBackground());
    }

    @Test
    public void dragsOnlyUpAndDownAndTellsRowsOfDrag() throws Exception {
        rows();
        ItemTouchHelper.Callback callback = callback();
        // Rows can only be dragged up or down; swipe directions are 0, so no swipe is allowed.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0),
                callback.getMovementFlags(rv, row(0)));
        // Only the drag state highlights a row; a swipe state leaves its background empty.
        callback.onSelectedChanged(row(0), ItemTouchHelper.ACTION_STATE_SWIPE);
        assertNull(row(0).itemView.getBackground());
        callback.onSelectedChanged(row(0), ItemTouchHelper.ACTION_STATE_DRAG);
        assertNotNull(row(0).itemView.getBackground());
        callback.clearView(rv, row(0));
        assertNull(row(0).itemView.getBackground());
        // clearView must also cope with a holder that is not the adapter's own; the test passes if
        // this does not throw.
        callback.clearView(rv, new RecyclerView.ViewHolder(new View(activity)) { });
    }
}
