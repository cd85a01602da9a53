/*
 * Tests what MyApplication does at process start and when the app leaves the foreground. The
 * results are read from the DataStoreEditor prefs and from static fields in DownloadConfig and
 * AppSettings. The first test checks what the automatic first start left behind. The second seeds
 * prefs and a remote JSON tree, then restarts the process. The third drives MainActivity to
 * stopped and checks what was saved.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

import app.download.AppSettings;
import app.download.DownloadConfig;

/** MyApplication.onCreate and the process lifecycle it watches. */
public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartCountsTheLaunchAndMakesTheMediaFolder() throws Exception {
        // Robolectric has already run the application's onCreate before the test body starts, so
        // the launch count is 1 without any launch.
        assertEquals(1, prefs().getInt("app_started_count", 0));
        assertEquals(1, DownloadConfig.appOpenCount);
        // no theme saved yet: the default entry, light
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        File media = new File(app.getExternalFilesDir(null), "Status Saver Plus");
        assertEquals(media.getPath(), DownloadConfig.mediaFolder);
        // The media folder may be made on another thread, so the test polls for it before
        // asserting.
        waitFor(media::isDirectory);
        assertTrue(media.isDirectory());
    }

    @Test
    public void nextStartReadsTheSavedPrefsAndHandsTheRemoteTreeToTheListener() throws Exception {
        prefs().edit().putString("theme", "dark").putInt("app_started_count", 4)
                .putBoolean("f_immediate_update", true).putInt("saved_times", 7).commit();
        writeRemoteTree("{\"ads_enabled\": true, \"native_ad_unit\": \"ca-native-1\", \"twitter_message\": \"X is down\"}");
        // restartApp drops process state and runs onCreate again, so the stored count of 4 becomes
        // 5.
        restartApp();
        assertEquals(5, DownloadConfig.appOpenCount);
        assertEquals(5, prefs().getInt("app_started_count", 0));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertTrue(DownloadConfig.immediateUpdate);
        assertEquals(7, AppSettings.getInstance().saveCount);
        // The remote tree is read asynchronously, so the ad unit is polled for before the other
        // remote values are checked.
        waitFor(() -> "ca-native-1".equals(DownloadConfig.nativeAdUnitId));
        assertEquals("ca-native-1", DownloadConfig.nativeAdUnitId);
        assertTrue(AppSettings.getInstance().adsEnabled);
        assertEquals("X is down", DownloadConfig.twitterBannedMessage);
    }

    @Test
    public void leavingTheAppSavesTheFlagsAndCounts() {
        // Android creates the manifest's startup provider at process start, which hooks up the
        // process lifecycle MyApplication watches; Robolectric leaves providers to the test.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        // The language flag is set first, so launch opens the normal main screen.
        languagePicked();
        launch();
        assertTrue(AppSettings.getInstance().inForeground);
        // These values are changed in memory only; the checks below show they reach prefs once the
        // app stops.
        AppSettings.getInstance().saveCount = 3;
        DownloadConfig.immediateUpdate = true;
        // Stopping the only activity moves the process lifecycle out of started. idle(1000) lets
        // the process owner's delayed stop event arrive.
        controller.pause().stop();
        idle(1000);
        assertFalse(AppSettings.getInstance().inForeground);
        assertEquals(3, prefs().getInt("saved_times", 0));
        assertTrue(prefs().getBoolean("f_immediate_update", false));
    }
}
