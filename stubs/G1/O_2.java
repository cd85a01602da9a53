// Stand-in for androidx.recyclerview RecyclerView.ItemDecoration under its short name; reached by no job.
package G1;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class O_2 extends RecyclerView.ItemDecoration {
    /** onDrawOver. */
    public void h(Canvas canvas, RecyclerView recyclerView) {
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        h(canvas, parent);
    }
}
