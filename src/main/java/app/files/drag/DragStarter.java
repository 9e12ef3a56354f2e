/*
 * Callback used to begin dragging a given RecyclerView row.
 */
package app.files.drag;

import androidx.recyclerview.widget.RecyclerView;

public interface DragStarter {
    void startDrag(RecyclerView.ViewHolder holder);

}
