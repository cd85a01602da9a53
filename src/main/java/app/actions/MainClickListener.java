/*
 * Click handler for the main screen whose action is chosen by the position given at construction.
 * Positions 4 to 7 and any other value open a store page for a fixed package. Positions 2 and 3
 * close the activity's progress dialog. Position 1 opens the app or screen that matches the
 * selected tab, or offers an install snackbar. Position 0 asks the update service to finish an
 * update. The snackbars built here reuse this class with positions 4 to 7 as their install
 * actions, so both paths depend on those numbers.
 */
package app.actions;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import app.download.DownloadConfig;
import app.util.AppUtils;
import appupdate.AppUpdateClient;
import appupdate.UpdateServiceClient;
import appupdate.UpdateTask;
import errors.ApiFailure;
import service.UpdateService;
import taskapi.TaskSource;
import taskutil.TaskFactory;
import updatelogging.PlayLogger;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

public final class MainClickListener implements View.OnClickListener {

    private final int position;
    private final MainActivity activity;

    public MainClickListener(MainActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The default label comes first but only catches values that have no case, such as 7,
        // which the install snackbar of tab 1 passes.
        switch (position) {
                // install whatsapp messenger
            default:
                activity.getClass();
                AppUtils.openPlayStore(activity, "com.whatsapp");
                break;
                // install twitter
            case 6:
                activity.getClass();
                AppUtils.openPlayStore(activity, "com.twitter.android");
                break;
                // install instagram threads
            case 5:
                activity.getClass();
                AppUtils.openPlayStore(activity, "com.instagram.barcelona");
                break;
                // install instagram
            case 4:
                activity.getClass();
                AppUtils.openPlayStore(activity, "com.instagram.android");
                break;
                // close the dialog and move the app to the background
            case 3:
                // skipFocusCheck is set before the null check, so it holds even when no dialog
                // exists. The task moves to the back only if a dialog was present, and the
                // reference is cleared so a later click finds none.
                activity.skipFocusCheck = true;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                    activity.progressDialog = null;
                    activity.moveTaskToBack(true);
                }
                break;
            case 2:
                // Unlike position 3, the dialog reference is kept after dismiss and the task stays
                // in front.
                activity.skipFocusCheck = false;
                if (activity.progressDialog != null) {
                    activity.progressDialog.dismiss();
                }

                break;
                // open target application
            case 1:
                Intent launchIntent;
                // Each tab maps to a target. Tab 5 opens VideoSplitterActivity. Tabs 4 to 2 each
                // launch one fixed package or, if it is not installed, show a 4000 ms snackbar
                // whose install action reopens this listener at position 6, 5 or 4. Tab 1 picks
                // among the messaging apps, and tab 0 moves the pager to page 1 with animation.
                // Other tab indexes do nothing.
                switch (((TabLayout) activity.binding.tabs).getSelectedTabPosition()) {
                    case 5:
                        activity.startActivity(new Intent(activity, VideoSplitterActivity.class));
                        break;
                    case 4:
                        if (AppUtils.isPackageInstalled(activity, "com.twitter.android")) {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.twitter.android");
                            if (launchIntent != null) activity.startActivity(launchIntent);
                        } else {
                            final Snackbar publishSnackbar = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, activity.getResources().getString(R.string.unsupported_platform, "Twitter (\uD835\uDD4F)"), 4000);
                            publishSnackbar.setAction(R.string.install, new MainClickListener(activity, 6));
                            publishSnackbar.show();
                        }
                        break;
                    case 3:
                        if (AppUtils.isPackageInstalled(activity, "com.instagram.barcelona")) {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.barcelona");
                            if (launchIntent != null) activity.startActivity(launchIntent);
                        } else {
                            final Snackbar publishSnackbar = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, activity.getResources().getString(R.string.unsupported_platform, "Threads"), 4000);
                            publishSnackbar.setAction(R.string.install, new MainClickListener(activity, 5));
                            publishSnackbar.show();
                        }
                        break;
                    case 2:
                        if (AppUtils.isPackageInstalled(activity, "com.instagram.android")) {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.instagram.android");
                            if (launchIntent != null) activity.startActivity(launchIntent);
                        } else {
                            final Snackbar publishSnackbar = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, activity.getResources().getString(R.string.unsupported_platform, "Instagram"), 4000);
                            publishSnackbar.setAction(R.string.install, new MainClickListener(activity, 4));
                            publishSnackbar.show();
                        }
                        break;
                    case 1:
                        // With installedCount 0 the install snackbar is shown and the method
                        // returns. With 2 a bottom sheet lets the user choose, and the choice goes
                        // to LaunchAppListener. Otherwise the whatsAppInstalled or
                        // businessInstalled flag picks the one package to launch, and with neither
                        // set nothing happens. For example, installedCount 1 with only
                        // businessInstalled true launches com.whatsapp.w4b.
                        if(DownloadConfig.installedCount == 0) {
                            final Snackbar publishSnackbar = Snackbar.make((CoordinatorLayout) activity.binding.coordinatorLayout, activity.getResources().getString(R.string.unsupported_platform, "WhatsApp"), 4000);
                            publishSnackbar.setAction(R.string.install, new MainClickListener(activity, 7));
                            publishSnackbar.show();
                            return;
                        }
                        else if(DownloadConfig.installedCount == 2) {
                            final ShareOptionsDialogFragment dialog = ShareOptionsDialogFragment.newInstance(activity.nativeAdLoader, false);
                            dialog.shareCallback = new LaunchAppListener(activity);
                            dialog.show(activity.getSupportFragmentManager(), "ActionBottomDialog");
                        } else if(DownloadConfig.whatsAppInstalled) {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                            if (launchIntent != null) activity.startActivity(launchIntent);
                        } else if(DownloadConfig.businessInstalled) {
                            launchIntent = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp.w4b");
                            if (launchIntent != null) activity.startActivity(launchIntent);
                        }
                        break;
                    case 0:
                        ((ViewPager2)activity.binding.pager).setCurrentItem(1, true);
                        break;
                }
                break;
                // complete a downloaded in-app update
            case 0:
                final AppUpdateClient updateManager = activity.updateManager;
                // Nothing happens when updateManager is null.
                if (updateManager != null) {
                    String packageName = updateManager.context.getPackageName();
                    UpdateServiceClient updateService = updateManager.serviceClient;
                    UpdateService serviceConnection = updateService.service;
                    // Without a service connection, error code -9 is logged under the PlayCore tag
                    // when level 6 is loggable. A failed task is then created but not kept, so the
                    // click has no visible effect.
                    if (serviceConnection == null) {
                        Object[] errorArgs = {-9};
                        PlayLogger logger = UpdateServiceClient.logger;
                        logger.getClass();
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", errorArgs));
                        }
                        TaskFactory.failed(new ApiFailure(-9, 1));
                    } else {
                        Object[] logArgs = {packageName};
                        UpdateServiceClient.logger.info("completeUpdate(%s)", logArgs);
                        // Both tasks share one TaskSource. The outer task, built with 2, is posted
                        // to the service handler and wraps the inner complete request for this
                        // package, built with 1, so that request starts from the handler's thread.
                        TaskSource taskSource = new TaskSource();
                        UpdateTask completeRequest = new UpdateTask(updateService, taskSource, taskSource, packageName, 1);
                        UpdateTask bindRequest = new UpdateTask(serviceConnection, taskSource, taskSource, completeRequest, 2);
                        serviceConnection.handler().post(bindRequest);
                    }
                }
                break;
        }
    }
}
