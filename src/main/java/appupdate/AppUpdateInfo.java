/*
 * Wraps the Play AppUpdateInfo and forwards its availability, install status and allowed-type
 * checks. It adds a flowStarted flag that callers set themselves.
 */
package appupdate;

import com.google.android.play.core.appupdate.AppUpdateOptions;

/**
 * The update state the Play Store reported, with the app's mark that its flow was started.
 */
public final class AppUpdateInfo {
    public final com.google.android.play.core.appupdate.AppUpdateInfo info;
    /**
     * Starts false; callers set it to record that a flow was begun for this info.
     */
    public boolean flowStarted;

    public AppUpdateInfo(com.google.android.play.core.appupdate.AppUpdateInfo info) {
        this.info = info;
    }

    /** 1 = not available, 2 = available, 3 = an update flow is in progress. */
    public int updateAvailability() {
        return info.updateAvailability();
    }

    /** InstallStatus, e.g. 11 = downloaded. */
    public int installStatus() {
        return info.installStatus();
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        // Asks whether the update type in options, immediate or flexible, may be started for this
        // info.
        return info.isUpdateTypeAllowed(options);
    }
}
