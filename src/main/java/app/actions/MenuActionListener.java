/*
 * Builds and handles the options menu of several screens in one class. c inflates the menu
 * resource for the screen and sets item visibility from that screen's current state; a dispatches
 * the selected item and returns whether it was handled. kind and target are fixed at construction,
 * and both methods switch on kind the same way, casting target to that screen's activity or
 * fragment, so a mismatched pair throws ClassCastException. Several branches pass this listener on
 * to ActionCallback, ShareDispatcher or AllItemsConfirmListener, which can reach the same target
 * through it when their step finishes.
 */
package app.actions;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import ads.NativeAdLoader;
import app.analytics.Analytics;
import app.util.AppUtils;
import filters.ExtensionFilter;
import app.callbacks.ActionCallback;
import app.dialogs.AllItemsConfirmListener;
import app.fragments.DownloadFragment;
import app.fragments.SavedFragment;
import app.fragments.SplitFragment;
import app.fragments.StatusesFragment;
import app.fragments.ThreadsFragment;
import app.fragments.TweetFragment;
import files.FileUtils;
import app.text.PathUtils;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import com.veldenix.phirke.statussaverplus.InstaHelpActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;
import com.veldenix.phirke.statussaverplus.ThreadsHelpActivity;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;
import com.veldenix.phirke.statussaverplus.XHelpActivity;

import java.io.File;
import java.util.ArrayList;

import m.E1_2;
import org.greenrobot.eventbus.EventBus;

// Options menu shared by several screens; kind selects the screen that target belongs to.
public final class MenuActionListener implements P.q_2 {
    /**
     * In a, values 0 to 10 each have a branch and any other value reaches the TweetFragment
     * branch; in c, only 0 to 5 and 7 to 9 inflate a menu.
     */
    public final int kind;
    /**
     * The screen object itself; its class must match kind.
     */
    public final Object target;

    public MenuActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    // Inflates the menu of the screen selected by kind.
    @Override
    public final void c(Menu menu, MenuInflater menuInflater) {
        int kind = this.kind;
        // Read only by case 9, where it becomes false unless the fragment is showing its
        // permission prompt.
        boolean visible = true;
        Object target = this.target;
        switch (kind) {
            case 0:
                menuInflater.inflate(R.menu.player_menu, menu);
                // Delete is visible only when the viewer's showingFrom is 0; any other value hides
                // it.
                menu.findItem(R.id.delete).setVisible(((ImageViewerActivity) target).showingFrom == 0);
                return;
            case 1:
                menuInflater.inflate(R.menu.gmenu, menu);
                return;
            case 2:
                menuInflater.inflate(R.menu.ps_menu, menu);
                VideoLooperActivity videoLooperActivity = (VideoLooperActivity) target;
                // Keeping the item on the activity lets the activity change its visibility outside
                // this callback; it starts hidden while videoFile is null.
                videoLooperActivity.menuItem = menu.findItem(R.id.help);
                if (videoLooperActivity.videoFile == null) {
                    videoLooperActivity.menuItem.setVisible(false);
                }
                return;
            case 3:
                menuInflater.inflate(R.menu.ps_menu, menu);
                VideoMergerActivity videoMergerActivity = (VideoMergerActivity) target;
                videoMergerActivity.menuItem = menu.findItem(R.id.help);
                ArrayList arrayList = videoMergerActivity.videoPaths;
                // A null list and an empty list both hide the item.
                if (arrayList == null || arrayList.isEmpty()) {
                    videoMergerActivity.menuItem.setVisible(false);
                    return;
                }
                return;
            case 4:
                menuInflater.inflate(R.menu.player_menu, menu);
                MenuItem findItem = menu.findItem(R.id.delete);
                // Screenshot is shown only on API level 26 and above; delete follows showingFrom
                // as in case 0.
                menu.findItem(R.id.screenshot).setVisible(Build.VERSION.SDK_INT >= 26);
                findItem.setVisible(((VideoPlayerActivity) target).showingFrom == 0);
                return;
            case 5:
                menuInflater.inflate(R.menu.ps_menu, menu);
                VideoSplitterActivity videoSplitterActivity = (VideoSplitterActivity) target;
                videoSplitterActivity.menuItem = menu.findItem(R.id.help);
                // Same pattern as case 2: the help item stays hidden until a source video file is
                // set.
                if (videoSplitterActivity.sourceVideoFile == null) {
                    videoSplitterActivity.menuItem.setVisible(false);
                    return;
                }
                return;
            case 7:
                // Kinds 7 and 8 share ds_menu; kinds 6, 10 and any other value fall to default and
                // inflate nothing in c.
                menuInflater.inflate(R.menu.ds_menu, menu);
                return;
            case 8:
                menuInflater.inflate(R.menu.ds_menu, menu);
                return;
            case 9:
                menuInflater.inflate(R.menu.sf_menu, menu);
                if (!((StatusesFragment) target).showingPermissionPrompt) {
                    visible = false;
                }
                menu.findItem(R.id.sf_ask_perm).setVisible(visible);
                return;
            default:
                return;
        }
    }

    // Handles a selected item for the screen selected by kind.
    @Override
    public final boolean a(MenuItem menuItem) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                int itemId = menuItem.getItemId();
                if (itemId == R.id.screenshot) {
                    // Deferred by 400 ms on the main looper, so the screenshot step runs after
                    // this callback has returned.
                    new Handler(Looper.getMainLooper()).postDelayed(new ImageViewerRunnable((ImageViewerActivity) target, 2), 400);
                    return true;
                } else if (itemId != R.id.delete) {
                    return false;
                } else {
                    ImageViewerActivity imageViewerActivity = (ImageViewerActivity) target;
                    String imagePath = imageViewerActivity.mediaUri.toString();
                    // Without permission for the path only a short toast is shown, and true is
                    // still returned, so the selection counts as handled.
                    if (!FileUtils.hasPermission(imageViewerActivity, imagePath)) {
                        Toast.makeText(imageViewerActivity, R.string.permission, 0).show();
                        return true;
                    }
                    // The callback receives this listener, whose target is the viewer, so the
                    // delete result can be acted on for the same screen.
                    FileUtils.delete(imageViewerActivity, imagePath, new ActionCallback(6, this));
                    return true;
                }
            case 1:
                // This branch matches a raw resource id; kinds 6, 10 and the default also test a
                // raw id.
                if (menuItem.getItemId() == 2131362210) {
                    SplitVideosActivity splitVideosActivity = (SplitVideosActivity) target;
                    // isStopped is reset before the share dialog opens.
                    splitVideosActivity.isStopped = false;
                    // The caption is read from the folder's first .txt file; listFiles gives null when
                    // videoPath is not a readable directory, and that and an empty result both give
                    // an empty caption. listFiles promises no order.
                    File[] files = new File(splitVideosActivity.videoPath).listFiles(new ExtensionFilter(5));
                    String name = files != null && files.length > 0 ? AppUtils.readFileText(files[0].getAbsolutePath()) : "";
                    // The dialog receives the activity's nativeAdLoader and true; ShareDispatcher
                    // kind 0 receives this listener and the caption read above.
                    ShareOptionsDialogFragment bottomDialog = ShareOptionsDialogFragment.newInstance(splitVideosActivity.nativeAdLoader, true);
                    bottomDialog.shareCallback = new ShareDispatcher(this, 0, name);
                    bottomDialog.show(splitVideosActivity.getSupportFragmentManager(), "ActionBottomDialog");
                    return true;
                }
                return false;
            case 2:
                if (menuItem.getItemId() != R.id.help) {
                    return false;
                }
                VideoLooperActivity videoLooperActivity = (VideoLooperActivity) target;
                // Clearing runs only while the progress overlay is absent or not VISIBLE, so
                // INVISIBLE and GONE both allow it; while it is VISIBLE, a short toast refuses and
                // the selection is left as it is.
                if (videoLooperActivity.progressOverlay == null || videoLooperActivity.progressOverlay.getVisibility() != View.VISIBLE) {
                    videoLooperActivity.clearSelection();
                    return true;
                }
                Toast.makeText(videoLooperActivity, (int) R.string.operation_in_progress, Toast.LENGTH_SHORT).show();
                return true;
            case 3:
                if (menuItem.getItemId() != R.id.help) {
                    return false;
                }
                VideoMergerActivity videoMergerActivity = (VideoMergerActivity) target;
                // Unlike cases 2 and 5, this branch tests contentLayout: when it is VISIBLE the
                // toast refuses; otherwise the whole list is dropped.
                if (videoMergerActivity.contentLayout == null || videoMergerActivity.contentLayout.getVisibility() != View.VISIBLE) {
                    // The list is cleared before notifyDataSetChanged so the adapter rebinds from
                    // the empty list, and the help item is hidden to match c, which hides it for
                    // an empty list.
                    videoMergerActivity.videoPaths.clear();
                    videoMergerActivity.adapter.notifyDataSetChanged();
                    videoMergerActivity.menuItem.setVisible(false);
                    videoMergerActivity.updateEmptyState();
                } else {
                    Toast.makeText(videoMergerActivity, (int) R.string.operation_in_progress, Toast.LENGTH_SHORT).show();
                }
                return true;
            case 4:
                int itemId2 = menuItem.getItemId();
                if (itemId2 == R.id.screenshot) {
                    // Same 400 ms main-looper delay as case 0, here with VideoPlayerRunnable kind
                    // 4.
                    new Handler(Looper.getMainLooper()).postDelayed(new VideoPlayerRunnable((VideoPlayerActivity) target, 4), 400);
                    return true;
                } else if (itemId2 != R.id.delete) {
                    return false;
                } else {
                    final VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) target;
                    String videoPath = videoPlayerActivity.mediaUri.toString();
                    // Same permission check and short toast as case 0, for the video path.
                    if (!FileUtils.hasPermission(videoPlayerActivity, videoPath)) {
                        Toast.makeText(videoPlayerActivity, R.string.permission, 0).show();
                        return true;
                    }
                    // Same delete flow as case 0, with ActionCallback kind 7 instead of 6.
                    FileUtils.delete(videoPlayerActivity, videoPath, new ActionCallback(7, this));
                    return true;
                }
            case 5:
                if (menuItem.getItemId() != R.id.help) {
                    return false;
                }
                VideoSplitterActivity videoSplitterActivity = (VideoSplitterActivity) target;
                if (videoSplitterActivity.progressView == null || videoSplitterActivity.progressView.getVisibility() != View.VISIBLE) {
                    videoSplitterActivity.clearSelection();
                    return true;
                }
                Toast.makeText(videoSplitterActivity, (int) R.string.operation_in_progress, Toast.LENGTH_SHORT).show();
                return true;
            case 6:
                // Kinds 6, 10 and the default test the same raw id, and each passes an Intent for
                // its own help activity to V with null as the second argument.
                if (menuItem.getItemId() != 2131362201) {
                    return false;
                }
                DownloadFragment instaFragment = (DownloadFragment) target;
                instaFragment.V(new Intent(instaFragment.l(), InstaHelpActivity.class), null);
                return true;
            case 7:
                if (menuItem.getItemId() != R.id.d_remove_all) {
                    return false;
                }
                SavedFragment savedFragment = (SavedFragment) target;
                // Cases 7, 8 and 9 build the same binding layout; only the two texts, the two
                // button labels and the confirm handler kind differ.
                E1_2 savedBinding = E1_2.l(savedFragment.m());
                ((TextView) savedBinding.Q).setText(R.string.ds_remove_all);
                ((TextView) savedBinding.M).setText(R.string.ds_remove_all_msg);
                ((MaterialButton) savedBinding.N).setText(R.string.remove);
                ((MaterialButton) savedBinding.O).setText(R.string.cancel);
                // An ad goes into the dialog only when ads are enabled, l() is not null and an ad
                // loader exists; otherwise the dialog shows without one.
                if (savedFragment.prefs.adsEnabled && savedFragment.l() != null) {
                    NativeAdLoader savedAdLoader = savedFragment.adLoader;
                    if (savedAdLoader != null) {
                        savedAdLoader.showAd((TemplateView) savedBinding.c);
                    }
                }
                MaterialAlertDialogBuilder savedBuilder = new MaterialAlertDialogBuilder(savedFragment.P());
                savedBuilder.setView(savedBinding.k());
                AlertDialog savedDialog = savedBuilder.create();
                // The dialog can be dismissed with back or an outside tap as well as with the
                // cancel button.
                savedDialog.setCancelable(true);
                // Button listeners are attached just after show(). Both get this dialog; the
                // confirm listener also gets this listener, whose target leads back to the
                // SavedFragment.
                savedDialog.show();
                ((MaterialButton) savedBinding.O).setOnClickListener(new DismissDialogListener(savedDialog, 5));
                ((MaterialButton) savedBinding.N).setOnClickListener(new AllItemsConfirmListener(this, 3, savedDialog));
                return true;
            case 8:
                if (menuItem.getItemId() != R.id.d_remove_all) {
                    return false;
                }
                SplitFragment splitFragment = (SplitFragment) target;
                // Same dialog as case 7, with the split message, cancel kind 8 and confirm kind 4.
                E1_2 splitBinding = E1_2.l(splitFragment.m());
                ((TextView) splitBinding.Q).setText(R.string.ds_remove_all);
                ((TextView) splitBinding.M).setText(R.string.split_remove_all_msg);
                ((MaterialButton) splitBinding.N).setText(R.string.remove);
                ((MaterialButton) splitBinding.O).setText(R.string.cancel);
                // Same ad conditions as case 7, using the split fragment's prefs and adLoader.
                if (splitFragment.prefs.adsEnabled && splitFragment.l() != null) {
                    NativeAdLoader splitAdLoader = splitFragment.adLoader;
                    if (splitAdLoader != null) {
                        splitAdLoader.showAd((TemplateView) splitBinding.c);
                    }
                }
                MaterialAlertDialogBuilder splitBuilder = new MaterialAlertDialogBuilder(splitFragment.P());
                splitBuilder.setView(splitBinding.k());
                AlertDialog splitDialog = splitBuilder.create();
                splitDialog.setCancelable(true);
                splitDialog.show();
                ((MaterialButton) splitBinding.O).setOnClickListener(new DismissDialogListener(splitDialog, 8));
                ((MaterialButton) splitBinding.N).setOnClickListener(new AllItemsConfirmListener(this, 4, splitDialog));
                return true;
            case 9:
                int itemId3 = menuItem.getItemId();
                if (itemId3 == R.id.sf_ask_perm) {
                    // The selection is passed to Analytics.logEvent with the default EventBus, and
                    // false is returned, so the item still counts as unhandled.
                    Analytics.logEvent("ASK_PERM", EventBus.getDefault());
                    return false;
                } else if (itemId3 != R.id.d_import_all) {
                    return false;
                } else {
                    StatusesFragment statusesFragment = (StatusesFragment) target;
                    E1_2 importBinding = E1_2.l(statusesFragment.m());
                    ((TextView) importBinding.Q).setText(R.string.st_import_all);
                    ((TextView) importBinding.M).setText(statusesFragment.p().getString(R.string.import_all_msg));
                    ((MaterialButton) importBinding.N).setText(R.string.import_str);
                    ((MaterialButton) importBinding.O).setText(R.string.cancel);
                    // Same dialog pattern once more, with the import texts; the ad loader is taken
                    // from the fragment's fileWatcher field, and the handler kinds are 10 and 5.
                    if (statusesFragment.settings.adsEnabled && statusesFragment.l() != null) {
                        NativeAdLoader importAdLoader = statusesFragment.fileWatcher;
                        if (importAdLoader != null) {
                            importAdLoader.showAd((TemplateView) importBinding.c);
                        }
                    }
                    MaterialAlertDialogBuilder importBuilder = new MaterialAlertDialogBuilder(statusesFragment.P());
                    importBuilder.setView(importBinding.k());
                    AlertDialog importDialog = importBuilder.create();
                    importDialog.setCancelable(true);
                    importDialog.show();
                    ((MaterialButton) importBinding.O).setOnClickListener(new DismissDialogListener(importDialog, 10));
                    ((MaterialButton) importBinding.N).setOnClickListener(new AllItemsConfirmListener(this, 5, importDialog));
                    return true;
                }
            case 10:
                if (menuItem.getItemId() != 2131362201) {
                    return false;
                }
                ThreadsFragment threadsFragment = (ThreadsFragment) target;
                threadsFragment.V(new Intent(threadsFragment.l(), ThreadsHelpActivity.class), null);
                return true;
            default:
                // Any kind outside 0 to 10 lands here, so target must then be a TweetFragment.
                if (menuItem.getItemId() != 2131362201) {
                    return false;
                }
                TweetFragment tweetFragment = (TweetFragment) target;
                tweetFragment.V(new Intent(tweetFragment.l(), XHelpActivity.class), null);
                return true;
        }
    }
}
