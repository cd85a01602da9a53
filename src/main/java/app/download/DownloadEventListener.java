package app.download;

import android.content.Context;

import app.customtabs.SessionIntentBuilder;

import app.task2.ActionDispatcher;

import app.util.AppUtils;

import java.util.List;

/**
 * Turns download events into dispatcher codes: the progress value, 101, 102, -1 and -2. Events
 * with empty bodies are ignored.
 */
public final class DownloadEventListener implements l6.i_2 {

    /**
     * Holder containing internal references for download management and notifications.
     */
    public final SessionIntentBuilder holder;

    public DownloadEventListener(SessionIntentBuilder holder) { this.holder = holder; }

    @Override
    public final void a(l6.b_2 fetchDownload) {
    }

    @Override
    public final void b(l6.b_2 fetchDownload) {
    }

    @Override
    public final void c(l6.b_2 fetchDownload) {
    }

    @Override
    public final void d(l6.b_2 fetchDownload) {
    }

    @Override
    public final void e(l6.b_2 fetchDownload, List list, int count) {
        SessionIntentBuilder holder = this.holder;

        // The flag lets 102 go out only once per holder. Nothing here clears it.
        if (!holder.startReported) {

            ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

            if (onDownloadResponse != null) {
                onDownloadResponse.onDialogResult(102);
            }
            holder.startReported = true;
        }
    }

    @Override
    public final void f(l6.b_2 fetchDownload) {
    }

    @Override
    public final void g(l6.b_2 fetchDownload, boolean flag) {
    }

    @Override
    public final void h(m6.c_2 download, t6.c_2 fetchDownloadInfo, int count) {
    }

    @Override
    public final void i(l6.b_2 fetchDownload) {
        final ActionDispatcher onDownloadResponse = (ActionDispatcher) this.holder.downloadListener;

        if (onDownloadResponse != null) {
            onDownloadResponse.onDialogResult(-2);
        }
    }

    @Override
    public final void j(l6.b_2 fetchDownload, l6.f_2 error, Throwable throwable) {

        final SessionIntentBuilder holder = this.holder;
        final ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

        if (onDownloadResponse != null) {
            onDownloadResponse.onDialogResult(-1);
        }

        // Here the dispatcher hears -1 before the dialog shows, the reverse of
        // DownloadSuccessHandler.
        AppUtils.showMessageDialog((Context) holder.context, 2131951737, 2131951738);
    }

    @Override
    public final void k(l6.b_2 fetchDownload) {
    }

    @Override
    public final void l(l6.b_2 fetchDownload, long eta, long speed) {
        // Progress goes through the same int channel as the codes -1, -2, 101 and 102, so it must
        // not take those values; an unknown size (-1) reports 0.
        int progress = ((m6.c_2) fetchDownload).a();
        if (progress < 0) {
            progress = 0;
        }

        final ActionDispatcher onDownloadResponse = (ActionDispatcher) this.holder.downloadListener;

        if (onDownloadResponse != null) {
            onDownloadResponse.onDialogResult(progress);
        }
    }

    @Override
    public final void m(l6.b_2 fetchDownload) {
        SessionIntentBuilder holder = this.holder;

        ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

        if (onDownloadResponse != null) {
            onDownloadResponse.onDialogResult(101);
        }

        // The finished download's own notification is cancelled.
        holder.notifier.a(fetchDownload.getId());
    }
}
