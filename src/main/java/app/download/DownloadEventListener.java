/*
 * Turns Fetch download events into int codes for holder.downloadListener through onDialogResult.
 * It sends 102 once when a download first starts, percentages while one runs, 101 on completion,
 * -1 on error and -2 on cancel. Added, paused, resumed, queued, removed, deleted, waiting and
 * block events are ignored. Each handler that reports skips the call when no listener is set.
 */
package app.download;

import android.content.Context;

import app.customtabs.SessionIntentBuilder;

import app.task2.ActionDispatcher;

import app.util.AppUtils;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.database.DownloadInfo;
import com.tonyodev.fetch2core.DownloadBlock;

import java.util.List;

public final class DownloadEventListener implements FetchListener {

    /**
     * Holder containing internal references for download management and notifications.
     */
    public final SessionIntentBuilder holder;

    /**
     * All state this listener reads or writes lives on holder, so the once-only start report lasts
     * as long as that holder does.
     */
    public DownloadEventListener(SessionIntentBuilder holder) { this.holder = holder; }

    @Override
    public final void onAdded(Download fetchDownload) {
    }

    @Override
    public final void onPaused(Download fetchDownload) {
    }

    @Override
    public final void onResumed(Download fetchDownload) {
    }

    @Override
    public final void onWaitingNetwork(Download fetchDownload) {
    }

    @Override
    public final void onStarted(Download fetchDownload, List list, int count) {
        SessionIntentBuilder holder = this.holder;

        // startReported is set even when no listener is attached, so a listener attached later
        // never gets 102 from this holder. Later starts, including those of other downloads
        // reported through the same holder, also stay silent.
        if (!holder.startReported) {

            ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

            if (onDownloadResponse != null) {
                onDownloadResponse.onDialogResult(102);
            }
            holder.startReported = true;
        }
    }

    @Override
    public final void onRemoved(Download fetchDownload) {
    }

    @Override
    public final void onQueued(Download fetchDownload, boolean flag) {
    }

    @Override
    public final void onDownloadBlockUpdated(DownloadInfo download, DownloadBlock fetchDownloadInfo, int count) {
    }

    @Override
    public final void onCancelled(Download fetchDownload) {
        final ActionDispatcher onDownloadResponse = (ActionDispatcher) this.holder.downloadListener;

        if (onDownloadResponse != null) {
            // The code -2 marks a cancel, and unlike an error no dialog is shown.
            onDownloadResponse.onDialogResult(-2);
        }
    }

    @Override
    public final void onError(Download fetchDownload, Error error, Throwable throwable) {

        final SessionIntentBuilder holder = this.holder;
        final ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

        if (onDownloadResponse != null) {
            // The error code goes out first, and then a message dialog opens on holder.context,
            // which must be a Context for the cast to succeed.
            onDownloadResponse.onDialogResult(-1);
        }

        AppUtils.showMessageDialog((Context) holder.context, 2131951737, 2131951738);
    }

    @Override
    public final void onDeleted(Download fetchDownload) {
    }

    @Override
    public final void onProgress(Download fetchDownload, long eta, long speed) {
        // Progress goes through the same int channel as the codes -1, -2, 101 and 102, so it must
        // not take those values; an unknown size (-1) reports 0.
        int progress = ((DownloadInfo) fetchDownload).getProgress();
        if (progress < 0) {
            progress = 0;
        }

        final ActionDispatcher onDownloadResponse = (ActionDispatcher) this.holder.downloadListener;

        if (onDownloadResponse != null) {
            onDownloadResponse.onDialogResult(progress);
        }
    }

    @Override
    public final void onCompleted(Download fetchDownload) {
        SessionIntentBuilder holder = this.holder;

        ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

        if (onDownloadResponse != null) {
            // The code 101 is sent before the notification call, so the listener hears of
            // completion even if that call throws.
            onDownloadResponse.onDialogResult(101);
        }

        // The finished download's own notification is cancelled.
        holder.notifier.a(fetchDownload.getId());
    }
}
