/*
 * Mutable state of a row; the checkbox writes selected directly.
 */
package app.files;

/**
 * One row of DragActivity's list.
 */
public class DragItem {

    public String name;
    public boolean selected;
}
