/*
 * Adds nothing of its own. It only forwards kind and target, so a click follows DelayedRunnable's
 * switch.
 */
package widgets;

import util.DelayedRunnable;

/**
 * The toolbar back arrow of the video player (kind 14) and the X help screen (kind 15); the
 * handler is util.DelayedRunnable.
 */
public class ActionClickListener extends DelayedRunnable {

    public ActionClickListener(int kind, Object target) {
        super(kind, target);
    }
}
