/*
 * Adds nothing to app.gesture.GestureListener; the constructor hands the RecyclerView straight to
 * the superclass, where all the behaviour lives.
 */
package gesture;

import androidx.recyclerview.widget.RecyclerView;

/** The grid gesture listener (app.gesture.GestureListener) under the name the Saved and Split tabs use. */
public class GestureListener extends app.gesture.GestureListener {

    public GestureListener(RecyclerView recyclerView) {
        super(recyclerView);
    }
}
