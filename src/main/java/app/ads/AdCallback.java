/*
 * Maps the generic ad-dismissed event onto refreshList(), so implementers only write that one
 * method.
 */
package app.ads;

import adsupport.AdDismissListener;

/**
 * The splitter's ad-dismissed callback: refreshList() runs when the full-screen ad is dismissed.
 */
public interface AdCallback extends AdDismissListener {
    void refreshList();

    @Override
    default void onAdDismissed() {
        refreshList();
    }
}
