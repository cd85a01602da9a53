/*
 * Serves SplitVideosActivity as its pull-to-refresh handler and as the callback for a finished
 * share. A refresh starts a fresh folder scan, whose completion stops the spinner, and a share
 * result is reported to analytics.
 */
package app.actions;

import android.os.Bundle;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import androidx.activity.result.ActivityResult;
import app.result.ActivityResultCallback;
import org.greenrobot.eventbus.EventBus;
import app.analytics.Analytics;
import app.refresh.OnRefreshListener;

public final class SplitShareListener
    implements ActivityResultCallback, OnRefreshListener {
    public final SplitVideosActivity activity;

    public SplitShareListener(SplitVideosActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRefresh() {
        SplitVideosActivity splitActivity = this.activity;
        // Without videoPath no scan starts and the pull's spinner is stopped at once.
        if (splitActivity.videoPath != null) {
            ((SwipeRefreshLayout) splitActivity.binding.swipeRefresh).setRefreshing(true);
            // Each pull creates a new task stored in videoLoader, because a task object runs only
            // once.
            splitActivity.videoLoader = new MediaScanTask(splitActivity);
            splitActivity.videoLoader.execute();
        } else {
            ((SwipeRefreshLayout) splitActivity.binding.swipeRefresh).setRefreshing(false);
        }
    }

    @Override
    public final void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        SplitVideosActivity actResActivity = this.activity;
        // SHARE_COMPLETE is posted only while the activity is stopped, but the Firebase "share"
        // event below is logged on every result.
        if (actResActivity.isStopped) {
            Analytics.postEvent("SHARE_COMPLETE", EventBus.getDefault());
        }

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(actResActivity);
        Bundle params = new Bundle();
        params.putString("activity", "split_frag");
        mFirebaseAnalytics.logEvent("share", params);
    }
}
