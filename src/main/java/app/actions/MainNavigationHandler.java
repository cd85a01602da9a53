package app.actions;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Install-state listener of the main activity's flexible in-app update.
 */
public final class MainNavigationHandler implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public MainNavigationHandler(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Install-state listener of a flexible update: once the update is downloaded, the activity
     * offers to install it.
     */
    @Override
    public void onStateUpdate(InstallState state) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showInstallSnackbar();
        }
    }
}
