/*
 * Hosts the settings screen. onCreate makes sure the shared PrefsStore holder has a data store,
 * creating one through DataStoreDelegate on first use. It then adds the preference fragment, sets
 * up the toolbar and registers a listener on the default SharedPreferences. onDestroy unregisters
 * that same listener instance, which is why it is a final field created in the constructor. The
 * nested fragment loads the preference XML and attaches a click handler for each known key,
 * skipping any key the XML does not contain.
 */
package com.veldenix.phirke.statussaverplus;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import app.actions.SettingsClickListener;
import app.actions.ThemeChangeListener;
import app.download.AppSettings;
import app.task2.ActionDispatcher;
import androidx.preference.PreferenceManager;
import files.FileUtils;

import common.PrefsStore;

import store.PrefsDataStore;

import core.BaseActivity;

import datastore.DataStoreDelegate;


import clicks.NavigationClickListener;

import prefs.PreferenceFragmentBase;

public class SettingsActivity extends BaseActivity {

    /**
     * Kept as a field because SharedPreferences holds its listeners only weakly, and unregistering
     * needs this exact instance.
     */
    public final ThemeChangeListener prefsListener;
    public PrefsStore dataStore;

    public SettingsActivity() {
        prefsListener = new ThemeChangeListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // A static holder, so the store is created once and reused by later activity instances.
        PrefsStore holder = PrefsStore.shared;
        PrefsDataStore store = holder.dataStore;
        if (store == null) {
            DataStoreDelegate editor = new DataStoreDelegate(2, this, "DataStoreEditor");
            store = editor.create();
        }
        holder.dataStore = store;
        // This activity wraps the same store object that the shared holder keeps.
        this.dataStore = new PrefsStore(store);

        // After recreation the fragment manager restores the existing fragment, so a second one is
        // added only on first creation.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.layoutParentSettings, new SettingsFragment())
                    .commit();
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarSettings);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(11, this));

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this);
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public final void onDestroy() {
        // Pairs with the registration in onCreate. Without it, the preferences would keep
        // notifying a destroyed activity.
        PreferenceManager.getDefaultSharedPreferences(this).unregisterOnSharedPreferenceChangeListener(prefsListener);
        super.onDestroy();
    }

    public static class SettingsFragment extends PreferenceFragmentBase {
        public static int instanceCount;

        public SettingsFragment() {
        }

        @Override
        public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // Must run before the findPreference calls below, which return null for any key not
            // present in this XML.
            setPreferencesFromResource(R.xml.settings, rootKey);

            Preference rateApp = findPreference("rate_app");
            if (rateApp != null) {
                rateApp.setOnPreferenceClickListener(new SettingsClickListener(this, 0));
            }

            Preference shareApp = findPreference("share_app");
            if (shareApp != null) {
                shareApp.setOnPreferenceClickListener(new SettingsClickListener(this, 1));
            }

            Preference moreApps = findPreference("more_apps");
            if (moreApps != null) {
                moreApps.setOnPreferenceClickListener(new SettingsClickListener(this, 2));
            }

            Preference privacyPolicy = findPreference("privacy_policy");
            if (privacyPolicy != null) {
                privacyPolicy.setOnPreferenceClickListener(new SettingsClickListener(this, 3));
            }

            Preference privacyOptions = findPreference("privacy_options");
            if (privacyOptions != null) {
                // The visibility follows the flag in AppSettings and is changed only when it
                // differs.
                boolean hasConsent = AppSettings.getInstance().privacyOptionsRequired;
                if (privacyOptions.isVisible() != hasConsent) {
                    privacyOptions.setVisible(hasConsent);
                }
                // Attach the click listener only while the flag is set
                if (privacyOptions.isVisible()) {
                    privacyOptions.setOnPreferenceClickListener(new SettingsClickListener(this, 4));
                }
            }

            Preference appInfo = findPreference("app_info");
            if (appInfo != null) {
                appInfo.setOnPreferenceClickListener(new SettingsClickListener(this, 5));
            }

            Preference clearCache = findPreference("clear_cache");
            if (clearCache != null) {
                // requireActivity throws if the fragment is not attached; it is used here only to
                // reach the cache directory.
                Context activity = this.requireActivity();
                long size;
                try {
                    // If measuring fails, the size falls back to 0, so the summary shows a zero
                    // size instead of crashing the screen.
                    size = FileUtils.calculateDirectorySize(activity.getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Handle the exception
                    size = 0L;
                }
                clearCache.setSummary(this.getResources().getString(R.string.clear_cache_dialog_summary, (Object) FileUtils.formatFileSize(size)));
                // The clicked preference is passed to the dispatcher as well, for example so its
                // summary can be updated after clearing.
                clearCache.setOnPreferenceClickListener(new ActionDispatcher(this, 20, clearCache));
            }
        }
    }
}
