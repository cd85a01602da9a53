/*
 * Gathers many unrelated callbacks into one class whose behaviour depends on the object in target
 * and, for two methods, on the mode number. Most callbacks cast target to the type they expect and
 * forward the call to it. The larger ones act on an activity directly: they handle a storage
 * permission result, run the video selection action mode with delete, share, merge, split and
 * loop, and apply window insets to an app bar or bar. Others run crash handling under a lock and
 * set up a connection pool with its settings. The constructor chosen fixes target, so an instance
 * works only with the callbacks that match it.
 */
package app.parcel;

import registry.TaskCallback;
import app.common.ConsentState;

import viewcompat.InsetsListener;
import viewcompat.ViewCompatHelper;
import viewcompat.WindowInsetsWrapper;

import analytics.AnalyticsContext;
import analytics.NetworkCallback;
import analytics.NetworkResponseHandler;
import analytics.SettingState;
import analytics.SettingStates;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.FileProvider;

import app.actions.ConsentResultHandler;
import app.actions.DismissDialogListener;
import app.actions.ShareCallback;
import app.actions.ShareOptionsDialogFragment;

import api.FailureListener;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.bl;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

import concurrent.TaskScheduler;

import connection.ConnectionObserver;
import connection.ConnectionSettings;

import downloads.DownloadInfo;

import android.view.Menu;

import pool.ConnectionPoolImpl;

import reporting.CrashHandlerCore;
import reporting.TaskUtils;
import reporting.UncaughtExceptionTask;

import app.actions.ShareTargetCallback;

import settings.SettingsProvider;

import status.ConnectionStatus;

import tasks.PendingTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import bindings.CautionDialogBinding;

/**
 * Each instance serves only the interfaces whose casts of target succeed. Calling any other method
 * fails with ClassCastException.
 */
public final class ActionCallbacks implements ConnectionFailedListener, TaskCallback, adcallbacks.AdLoadListener, adcallbacks.AdCallback, NetworkCallback, InsetsListener, inject.ValueProvider, androidx.activity.result.ActivityResultCallback, androidx.appcompat.view.ActionMode.Callback {

    /**
     * The mode is read only by provide and onApplyWindowInsets. The constructors set it to 4, 5,
     * 18 or 19, or to any value passed in.
     */
    public int mode;
    public final Object target;

    /**
     * Delegates with 5 idle connections, a 5-minute keep-alive, the default scheduler and
     * observer, and certificateId 0.
     */
    public ActionCallbacks(int statusId, int splashScreenId, int appIconId, int splashBackgroundColorId, boolean fullscreen, boolean isAlternativeLogo, routing.RouteStore kotlinFunction
    ) {
        this(5, 5L, TimeUnit.MINUTES, TaskScheduler.INSTANCE, ConnectionObserver.DEFAULT, statusId, splashScreenId, appIconId, splashBackgroundColorId, 0, fullscreen, isAlternativeLogo, kotlinFunction);
        this.mode = 19;
    }

    public ActionCallbacks(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit, TaskScheduler taskRunner, ConnectionObserver connectionListener, int statusId, int splashScreenId, int appIconId, int splashBackgroundColorId, int certificateId, boolean fullscreen, boolean isAlternativeLogo, routing.RouteStore kotlinFunction
    ) {
        // The delegated constructor stores the pool as target and sets mode 19.
        this(createPool(maxIdleConnections, keepAliveDuration, timeUnit, taskRunner, connectionListener, statusId, splashScreenId, appIconId, splashBackgroundColorId, certificateId, fullscreen, isAlternativeLogo, kotlinFunction));
        this.mode = 19;
    }

    // The argument checks must run before the pool is built, so they live outside the constructor.
    private static ConnectionPoolImpl createPool(int maxIdleConnections, long keepAliveDuration, TimeUnit timeUnit, TaskScheduler taskRunner, ConnectionObserver connectionListener, int statusId, int splashScreenId, int appIconId, int splashBackgroundColorId, int certificateId, boolean fullscreen, boolean isAlternativeLogo, routing.RouteStore kotlinFunction
    ) {
        // Each reference argument is checked before anything is built. The route store is reported
        // under the name routeDatabase.
        intrinsics.KotlinIntrinsics.checkNotNull(timeUnit, "timeUnit");
        intrinsics.KotlinIntrinsics.checkNotNull(taskRunner, "taskRunner");
        intrinsics.KotlinIntrinsics.checkNotNull(connectionListener, "connectionListener");
        intrinsics.KotlinIntrinsics.checkNotNull(kotlinFunction, "routeDatabase");
        // The pool and its ConnectionSettings share the same taskRunner. The remaining ints and
        // flags go only to the settings.
        return new ConnectionPoolImpl(taskRunner, maxIdleConnections, keepAliveDuration, timeUnit, connectionListener, new ConnectionSettings(taskRunner, statusId, splashScreenId, appIconId, splashBackgroundColorId, certificateId, fullscreen, isAlternativeLogo, kotlinFunction));
    }

    /**
     * Callers pick the mode and target directly, so they must pair a target type with the
     * callbacks that will cast it.
     */
    public ActionCallbacks(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    public ActionCallbacks(AnalyticsContext context) {
        this.mode = 5;
        this.target = context;
    }

    public ActionCallbacks(downloads.FetchDatabaseManagerWrapper fetchDatabaseManagerWrapper) {
        this.mode = 18;
        // The null check runs before the field is assigned, so a null wrapper never gets stored.
        intrinsics.KotlinIntrinsics.checkNotNullParameter(fetchDatabaseManagerWrapper, "fetchDatabaseManagerWrapper");
        this.target = fetchDatabaseManagerWrapper;
    }

    public ActionCallbacks(ConnectionPoolImpl pool) {
        this.mode = 19;
        this.target = pool;
    }


    /**
     * TextUtils.isEmpty is true for null as well as "". So null, "" and any input of two or more
     * characters, for example "ab", become UNINITIALIZED. Only a single character such as "x" is
     * mapped through SettingStates.fromChar. The result gets mode 4.
     */
    public static ActionCallbacks fromSingleChar(String input) {
        SettingState priority = (TextUtils.isEmpty(input) || input.length() > 1) ? SettingState.UNINITIALIZED : SettingStates.fromChar(input.charAt(0));
        return new ActionCallbacks(4, priority);
    }

    @Override
    public final void onConnectionFailed(ConnectionStatus t) {
        ((FailureListener) target).onConnectionFailed(t);
    }

    @Override
    public final Object provide() {
        // Mode 1 wraps the source of a registry component. Every other mode asks target, as a
        // ValueProvider, for a value and rejects a null result.
        switch (mode) {
            case 1:
                registry.RegistryComponent component = (registry.RegistryComponent) target;
                return new registry.ComponentWrapper((registry.RegistryComponent) component.source);
            default:
                provided.ProvidedValue value = (provided.ProvidedValue) ((inject.ValueProvider) target).provide();
                if (value == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
                }
                return value;
        }
    }

    @Override
    public final void onAdLoaded(bl ad) {
        ((ConsentResultHandler) (consent.ConsentCallback) target).onResult(ad);
    }

    @Override
    public final void onActivityResult(Object obj) {
        // obj is the Boolean result of the permission request. True only tells the user to press
        // the button again, since the original save is not retried here.
        if (((Boolean) obj).booleanValue()) {
            Toast.makeText((MainActivity) target, "Please click the button again to save the file to gallery", 1).show();
            return;
        }
        // When a rationale is due, a 2-second snackbar explains the refusal. Otherwise a 4-second
        // snackbar offers a SETTINGS action handled by a listener that holds this object.
        if (compat.PermissionCompat.shouldShowRationale((MainActivity) target, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            app.notice.ViewHelper.make((CoordinatorLayout) ((MainActivity) target).binding.coordinatorLayout, "Can't save file to gallery without permission!", 2000).show();
            return;
        }
        app.notice.ViewHelper snackbar = app.notice.ViewHelper.make((CoordinatorLayout) ((MainActivity) target).binding.coordinatorLayout, R.string.resume_caution_message, 4000);
        snackbar.setAction("SETTINGS", new listeners.ActionClickListener(9, this));
        snackbar.show();
    }


    @Override
    public final boolean onActionItemClicked(androidx.appcompat.view.ActionMode mode, MenuItem item) {
        androidx.recyclerview.selection.Selection currentSelection = ((SplitVideosActivity) target).selectionTracker.selection;
        int size = currentSelection.size();
        // Three parallel lists are built: adapter positions, file paths and FileProvider content
        // URIs under the package name plus ".provider". Selected ids whose item resolves to null
        // are skipped in all three, so the lists can be shorter than size.
        ArrayList<Integer> arrayList = new ArrayList<>();
        ArrayList<String> arrayList2 = new ArrayList<>();
        ArrayList arrayList3 = new ArrayList();
        Iterator<Long> it = currentSelection.iterator();

        while (true) {
            if (!it.hasNext()) break;
            long longValue = it.next();
            int position = ((SplitVideosActivity) target).splitAdapter.indexOfId(longValue);
            app.model.VideoItem videoItem = ((SplitVideosActivity) target).splitAdapter.getMediaAt(position);
            if (videoItem == null) continue;

            arrayList.add(position);
            String videoPath = videoItem.path;
            arrayList2.add(videoPath);
            arrayList3.add(FileProvider.getUriForFile((SplitVideosActivity) target, ((SplitVideosActivity) target).getPackageName() + ".provider", new File(videoPath)));
        }

        // The menu id picks the action. An id that matches none of the branches returns false,
        // leaving the event to other handlers.
        int itemId = item.getItemId();
        String videoPath;

        try {
            if (itemId == 2131362200) {
                // DELETE
                CautionDialogBinding inflate = CautionDialogBinding.inflate(((SplitVideosActivity) target).getLayoutInflater());
                String textStr;
                // size counts every selected id, skipped ones included. With 3 ids selected the
                // plural message is formatted with 3.
                if (size == 1) {
                    textStr = ((SplitVideosActivity) target).getResources().getString(R.string.single_delete_caution_message);
                } else {
                    textStr = ((SplitVideosActivity) target).getResources().getString(R.string.multi_delete_caution_message, size);
                }
                ((TextView) inflate.title).setText(R.string.status_delete);
                ((TextView) inflate.message).setText(textStr);
                ((MaterialButton) inflate.confirmButton).setText(R.string.yes);
                ((MaterialButton) inflate.cancelButton).setText(R.string.cancel_caution_message);
                Object obj = target;
                if (((SplitVideosActivity) obj).nativeAdLoader != null) {
                    ((SplitVideosActivity) obj).nativeAdLoader.showAd((TemplateView) inflate.adTemplate);
                }
                app.alert.AlertBuilder builder = new app.alert.AlertBuilder((SplitVideosActivity) target);
                builder.setView(inflate.getRoot());
                androidx.appcompat.app.AlertDialog deleteDialog = builder.create();
                // The dialog is shown first and its buttons are wired afterwards. Confirm receives
                // the positions and paths, and cancel only dismisses the dialog.
                deleteDialog.setCancelable(true);
                deleteDialog.show();

                ((MaterialButton) inflate.cancelButton).setOnClickListener(new DismissDialogListener(deleteDialog, 2));
                ((MaterialButton) inflate.confirmButton).setOnClickListener(new listeners.SelectionClickListener(this, arrayList, arrayList2, deleteDialog, 1));
                return true;

            } else if (itemId == 2131362211) {
                // SHARE
                ((SplitVideosActivity) target).isStopped = false;
                File mediaDir = new File(((SplitVideosActivity) target).videoPath);
                String caption = "";
                // listFiles returns null when videoPath is not a readable directory, so the
                // caption stays empty in that case. When several files match, only the first one
                // listed is read.
                File[] sidecars = mediaDir.listFiles(new filters.ExtensionFilter(5));
                if (sidecars != null && sidecars.length > 0) {
                    caption = app.util.AppUtils.readFileText(sidecars[0].getAbsolutePath());
                }

                ShareOptionsDialogFragment shareDialog = ShareOptionsDialogFragment.newInstance(((SplitVideosActivity) target).nativeAdLoader, true);
                shareDialog.shareCallback = new ShareCallback(this, arrayList, arrayList2, arrayList3, caption);
                shareDialog.show(((SplitVideosActivity) target).getSupportFragmentManager(), "ActionBottomDialog");
                ((SplitVideosActivity) target).selectionTracker.clearSelection();
                Object obj = target;
                if (((SplitVideosActivity) obj).actionMode != null) {
                    ((SplitVideosActivity) obj).actionMode.finish();
                }
                return true;
            }
            // Every path in the selection is passed under "videos" to the merger activity.
            if (itemId == 2131362204) {
                String[] strArr = arrayList2.toArray(new String[0]);
                Bundle bundle = new Bundle();
                bundle.putStringArray("videos", strArr);
                Intent intent = new Intent((SplitVideosActivity) target, VideoMergerActivity.class);
                intent.putExtras(bundle);
                ((SplitVideosActivity) target).startActivity(intent);
                ((SplitVideosActivity) target).selectionTracker.clearSelection();
                return true;

            } else if (itemId == 2131362212) {
                // Only the first selected position is used. An empty list throws
                // IndexOutOfBoundsException here, which the catch below turns into false.
                int intValue = arrayList.get(0);
                Intent intent2 = new Intent((SplitVideosActivity) target, VideoSplitterActivity.class);
                videoPath = Uri.fromFile(
                        new File(((SplitVideosActivity) target).splitAdapter.getMediaAt(intValue).path)
                ).toString();

                intent2.putExtra("mediaUri", videoPath);
                ((SplitVideosActivity) target).startActivity(intent2);
                ((SplitVideosActivity) target).selectionTracker.clearSelection();
                return true;

            } else if (itemId == 2131362203) {
                // Same flow as the branch above, but it opens the looper activity with the first
                // selected video.
                int intValue2 = arrayList.get(0);
                Intent intent2 = new Intent((SplitVideosActivity) target, VideoLooperActivity.class);
                videoPath = Uri.fromFile(
                        new File(((SplitVideosActivity) target).splitAdapter.getMediaAt(intValue2).path)
                ).toString();

                intent2.putExtra("mediaUri", videoPath);
                ((SplitVideosActivity) target).startActivity(intent2);
                ((SplitVideosActivity) target).selectionTracker.clearSelection();
                return true;
            }
            return false;

        } catch (IndexOutOfBoundsException | Resources.NotFoundException e3) {
            e3.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onSynchronized() {
        ConsentState taskState = (ConsentState) target;
        // retryRequestIsInProgress is written under taskState.lock. Readers must hold the same lock to be sure of
        // seeing the change.
        synchronized (taskState.lock) {
            taskState.retryRequestIsInProgress = false;
        }
    }

    @Override
    public final boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Returning true keeps the action mode open without changing the menu.
        return true;
    }

    @Override
    public final void onLogEvent(String str, int i7, Throwable th, byte[] bArr, Map map) {
        ((NetworkResponseHandler) target).onResponse(str, i7, th, bArr, map);
    }

    public final void handleUncaughtException(SettingsProvider settingsDataProvider, Thread thread, Throwable th) {
        CrashHandlerCore handler = (CrashHandlerCore) target;
        // Locking on the handler makes concurrent uncaught exceptions run one at a time.
        synchronized (handler) {
            String str = "Handling uncaught exception \"" + th + "\" from thread " + thread.getName();
            // Level 3 is Log.DEBUG, so the message is built but only logged when debug logging is
            // on for that tag.
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", str, null);
            }
            // The timestamp is taken before the task is queued, so it marks when the exception was
            // handled, not when the task runs.
            long currentTimeMillis = System.currentTimeMillis();
            PendingTask task = handler.worker.submit(new UncaughtExceptionTask(handler, currentTimeMillis, th, thread, settingsDataProvider));
            try {
                // The calling thread blocks until the task finishes. A timeout and any other
                // failure are logged and swallowed, so this method never rethrows.
                TaskUtils.awaitResult(task);
            } catch (TimeoutException unused) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null);
            } catch (Exception e7) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e7);
            }
        }
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        // Mode 7 targets an app bar; every other mode treats target as a bar with adjustable
        // margins.
        switch (this.mode) {
            case 7:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                appBarLayout.getClass();
                WeakHashMap weakHashMap = ViewCompatHelper.viewMap;
                // Without fitsSystemWindows the stored insets become null, which turns drawing
                // off. The setTag, redraw and relayout steps run only when the stored value
                // actually changes.
                WindowInsetsWrapper appliedInsets = appBarLayout.getFitsSystemWindows() ? insets : null;
                if (!Objects.equals(appBarLayout.getTag(), appliedInsets)) {
                    appBarLayout.setTag(appliedInsets);
                    // Drawing is enabled only with a status bar foreground and a top inset over 0.
                    appBarLayout.setWillNotDraw(!(appBarLayout.getStatusBarForeground() != null && appliedInsets != null && appliedInsets.topInset() > 0));
                    appBarLayout.requestLayout();
                }
                return insets;
            default:
                bars.TransientBar bar = (bars.TransientBar) target;
                // Only the bottom, left and right insets are kept, and the top inset is ignored.
                // The insets are returned unconsumed.
                bar.bottomInset = insets.bottomInset();
                bar.leftInset = insets.leftInset();
                ((bars.TransientBar) target).rightInset = insets.rightInset();
                ((bars.TransientBar) target).updateMargins();
                return insets;
        }
    }

    public final void onDownloadInfo(DownloadInfo downloadInfo) {
        intrinsics.KotlinIntrinsics.checkNotNullParameter(downloadInfo, "downloadInfo");
        ((downloads.FetchDatabaseManagerWrapper) target).update(downloadInfo);
    }

    public final boolean hasStoragePermission() {
        // Any non-empty label yields false straight away. Only an empty or null label reaches the
        // settings check.
        if (!TextUtils.isEmpty(((AnalyticsContext) target).label)) {
            return false;
        }
        analytics.SettingsComponent storageHelperClass = ((AnalyticsContext) target).settings;
        // The settings must be initialized before flag 3 is read.
        AnalyticsContext.requireInitialized(storageHelperClass);
        return storageHelperClass.hasFlag(3);
    }

    @Override
    public final boolean onCreateActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        // Returning true lets the action mode start with the inflated menu.
        mode.getMenuInflater().inflate(2131689472, menu);
        return true;
    }

    @Override
    public final void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        Object obj = target;
        // Selection is cleared and actionMode reset only while actionMode is still set. Otherwise
        // nothing changes.
        if (((SplitVideosActivity) obj).actionMode != null) {
            ((SplitVideosActivity) obj).selectionTracker.clearSelection();
            ((SplitVideosActivity) target).actionMode = null;
        }
    }
}
