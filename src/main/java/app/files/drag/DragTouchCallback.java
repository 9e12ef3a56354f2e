/*
 * Bridges ItemTouchHelper gestures to an ItemTouchAdapter: vertical drags become onItemMove calls
 * with source and target positions, swipes do nothing, and holders implementing DragListener are
 * told when a drag starts and ends.
 */
package app.files.drag;

import androidx.recyclerview.widget.ItemTouchHelper;

import androidx.recyclerview.widget.RecyclerView;

public class DragTouchCallback extends ItemTouchHelper.Callback {

    public ItemTouchAdapter adapter;

    public DragTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    // Rows are dragged up and down; swiping is off.
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning true accepts the move, so the helper keeps tracking the row from its new
        // position.
        adapter.onItemMove(viewHolder.getAdapterPosition(), target.getAdapterPosition());
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    // Called when a row starts being dragged
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        super.onSelectedChanged(viewHolder, actionState);
        // On release this also runs with ACTION_STATE_IDLE and a null holder; the state check and
        // the instanceof test both skip that call.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder instanceof DragListener)
            ((DragListener) viewHolder).onDragStart();
    }

    // Called when the drag of a row has finished
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        if (viewHolder instanceof DragListener)
            ((DragListener) viewHolder).onDragEnd();
    }

}
