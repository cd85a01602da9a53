/*
 * Running it only clears the openedFromUrl flag on the MainActivity it was given. The kind value
 * is stored with it, but run never reads it.
 */
package tooltipbuilder;

import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Kind 15: runs 2 s after MainActivity handled a link it was opened with, and lets the clipboard
 * offer run again.
 */
public final class DelayedActivityTask implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedActivityTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        ((MainActivity) target).openedFromUrl = false;
    }
}
