/*
 * Finishes the owner Activity when run, after a shared file is saved. kind is stored but never
 * consulted.
 */
package app.task;

import android.app.Activity;

/**
 * Runs once a shared file has been saved; kind 29 closes the SaveToCollection screen that
 * received the share.
 */
public final class ScanCallback implements Runnable {
    public final int kind;
    public final Object owner;

    public ScanCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void run() {
        // owner must be an Activity; anything else throws ClassCastException here.
        Activity activity = (Activity) owner;
        // Skips finish() when the Activity is already finishing, so running this a second time
        // does nothing.
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }
}
