/*
 * Button handler for a dialog over the video merger, selected by an action code. Code 0 empties
 * the adapter, refreshes the empty state and closes the dialog. Any other code posts a request
 * over EventBus to switch to the first tab and then leaves the activity, going through an
 * interstitial when one is loaded. Both paths dismiss the dialog as their last step.
 */
package app.actions;

import android.view.View;

import app.interstitial.InterstitialAdHelper;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;
import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import events.EventPoster;

public final class MergerDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;
    public final VideoMergerActivity activity;

    public MergerDialogClickListener(VideoMergerActivity videoMergerActivity, AlertDialog alertDialog, int i) {
        this.action = i;
        this.activity = videoMergerActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        AlertDialog baseDialog = this.dialog;
        VideoMergerActivity videoMergerActivity = this.activity;
        switch (i) {
            case 0:
                videoMergerActivity.adapter.clearAll();
                videoMergerActivity.updateEmptyState();
                baseDialog.dismiss();
                return;
            default:
                videoMergerActivity.getClass();
                // Switch to the first tab, then leave through the full-screen ad if one is loaded
                EventPoster.post("SET_TAB=0", EventBus.getDefault());
                InterstitialAdHelper adManager = videoMergerActivity.adManager;
                // The activity finishes directly when there is no helper or no loaded ad. When an
                // ad is present, its c method is called with the activity and finish is not called
                // in this method.
                if (adManager != null) {
                    InterstitialAd fullScreenAd = (InterstitialAd) adManager.ad;
                    if (fullScreenAd != null) {
                        fullScreenAd.c(videoMergerActivity);
                    } else {
                        videoMergerActivity.finish();
                    }
                } else {
                    videoMergerActivity.finish();
                }
                baseDialog.dismiss();
                return;
        }
    }
}
