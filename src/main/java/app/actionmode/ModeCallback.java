package app.actionmode;

/**
 * The host of a tab's delete confirmation (DialogConfirmClickListener modes 1 and 2).
 */
public interface ModeCallback {
}
