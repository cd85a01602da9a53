/*
 * Click handler for the share sheet's options that passes a package name to the fragment's share
 * callback and then dismisses the sheet. Code 0 sends the WhatsApp package, code 1 the WhatsApp
 * Business package, and any other code an empty string.
 */
package app.actions;

import android.view.View;

public final class ShareOptionClickListener implements View.OnClickListener {
    public final int action;
    public final ShareOptionsDialogFragment shareDialog;

    public ShareOptionClickListener(ShareOptionsDialogFragment shareOptionsDialogFragment, int i) {
        this.action = i;
        this.shareDialog = shareOptionsDialogFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        ShareOptionsDialogFragment shareOptionsDialogFragment = this.shareDialog;
        switch (i) {
            case 0: {
                // The callback is null when the host context does not implement ShareListener, or
                // once the view is destroyed or the fragment is detached. In that case the call is
                // skipped but the sheet still closes.
                ShareListener shareListener = shareOptionsDialogFragment.shareCallback;
                if (shareListener != null) {
                    shareListener.onShareAppSelected("com.whatsapp");
                }
                shareOptionsDialogFragment.dismiss();
                return;
            }
            case 1: {
                ShareListener shareListener = shareOptionsDialogFragment.shareCallback;
                if (shareListener != null) {
                    shareListener.onShareAppSelected("com.whatsapp.w4b");
                }
                shareOptionsDialogFragment.dismiss();
                return;
            }
            default: {
                // Empty package: share with any app
                ShareListener shareListener = shareOptionsDialogFragment.shareCallback;
                if (shareListener != null) {
                    shareListener.onShareAppSelected("");
                }
                shareOptionsDialogFragment.dismiss();
                return;
            }
        }
    }
}
