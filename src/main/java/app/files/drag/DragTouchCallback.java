package app.files.drag;

import a.p.e.n;

import androidx.recyclerview.widget.RecyclerView;

public class DragTouchCallback extends n.d {

    public ItemTouchAdapter adapter;

    public DragTouchCallback(ItemTouchAdapter adapter) {
        this.adapter = adapter;
    }

    // Called when the drag of a row has finished
    @Override
    public void a(RecyclerView recyclerView, RecyclerView.d0 viewHolder) {
        super.a(recyclerView, viewHolder);
        // The default handling runs first. Only holders that implement DragListener are then told;
        // any other holder is left alone.
        if (viewHolder instanceof DragListener)
            ((DragListener) viewHolder).onDragEnd();
    }

}
