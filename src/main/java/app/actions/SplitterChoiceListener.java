/*
 * Click handler for the splitter's dialog buttons; the action value picks one of three branches,
 * and every branch ends by dismissing the dialog. Action 0 opens SelectVideosActivity for a single
 * MP4 and sends the result to SplitFileCallback with kind 3. Action 1 pauses playback and opens
 * the system picker for any video, sending the result to SplitFileCallback with kind 2. Any other
 * action passes the activity to a loaded interstitial ad, or calls continueWithoutAd when there is
 * none.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.media3.common.Player;

import datastore.DataStoreDelegate;
import store.PrefsDataStore;

import common.PrefsStore;
import app.interstitial.InterstitialAdHelper;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.veldenix.phirke.statussaverplus.SelectVideosActivity;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

public final class SplitterChoiceListener implements View.OnClickListener {
    public final VideoSplitterActivity activity;
    public final AlertDialog dialog;
    public final int action;
    public SplitterChoiceListener(VideoSplitterActivity activity, AlertDialog dialog, int i) {
        this.action = i;
        this.activity =activity;
        this.dialog=dialog;}
    @Override
    public final void onClick(View view) {
        switch (action){
            case 0:
                {
                    VideoSplitterActivity activity = this.activity;
                    AlertDialog dialog = this.dialog;
                    activity.getClass();
                    Intent intent = new Intent(activity, SelectVideosActivity.class);
                    // Multiple selection is turned off and the type is limited to MP4.
                    intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                    intent.setType("video/mp4");
                    activity.activityLauncher.launch(intent, new SplitFileCallback(activity, 3));
                    dialog.dismiss();
                    return;
                }
            case 1:
                {
                    VideoSplitterActivity activity = this.activity;
                    AlertDialog dialog = this.dialog;
                    Player player = activity.playerView.getPlayer();
                    if (player != null) {
                        // Playback is paused before the picker is shown; a missing player is
                        // skipped.
                        player.pause();
                    }
                    Intent intent2 = new Intent();
                    intent2.setAction("android.intent.action.GET_CONTENT");
                    intent2.addCategory("android.intent.category.OPENABLE");
                    PrefsStore sharedStore = PrefsStore.shared;
                    PrefsDataStore dataStore = sharedStore.dataStore;
                    // The shared data store is created once and reused, while a new PrefsStore
                    // wrapping it is put on the activity on each click.
                    if (dataStore == null) {
                        dataStore = new DataStoreDelegate(2, activity, "DataStoreEditor").create();
                    }
                    sharedStore.dataStore = dataStore;
                    PrefsStore prefsStore = new PrefsStore(dataStore);
                    activity.prefsStore = prefsStore;
                    boolean initFolderIsStatus = prefsStore.getBoolean("init_folder_is_status");
                    // The starting folder is set only on API level 30 and up, and only when the
                    // init_folder_is_status preference is true.
                    if (Build.VERSION.SDK_INT >= 30 && initFolderIsStatus) {
                        intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/tree/" + "primary%3AAndroid%2Fmedia/document/primary%3ADocuments"));
                    }
                    intent2.setType("video/*");
                    // The chooser is titled "Select video file"; the picked file goes to
                    // SplitFileCallback with kind 2.
                    activity.activityLauncher.launch(Intent.createChooser(intent2, "Select video file"), new SplitFileCallback(activity, 2));
                    dialog.dismiss();
                    return;

                }
            default:
                {
                    VideoSplitterActivity activity = this.activity;
                    AlertDialog dialog = this.dialog;
                    InterstitialAdHelper adHelper = activity.interstitialAd;
                    if (adHelper != null) {
                        // The helper's ad stays null until one has loaded; without it, and without
                        // a helper, continueWithoutAd runs instead.
                        InterstitialAd loadedAd = (InterstitialAd) adHelper.ad;
                        if (loadedAd != null) {
                            loadedAd.c(activity);
                        } else {
                            activity.continueWithoutAd();
                        }
                    } else {
                        activity.continueWithoutAd();
                    }
                    // The dialog is dismissed whether or not an ad was shown.
                    dialog.dismiss();
                    return;
                }
        }
    }
}
