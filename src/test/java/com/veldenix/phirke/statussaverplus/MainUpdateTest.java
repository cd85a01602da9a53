/*
 * Runs the app's start-up update check, its review request and its ad set-up, with no Play Store
 * present. The Play library therefore reports its own errors, and the tests count these in the
 * PlayCore log. startedBefore() sets the stored start count and language flag, then restarts the
 * app. The tests then launch, feed activity results or posted events, and check that the activity
 * keeps running or finishes as expected.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import app.download.AppSettings;
import app.download.DownloadConfig;

/**
 * In-app update and review through the served Play libraries (no Play Store here, so their own
 * failure path runs), consent and ads through their stand-ins.
 */
public class MainUpdateTest extends AppTestBase {

    /** The app has been started this many times before. */
    private void startedBefore(int times) {
        // commit() writes synchronously, so the values are stored before restartApp() runs.
        prefs().edit().putInt("app_started_count", times).putBoolean("lang_selected", true).commit();
        restartApp();
    }

    /** How many times the Play library reported that Play is not there (-9). */
    private long playErrors() {
        // Counts log lines rather than callbacks, so each request Play refuses adds exactly one to
        // the total.
        return ShadowLog.getLogsForTag("PlayCore").stream().filter(l -> l.msg.endsWith("onError(-9)")).count();
    }

    @Test
    public void laterStartsAskPlayForAnUpdateAndGoOnWithoutIt() {
        startedBefore(1);
        launch();
        // After at least one earlier start the activity initializes and asks Play once; the
        // refusal is absorbed without a dialog or finish.
        assertTrue(activity.isInitialized);
        assertEquals(1, playErrors());
        assertFalse(activity.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void theFirstStartDoesNotAskForAnUpdate() {
        startedBefore(0);
        launch();
        // With a start count of 0 the activity is not initialized and Play is never asked.
        assertFalse(activity.isInitialized);
        assertEquals(0, playErrors());
    }

    @Test
    public void aCancelledForcedUpdateClosesTheApp() {
        // With the forced-update flag set, a cancelled result for request code 124 finishes the
        // activity.
        prefs().edit().putBoolean("f_immediate_update", true).commit();
        startedBefore(1);
        launch();
        shadowOf(activity).callOnActivityResult(124, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCancelledFlexibleUpdateKeepsTheAppAndAFailedOneAsksAgain() {
        startedBefore(1);
        launch();
        // Without that flag, a cancel keeps the app and sends no new request, so the count stays
        // at 1.
        shadowOf(activity).callOnActivityResult(124, Activity.RESULT_CANCELED, null);
        idle(100);
        assertFalse(activity.isFinishing());
        assertEquals(1, playErrors());
        // Result 1 is Activity.RESULT_FIRST_USER, neither OK nor cancelled, and it triggers a
        // second request that Play also refuses.
        shadowOf(activity).callOnActivityResult(124, 1, null);
        idle(100);
        assertEquals(2, playErrors());
    }

    @Test
    public void installingADownloadedUpdateGoesToPlayAndTheAppGoesOn() {
        startedBefore(1);
        launch();
        // The snackbar is shown directly; its action asks Play to complete the update, which logs
        // the second refusal.
        activity.showInstallSnackbar();
        idle(500);
        assertEquals(app.getString(R.string.keep_app_updated_please_install_latest), snackbar());
        clickSnackbarAction();
        assertEquals(2, playErrors());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void theFifthShareAsksPlayForAReviewAndTheAppGoesOn() {
        // With 4 shares already stored, the next SHARE_COMPLETE raises the count to 5, and the
        // review request follows.
        prefs().edit().putInt("userShareCount", 4).commit();
        startedBefore(11);
        launch();
        post("SHARE_COMPLETE");
        idle(500);
        assertEquals(5, MainActivity.userShareCount);
        assertTrue(ShadowLog.getLogsForTag("PlayCore").stream().anyMatch(l -> l.msg.endsWith("Play Store app is either not installed or not the official version")));
        assertFalse(activity.isFinishing());
        assertNull(dialog());
    }

    @Test
    public void consentIsNotRequiredAndAdsThatNeverFillLeaveTheAppGoingOn() throws Exception {
        // Remote settings switch ads on; the first start only loads the config, so the test waits
        // until it is initialized and applied.
        writeRemoteTree("{\"ads_enabled\": true}");
        startedBefore(0);
        launch();
        waitFor(() -> DownloadConfig.initialized && AppSettings.getInstance().adsEnabled);
        assertTrue(DownloadConfig.initialized && AppSettings.getInstance().adsEnabled);
        // the app opened again once the ads are set up: the interstitial, then the native ad
        controller.pause().stop().destroy();
        // A fresh launch with ads enabled creates the interstitial and native loaders. No ad ever
        // loads, so both ad fields stay null.
        launch();
        idle(1000);
        assertNotNull(activity.interstitialAd);
        assertNull(activity.interstitialAd.ad);
        assertNotNull(activity.nativeAdLoader);
        assertNull(activity.nativeAdLoader.nativeAd);
        // Asking to show an ad and completing a share while no ad is loaded must not close the
        // activity.
        post("SHOW_AD");
        post("SHARE_COMPLETE");
        assertFalse(activity.isFinishing());
    }
}
