package app.files.drag;

/**
 * View holders that implement this are sent onDragEnd by DragTouchCallback once a drag finishes.
 */
public interface DragListener {
    void onDragEnd();

    void onDragStart();

}
