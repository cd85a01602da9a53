/*
 * Runs the bulk action of a tab's "all items" confirmation, chosen by kind, on the fragment held
 * in listener.target. Each branch walks a copy of that fragment's adapter items, acts on every
 * file, shows a toast, and triggers the tab's own reload. The dialog is dismissed after whichever
 * branch ran.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veldenix.phirke.statussaverplus.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.actions.MediaScanTask;
import app.actions.MenuActionListener;
import app.download.DownloadConfig;
import app.events.Event;
import app.fragments.SavedFragment;
import app.fragments.SplitFragment;
import app.fragments.StatusesFragment;
import app.model.MediaItem;
import app.model.SplitItem;
import app.model.StatusItem;
import app.util.AppUtils;
import files.FileUtils;
import org.greenrobot.eventbus.EventBus;

/**
 * The confirm button of a tab menu's "all items" dialog. Kind 3 deletes every saved file (with its
 * caption), kind 4 deletes every split folder, and kind 5 saves every status into the app's media
 * folder. Each closes the dialog.
 */
public final class AllItemsConfirmListener implements View.OnClickListener {
    public final MenuActionListener listener;
    public final int kind;
    public final AlertDialog dialog;

    public AllItemsConfirmListener(MenuActionListener listener, int kind, AlertDialog dialog) {
        this.listener = listener;
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 3: {
                // The adapter list is copied before looping, so the deletions and the refresh that
                // follows can change the adapter without disturbing the iteration.
                SavedFragment fragment = (SavedFragment) listener.target;
                for (MediaItem item : new ArrayList<MediaItem>((List<MediaItem>) fragment.adapter.items)) {
                    new File(item.path).delete();
                    // Each file's caption is removed by the same path as the file.
                    AppUtils.deleteCaptionFile(item.path);
                }
                Toast.makeText(fragment.requireContext(), R.string.deleted, Toast.LENGTH_SHORT).show();
                fragment.refresh();
                break;
            }
            case 4: {
                SplitFragment fragment = (SplitFragment) listener.target;
                for (SplitItem item : new ArrayList<SplitItem>((List<SplitItem>) fragment.adapter.items)) {
                    // A split item's path is a folder, so everything in it is removed too.
                    FileUtils.deleteRecursively(new File(item.path));
                }
                Toast.makeText(fragment.requireContext(), R.string.deleted, Toast.LENGTH_SHORT).show();
                // The spinner goes on before the rescan, so the list shows loading until
                // MediaScanTask finishes. The new task replaces loadTask.
                fragment.binding.refreshLayout.setRefreshing(true);
                fragment.loadTask = new MediaScanTask(fragment);
                fragment.loadTask.start();
                break;
            }
            // Handles kind 5. Any kind other than 3 or 4 also lands here and casts target to
            // StatusesFragment.
            default: {
                StatusesFragment fragment = (StatusesFragment) listener.target;
                Context context = fragment.requireContext();
                int saved = 0;
                for (StatusItem item : new ArrayList<StatusItem>((List<StatusItem>) fragment.adapter.items)) {
                    try {
                        // The callback records each saved file's absolute path in activeDownloads
                        // once, skipping a path already listed.
                        FileUtils.saveMedia(context, item.uri, file -> {
                            String path = file.getAbsolutePath();
                            if (!DownloadConfig.activeDownloads.contains(path)) {
                                DownloadConfig.activeDownloads.add(path);
                            }
                        });
                        // Counts statuses whose save returned without a RuntimeException. For
                        // example, 5 statuses with 1 failure give 4, and only a count of 0 shows
                        // the failure toast.
                        saved++;
                    } catch (RuntimeException e) {
                        e.printStackTrace();
                    }
                }
                // Analytics and the NEW_ADDED reload go out once for the whole batch, and only if
                // something was saved.
                if (saved > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("quantity", "all");
                    FirebaseAnalytics.getInstance(context).logEvent("save", bundle);
                    EventBus.getDefault().post(new Event("NEW_ADDED"));
                }
                Toast.makeText(context, saved > 0 ? R.string.saved_tip : R.string.failure, Toast.LENGTH_SHORT).show();
                break;
            }
        }
        // Runs after every branch, so the dialog closes whether the action succeeded or not.
        dialog.dismiss();
    }
}
