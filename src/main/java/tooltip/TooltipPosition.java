/*
 * TooltipView uses it to choose the arrow side, its padding and the bubble's place.
 */
package tooltip;

/**
 * Where the tooltip stands relative to the view it points at.
 */
public enum TooltipPosition {
    LEFT, RIGHT, TOP, BOTTOM
}
