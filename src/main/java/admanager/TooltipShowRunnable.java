/*
 * Shows the builder's tooltip in the container against the anchor's bounds, measured when this
 * runs. Before layout the anchor's size is zero and the bounds shrink to a point.
 */
package admanager;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import tooltip.TooltipView;
import tooltipbuilder.TooltipBuilder;

/**
 * Kind 21: shows the built tooltip in the container, pointing at the builder's view as it is laid
 * out in the window now.
 */
public final class TooltipShowRunnable implements Runnable {
    public final TooltipBuilder builder;
    public final int kind;
    public final ViewGroup container;

    public TooltipShowRunnable(TooltipBuilder builder, int kind, ViewGroup container) {
        this.builder = builder;
        this.kind = kind;
        this.container = container;
    }

    @Override
    public void run() {
        View target = (View) builder.rootView;
        int[] location = new int[2];
        target.getLocationInWindow(location);
        // Window coordinates give the anchor's bounds: at (40, 100) with size 200×50, the
        // rectangle is left 40, top 100, right 240, bottom 150.
        Rect rect = new Rect(location[0], location[1], location[0] + target.getWidth(), location[1] + target.getHeight());
        ((TooltipView) builder.tooltipView).show(container, rect);
    }
}
