package app.drag;

/**
 * Marks a list row that can be dragged to a new place (the rows of the merge list).
 */
public interface DraggableHolder {
}
