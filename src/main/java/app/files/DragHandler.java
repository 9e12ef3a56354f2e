/*
 * Turns a finger press on a row's handle into a drag request for that row, through the DragStarter
 * it is given.
 */
package app.files;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.files.drag.DragStarter;

/**
 * Touch listener of each row's drag handle: a press asks the DragStarter to drag that row. The
 * handle's tag holds its row's view holder.
 */
public class DragHandler implements View.OnTouchListener {

    public DragStarter dragStarter;

    public DragHandler(DragStarter dragStarter) {
        this.dragStarter = dragStarter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the first touch of a gesture starts the drag; moves and lifts are left for the drag
        // to handle.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN)
            dragStarter.startDrag((RecyclerView.ViewHolder) view.getTag());
        // Returning false leaves the event unconsumed, so the handle's normal touch handling still
        // runs.
        return false;
    }
}
