/*
 * Drives the settings screen under Robolectric through the shared viewer test base. Each test
 * opens SettingsActivity, takes its preference fragment, clicks preferences by key and checks the
 * resulting theme, cache summary, toast or started intent. open sets the settings field, so open
 * must run before click and before the toolbar check. Started intents are read back through
 * nextStarted, which gives null when a click started nothing.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/** The settings screen, opened from the main menu. */
public class SettingsTest extends ViewersTestBase {

    /**
     * Set by open, so a test can reach the activity's toolbar and finishing state after working
     * through its fragment.
     */
    private SettingsActivity settings;

    private PreferenceFragmentCompat open() {
        settings = open(SettingsActivity.class, new Intent(app, SettingsActivity.class));
        // The fragment is looked up by the settings container id, so the cast fails if that
        // container holds anything other than a PreferenceFragmentCompat.
        return (PreferenceFragmentCompat) settings.getSupportFragmentManager().findFragmentById(R.id.layoutParentSettings);
    }

    private Intent click(PreferenceFragmentCompat screen, String key) {
        // findPreference returns null for an unknown key, so a mistyped key fails here with a
        // NullPointerException rather than an assertion.
        screen.findPreference(key).performClick();
        // The 100 ms idle lets the click's posted work run before the next started intent is read.
        idle(100);
        return nextStarted();
    }

    @Test
    public void pickingTheDarkThemeAppliesAndKeepsIt() {
        PreferenceFragmentCompat screen = open();
        screen.findPreference("theme").performClick();
        idle(100);
        ListView list = ((AlertDialog) dialog()).getListView();
        // Before anything is picked, the list dialog has position 1 checked, so the stored default
        // must match the second choice.
        assertEquals(1, list.getCheckedItemPosition());
        // Position 2 is the dark choice, and the row id passed is the same as the position.
        list.performItemClick(null, 2, 2);
        idle(100);
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        assertEquals("dark", prefs().getString("theme", null));
        assertEquals(app.getString(R.string.theme_dark), screen.findPreference("theme").getSummary().toString());
    }

    @Test
    public void clearCacheShowsTheSizeAndEmptiesTheCache() throws Exception {
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/thumb.0");
        cached.getParentFile().mkdirs();
        // 2048 zero bytes must show as 2 KB in the summary read below.
        Files.write(cached.toPath(), new byte[2048]);
        Preference clearCache = open().findPreference("clear_cache");
        assertEquals("Cached data: 2 KB", clearCache.getSummary().toString());
        clearCache.performClick();
        idle(100);
        // The click deletes the file and refreshes the summary on the same preference object,
        // which then reads 0 B.
        assertFalse(cached.exists());
        assertEquals("Cached data: 0 B", clearCache.getSummary().toString());
        assertEquals(app.getString(R.string.cache_cleared), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void linksOpenThePlayStoreTheSharerThePolicyAndAboutAndBackCloses() throws Exception {
        PreferenceFragmentCompat screen = open();
        assertFalse(screen.findPreference("privacy_options").isVisible());
        // Before a store app is installed, rate_app starts nothing, so click returns null.
        assertNull(click(screen, "rate_app"));
        // After installPlayStore, the same click yields an intent bound to the store package.
        installPlayStore();

        Intent rate = click(screen, "rate_app");
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
        // share_app starts a chooser, so the send intent inside its EXTRA_INTENT is unwrapped
        // before its action and text are checked.
        Intent share = click(screen, "share_app").getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // Only the ending is checked: a blank line followed by this package's store listing
        // address.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("\n\nhttps://play.google.com/store/apps/details?id=" + app.getPackageName()));
        assertEquals("https://play.google.com/store/apps/developer?id=Alex%20Morgan", click(screen, "more_apps").getDataString());
        assertEquals("https://sites.google.com/view/example-app-policy/home", click(screen, "privacy_policy").getDataString());
        assertEquals(AboutActivity.class.getName(), click(screen, "app_info").getComponent().getClassName());
        // Tapping the toolbar's navigation icon finishes the activity rather than starting
        // another.
        clickNavigation((Toolbar) settings.findViewById(R.id.toolbarSettings));
        assertTrue(settings.isFinishing());
    }
}
