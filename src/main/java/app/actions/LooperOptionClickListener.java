/*
 * Acts on the options offered by the looper's dialogs. Type 0 launches the in-app selector for a
 * single MP4, type 1 launches the system content picker for any video, and any other type leaves
 * the screen. Both pickers launch through activity.videoPicker with a LooperResultCallback, whose
 * action (2 or 3) tells it how to read the result. Every branch dismisses the dialog at the end.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import common.PrefsStore;
import store.PrefsDataStore;
import datastore.DataStoreDelegate;
import org.greenrobot.eventbus.EventBus;
import app.tracking.Analytics;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.veldenix.phirke.statussaverplus.SelectVideosActivity;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;

public final class LooperOptionClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int type;
    public final VideoLooperActivity activity;

    public LooperOptionClickListener(VideoLooperActivity videoLooperActivity, AlertDialog dialogHolder, int i) {
        this.type = i;
        this.activity = videoLooperActivity;
        this.dialog = dialogHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                Intent intentNew = new Intent(activity, SelectVideosActivity.class);
                // Single selection only; LooperResultCallback action 2 reads just the first
                // returned path.
                intentNew.putExtra("android.intent.extra.ALLOW_MULTIPLE", false);
                intentNew.setType("video/mp4");
                LooperResultCallback fileCallback = new LooperResultCallback(activity, 2);
                activity.videoPicker.launch(intentNew, fileCallback);
                dialog.dismiss();
                return;
            case 1:
                Intent intent2 = new Intent();
                intent2.setAction("android.intent.action.GET_CONTENT");
                intent2.addCategory("android.intent.category.OPENABLE");
                // Reuse the shared preference store, creating it on first use.
                PrefsStore shared = PrefsStore.shared;
                PrefsDataStore store = shared.dataStore;
                if (store == null) {
                    store = new DataStoreDelegate(2, activity, "DataStoreEditor").create();
                }
                shared.dataStore = store;
                // A new PrefsStore wrapping the shared store is assigned to activity.preferences.
                // LooperResultCallback later uses it to clear init_folder_is_status.
                PrefsStore preferenceManager = new PrefsStore(store);
                activity.preferences = preferenceManager;
                boolean valueOut2 = preferenceManager.getBoolean("init_folder_is_status");
                // The initial-location hint is added only on API 30 or later and only while
                // init_folder_is_status is true. The callback sets that flag to false after a
                // successful pick, so the hint applies only until then.
                if (Build.VERSION.SDK_INT >= 30 && valueOut2) {
                    intent2.putExtra("android.provider.extra.INITIAL_URI", Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3ADocuments"));
                }
                intent2.setType("video/*");
                Intent intentChooserNew1 = Intent.createChooser(intent2, "Select video file");
                // Action 3 takes the callback's default branch, which checks the result code and
                // the MIME type.
                LooperResultCallback callback = new LooperResultCallback(activity, 3);
                activity.videoPicker.launch(intentChooserNew1, callback);
                dialog.dismiss();
                return;
            default:
                Analytics.post("SET_TAB=0", EventBus.getDefault());
                // When an interstitial is loaded, c is called on it and finish is not called here.
                // finish runs directly only when no ad object is present.
                if (activity.interstitialAd != null) {
                    Object loadedAd = activity.interstitialAd.ad;
                    if (loadedAd != null) {
                        InterstitialAd interstitial = (InterstitialAd) loadedAd;
                        interstitial.c(activity);
                    } else {
                        activity.finish();
                    }
                } else {
                    activity.finish();
                }
                // Runs last in every branch, after finish or the ad call.
                dialog.dismiss();
        }
    }
}
