/*
 * Applies the remote-config tree to the app's static settings. Each key is checked with hasChild
 * and read through MyApplication's typed readers, in a fixed order inside one try block;
 * onCancelled only logs. kind is stored, but the handling is the same for every kind.
 */
package callbacks;

import android.util.Log;

import app.download.AppSettings;
import app.download.DownloadConfig;

import com.veldenix.phirke.statussaverplus.MyApplication;

import data.Snapshot;
import database.DatabaseFailure;
import database.ValueEventListener;

/**
 * Value listener on the root of the remote-config database. Kind 20 (target MyApplication) copies
 * the remote switches into AppSettings and DownloadConfig; a key missing from the tree leaves its
 * field as it is.
 */
public final class DatabaseListener implements ValueEventListener {
    public final int kind;
    public final Object target;

    public DatabaseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onDataChange(Snapshot snapshot) {
        // The cast is outside the try, so a target that is not a MyApplication throws out of
        // onDataChange instead of being logged.
        MyApplication app = (MyApplication) target;
        // Keys apply in order, so a failure keeps the earlier ones. If banner_ad_unit fails to
        // read, ads_enabled and ads_after_launches are already updated, while the ad unit ids and
        // every later key keep their old values.
        try {
            if (snapshot.hasChild("ads_enabled")) {
                // The only switch written to the AppSettings singleton; every other key goes to a
                // static DownloadConfig field read process-wide.
                AppSettings.getInstance().adsEnabled = MyApplication.readBoolean(app, snapshot, "ads_enabled");
            }
            // Banner and native ads load only once the launch count is above this value.
            if (snapshot.hasChild("ads_after_launches")) {
                DownloadConfig.adsAfterLaunches = MyApplication.readInt(app, snapshot, "ads_after_launches");
            }
            if (snapshot.hasChild("banner_ad_unit")) {
                // Ad unit ids are read as strings, one key per ad format.
                DownloadConfig.bannerAdUnitId = MyApplication.readString(app, snapshot, "banner_ad_unit");
            }
            if (snapshot.hasChild("interstitial_ad_unit")) {
                DownloadConfig.interstitialAdUnitId = MyApplication.readString(app, snapshot, "interstitial_ad_unit");
            }
            if (snapshot.hasChild("native_ad_unit")) {
                DownloadConfig.nativeAdUnitId = MyApplication.readString(app, snapshot, "native_ad_unit");
            }
            if (snapshot.hasChild("rewarded_ad_unit")) {
                DownloadConfig.rewardedAdUnitId = MyApplication.readString(app, snapshot, "rewarded_ad_unit");
            }
            // The Instagram tab sends this value as its query_hash.
            if (snapshot.hasChild("query_hash")) {
                DownloadConfig.instagramQueryHash = MyApplication.readString(app, snapshot, "query_hash");
            }
            // A non-blank message stops the Instagram, Threads or X tab and is shown instead.
            if (snapshot.hasChild("insta_message")) {
                DownloadConfig.instagramBannedMessage = MyApplication.readString(app, snapshot, "insta_message");
            }
            if (snapshot.hasChild("threads_message")) {
                DownloadConfig.threadsBannedMessage = MyApplication.readString(app, snapshot, "threads_message");
            }
            if (snapshot.hasChild("twitter_message")) {
                DownloadConfig.twitterBannedMessage = MyApplication.readString(app, snapshot, "twitter_message");
            }
            // Whether shares carry the app's recommendation text or the saved caption.
            if (snapshot.hasChild("add_text_single_share")) {
                // Read as booleans; share_captions is set independently of the two add-text
                // switches.
                DownloadConfig.addTextToSingleShare = MyApplication.readBoolean(app, snapshot, "add_text_single_share");
            }
            if (snapshot.hasChild("add_text_multiple_share")) {
                DownloadConfig.addTextToMultipleShare = MyApplication.readBoolean(app, snapshot, "add_text_multiple_share");
            }
            if (snapshot.hasChild("share_captions")) {
                DownloadConfig.shareCaptions = MyApplication.readBoolean(app, snapshot, "share_captions");
            }
        } catch (RuntimeException e) {
            // A value of the wrong form leaves the remaining fields unchanged.
            Log.w("DatabaseListener", "Bad remote value", e);
        }
    }

    @Override
    public void onCancelled(DatabaseFailure error) {
        // No field changes here, so the values from the last successful snapshot stay in force.
        Log.w("DatabaseListener", "Remote config listener cancelled", error);
    }
}
