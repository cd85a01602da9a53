/*
 * A Fetch Func that receives an Error, shows a message dialog on holder.context, and then sends
 * the failure code -1 to holder.downloadListener when one is set.
 */
package app.download;

import android.content.Context;

import app.customtabs.SessionIntentBuilder;

import app.task2.ActionDispatcher;

import app.util.AppUtils;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

public final class DownloadSuccessHandler implements Func {

    public final SessionIntentBuilder holder;
    public DownloadSuccessHandler(SessionIntentBuilder holder) { this.holder = holder; }

    @Override
    public final void f(Object result) {
        // The cast fails with ClassCastException if anything other than an Error is passed in.
        Error postDownloadedItem = (Error) result;

        final SessionIntentBuilder holder = this.holder;

        AppUtils.showMessageDialog((Context) holder.context, 2131951735, 2131952104);

        final ActionDispatcher onDownloadResponse = (ActionDispatcher) holder.downloadListener;

        if (onDownloadResponse != null) {
            onDownloadResponse.onDialogResult(-1);
        }

    }
}
