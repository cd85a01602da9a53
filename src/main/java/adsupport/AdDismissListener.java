/*
 * A single-method callback for the end of a full-screen ad.
 */
package adsupport;

/**
 * Told when a full-screen ad has been dismissed.
 */
public interface AdDismissListener {
    void onAdDismissed();
}
