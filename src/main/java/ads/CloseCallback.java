/*
 * Maps the generic ad-dismissed event onto closeActivity(), so implementers only write that one
 * method.
 */
package ads;

import adsupport.AdDismissListener;

/**
 * The looper's ad-dismissed callback: closeActivity() runs when the full-screen ad is dismissed.
 */
public interface CloseCallback extends AdDismissListener {
    void closeActivity();

    @Override
    default void onAdDismissed() {
        closeActivity();
    }
}
