/*
 * Receives each row move during a drag, as two positions.
 */
package app.files.drag;

/**
 * The adapter's side of a drag: DragTouchCallback hands it each move of a row.
 */
public interface ItemTouchAdapter {
    void onItemMove(int fromPosition, int toPosition);

}
