/*
 * Holds the view a tooltip points at and a new TooltipView to be set up. Another class reads these
 * fields later. The constructor never sets anchorView, so it stays null until a caller assigns it.
 */
package tooltipbuilder;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.measurement.x_2;

import tooltip.TooltipView;

/**
 * Builds a tooltip pointing at a view: {@code rootView} is the view pointed at, {@code anchorView}
 * an optional container to show it in (null: the window's decor view), {@code tooltipView} the
 * bubble to set up.
 */
public final class TooltipBuilder {
    public final Object tooltipView;
    public final Object rootView;
    public Object anchorView;

    public TooltipBuilder(x_2 tooltipContext, View target) {
        Object host = tooltipContext.b;
        // The bubble uses the Activity held in the x_2's b field when there is one; otherwise it
        // uses the context of the view being pointed at.
        Context context = host instanceof Activity ? (Activity) host : target.getContext();
        this.tooltipView = new TooltipView(context);
        this.rootView = target;
    }
}
