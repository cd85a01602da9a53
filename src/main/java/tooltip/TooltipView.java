/*
 * Setters store settings in fields; show() measures within the container's width, converts the
 * target to container coordinates, places the bubble with translations and records arrowCenter.
 * onDraw then paints a rounded body plus a triangle at arrowCenter. Padding always reserves
 * arrowHeight on the side facing the target, so the text stays clear of the arrow. hide() runs the
 * exit animation once and removes the view when it ends.
 */
package tooltip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import animation.TooltipAnimator;

/**
 * A text bubble with an arrow pointing at a view. It is added to a container (the window's decor
 * view) by {@link #show}, placed beside the target, faded in, and removed after its duration or
 * on a tap, as set.
 */
public final class TooltipView extends FrameLayout {
    /**
     * Base paddings, set directly; updateArrowRoom adds the arrow room to them, so a change
     * applies at the next setPosition, setArrowHeight or show.
     */
    public int contentPaddingStart;
    public int contentPaddingTop;
    public int contentPaddingEnd;
    public int contentPaddingBottom;
    /**
     * The TextView made in the constructor; setText and setTextColor cast it back.
     */
    public final View contentView;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path bubble = new Path();
    /**
     * Corner radius and arrow size are in pixels, not dp.
     */
    private int corner = 30;
    private int arrowWidth = 15;
    private int arrowHeight = 15;
    private TooltipPosition position = TooltipPosition.BOTTOM;
    private boolean autoHide = true;
    private boolean clickToHide;
    /**
     * Milliseconds before the auto-hide; read only in show, so it must be set before that.
     */
    private long duration = 4000L;
    private TooltipAnimator animator = new TooltipAnimator(400L);
    /**
     * Arrow offset along the bubble's edge; -1 until show computes it, and onDraw centres the
     * arrow while it is negative.
     */
    private int arrowCenter = -1;
    /**
     * Set once hide starts, so a tap and the delayed auto-hide start the exit animation only once.
     */
    private boolean removing;

    public TooltipView(Context context) {
        super(context);
        // FrameLayout skips onDraw by default; this turns drawing on so the bubble is painted.
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        TextView text = new TextView(context);
        text.setTextColor(Color.WHITE);
        // 10 dp of text padding, e.g. 25 px at density 2.5.
        int pad = (int) (10 * context.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        addView(text, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        contentView = text;
        // Applies the default BOTTOM arrow room once at creation.
        updateArrowRoom();
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setCorner(int corner) {
        this.corner = corner;
        invalidate();
    }

    public void setArrowWidth(int arrowWidth) {
        this.arrowWidth = arrowWidth;
        invalidate();
    }

    public void setArrowHeight(int arrowHeight) {
        this.arrowHeight = arrowHeight;
        // arrowHeight changes the padding, so this setter redoes it; corner and arrowWidth only
        // change the drawing, so their setters just invalidate.
        updateArrowRoom();
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    public void setTextColor(int color) {
        ((TextView) contentView).setTextColor(color);
    }

    public void setText(String text) {
        ((TextView) contentView).setText(text);
    }

    public void setClickToHide(boolean clickToHide) {
        this.clickToHide = clickToHide;
    }

    public void setPosition(TooltipPosition position) {
        this.position = position;
        updateArrowRoom();
    }

    public void setTooltipAnimation(TooltipAnimator animator) {
        this.animator = animator;
    }

    /** Leaves room for the arrow on the side that faces the target. */
    private void updateArrowRoom() {
        // Example: BOTTOM with arrowHeight 15 and zero base paddings gives top padding 15, the
        // strip where the arrow points up at the target.
        setPadding(contentPaddingStart + (position == TooltipPosition.RIGHT ? arrowHeight : 0),
                contentPaddingTop + (position == TooltipPosition.BOTTOM ? arrowHeight : 0),
                contentPaddingEnd + (position == TooltipPosition.LEFT ? arrowHeight : 0),
                contentPaddingBottom + (position == TooltipPosition.TOP ? arrowHeight : 0));
    }

    /** Adds the tooltip to the container and points it at target, given in window coordinates. */
    public void show(ViewGroup container, Rect target) {
        // Recomputed here because the base paddings may have changed since the last setter.
        updateArrowRoom();
        int[] origin = new int[2];
        container.getLocationInWindow(origin);
        Rect rect = new Rect(target);
        // Subtracting the container's own window position moves the target into container
        // coordinates.
        rect.offset(-origin[0], -origin[1]);
        int width = container.getWidth();
        // At most the container's width, or a large size that still fits a MeasureSpec while the
        // container has width 0; height is unconstrained.
        measure(MeasureSpec.makeMeasureSpec(width > 0 ? width : Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        float x;
        float y;
        if (position == TooltipPosition.TOP || position == TooltipPosition.BOTTOM) {
            // Centred on the target but kept inside the container: width 1080, w 400 and target
            // centre 1000 give x = min(800, 680) = 680 and arrowCenter 320.
            x = Math.max(0, Math.min(rect.centerX() - w / 2f, width - w));
            y = position == TooltipPosition.TOP ? rect.top - h : rect.bottom;
            arrowCenter = (int) (rect.centerX() - x);
        } else {
            // LEFT puts the bubble's right edge on the target's left, RIGHT its left edge on the
            // target's right, and the bubble is centred vertically.
            x = position == TooltipPosition.LEFT ? rect.left - w : rect.right;
            y = rect.centerY() - h / 2f;
            arrowCenter = (int) (rect.centerY() - y);
        }
        // Added first; the translations then offset it from the container's top-left corner.
        container.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setTranslationX(x);
        setTranslationY(y);
        animator.animateEnter(this);
        if (clickToHide) {
            // A tap anywhere on the bubble hides it.
            setOnClickListener(v -> hide());
        }
        if (autoHide) {
            // Posted on this view; hide's guards make it do nothing if the bubble is already
            // leaving or gone.
            postDelayed(this::hide, duration);
        }
    }

    public void hide() {
        // Not shown yet, already removed or already leaving: nothing to do.
        if (removing || getParent() == null) {
            return;
        }
        removing = true;
        // Removal waits for the exit animation's end callback and happens only if the parent is
        // still a ViewGroup then.
        animator.animateExit(this, () -> {
            if (getParent() instanceof ViewGroup) {
                ((ViewGroup) getParent()).removeView(this);
            }
        });
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        // The body is the view minus the arrow strip on the target side, matching the padding
        // updateArrowRoom set.
        RectF body = new RectF(position == TooltipPosition.RIGHT ? arrowHeight : 0, position == TooltipPosition.BOTTOM ? arrowHeight : 0,
                w - (position == TooltipPosition.LEFT ? arrowHeight : 0), h - (position == TooltipPosition.TOP ? arrowHeight : 0));
        bubble.reset();
        bubble.addRoundRect(body, corner, corner, Path.Direction.CW);
        float half = arrowWidth / 2f;
        if (position == TooltipPosition.TOP || position == TooltipPosition.BOTTOM) {
            // Keeps the arrow base clear of the rounded corners: with w 400, corner 30 and
            // arrowWidth 15, c stays within 37.5 to 362.5.
            float c = arrowCenter < 0 ? w / 2f : Math.max(corner + half, Math.min(arrowCenter, w - corner - half));
            // The triangle's base sits on the body edge facing the target and its tip on the
            // view's outer edge, arrowHeight away.
            float edge = position == TooltipPosition.TOP ? body.bottom : body.top;
            float tip = position == TooltipPosition.TOP ? h : 0;
            bubble.moveTo(c - half, edge);
            bubble.lineTo(c, tip);
            bubble.lineTo(c + half, edge);
        } else {
            float c = arrowCenter < 0 ? h / 2f : Math.max(corner + half, Math.min(arrowCenter, h - corner - half));
            float edge = position == TooltipPosition.LEFT ? body.right : body.left;
            float tip = position == TooltipPosition.LEFT ? w : 0;
            bubble.moveTo(edge, c - half);
            bubble.lineTo(tip, c);
            bubble.lineTo(edge, c + half);
        }
        // Body and arrow share one Path, so a single fill draws both in the paint's colour.
        bubble.close();
        // Children are drawn after onDraw, so the text lies over the bubble.
        canvas.drawPath(bubble, paint);
        super.onDraw(canvas);
    }
}
