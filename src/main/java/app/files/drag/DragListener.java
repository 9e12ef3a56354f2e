package app.files.drag;

/**
 * View holders that implement this are sent onDragStart by DragTouchCallback when a drag starts,
 * and onDragEnd once it finishes.
 */
public interface DragListener {
    void onDragEnd();

    void onDragStart();

}
