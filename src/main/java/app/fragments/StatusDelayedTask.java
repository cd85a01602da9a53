/*
 * Runs one of several posted or delayed jobs for a StatusesFragment, chosen by mode: 0 reloads
 * statuses, 1 may show a long toast, 2 creates or refreshes the native ad loader, 3 compares the
 * number of status files on disk with the adapter, and any other mode updates the empty state.
 * When the counts differ, mode 3 posts a mode-4 task to the UI thread, which lands in the default
 * branch. StatusFragmentListener schedules mode 2 five seconds after starting the banner load.
 */
package app.fragments;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import ads.NativeAdLoader;
import androidx.documentfile.provider.DocumentFile;
import app.download.DownloadConfig;
import app.filter.StatusFileFilter;
import app.media.MediaAdapter;

import java.io.File;
import java.util.Objects;

public final class StatusDelayedTask implements Runnable {

    public final int mode;
    public final StatusesFragment fragment;

    public StatusDelayedTask(StatusesFragment instance, int mode) {
        this.mode = mode;
        this.fragment = instance;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        StatusesFragment fragment = this.fragment;
        switch (mode) {
            case 0:
                fragment.loadStatuses();
                break;
            case 1: {
                // Applies only while appOpenCount is 0 or 1, and only if both fragment checks
                // pass.
                if (DownloadConfig.appOpenCount < 2 && fragment.u() && !fragment.v()) {
                    View view = fragment.n0();
                    // The view must exist, be attached to a window (non-null token) and be VISIBLE
                    // (0) before the toast is shown.
                    if (view != null && view.getWindowToken() != null && fragment.n0().getVisibility() == 0) {
                        Toast.makeText(fragment.P(), 2131952053, 1).show();
                    }
                }
                break;
            }
            case 2:
                // The loader is created once and kept in fileWatcher; later runs only call
                // refreshAd again.
                if (fragment.fileWatcher == null) fragment.fileWatcher = new NativeAdLoader(fragment.l(), DownloadConfig.nativeAdUnitId);
                fragment.fileWatcher.refreshAd();
                break;
            case 3: {
                // Counts the status files on disk and reloads the list when the adapter is out of date
                int count = 0;
                try {
                    if (DownloadConfig.whatsAppInstalled) {
                        Context context = fragment.l();
                        if (context != null && DownloadConfig.whatsAppAccess && !fragment.waUri.isEmpty()) {
                            DocumentFile[] documents = DocumentFile.fromTreeUri(context, Uri.parse(fragment.waUri)).listFiles();
                            // One entry of the tree is left out of the count, and the guard keeps
                            // an empty tree from giving -1: 6 entries count as 5, while 1 or 0
                            // entries count as 0.
                            if (documents.length > 1) {
                                count = documents.length - 1;
                            }
                        }
                        File dir = new File(StatusesFragment.waStatusesDir);
                        if (dir.exists()) {
                            File[] files = dir.listFiles(new StatusFileFilter(8));
                            // A null listing throws here, and the catch below keeps the count
                            // reached so far while skipping the remaining sources.
                            Objects.requireNonNull(files);
                            count += files.length;
                        }
                        File legacyDir = new File(StatusesFragment.waStatusesDirLegacy);
                        if (legacyDir.exists()) {
                            File[] files = legacyDir.listFiles(new StatusFileFilter(9));
                            Objects.requireNonNull(files);
                            count += files.length;
                        }
                    }
                    if (DownloadConfig.businessInstalled) {
                        Context context = fragment.l();
                        if (context != null && DownloadConfig.businessAccess && !fragment.w4bUri.isEmpty()) {
                            DocumentFile[] documents = DocumentFile.fromTreeUri(context, Uri.parse(fragment.w4bUri)).listFiles();
                            if (documents.length > 1) {
                                // This adds to count instead of assigning, because count may
                                // already hold the first source's total.
                                count = documents.length - 1 + count;
                            }
                        }
                        File dir = new File(StatusesFragment.w4bStatusesDir);
                        if (dir.exists()) {
                            File[] files = dir.listFiles(new StatusFileFilter(10));
                            Objects.requireNonNull(files);
                            count += files.length;
                        }
                        File legacyDir = new File(StatusesFragment.w4bStatusesDirLegacy);
                        if (legacyDir.exists()) {
                            File[] files = legacyDir.listFiles(new StatusFileFilter(11));
                            Objects.requireNonNull(files);
                            count += files.length;
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                MediaAdapter adapter = fragment.adapter;
                // For example, 4 tree entries counted plus 3 filtered files gives 7: an adapter
                // holding 7 items posts nothing, while one holding 6 posts mode 4. A null adapter
                // skips the check.
                if (adapter != null && count != adapter.getItemCount()) {
                    fragment.O().runOnUiThread(new StatusDelayedTask(fragment, 4));
                }
                break;
            }
            default:
                fragment.updateEmptyState();
                break;
        }
    }
}
