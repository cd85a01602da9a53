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
import app.task2.FragmentManagerCompat;
import navigation.FragmentTransactionBuilder;
import files.FileUtils;

import com.google.android.gms.internal.ads.Ag;

import datastore.DataStore;

import core.BaseActivity;
import core.DataStoreHolder;

import handlers.NotifyRunnable;

import cards.CardItemBinding;

import clicks.NavigationClickListener;

import prefs.PreferenceFragmentBase;
import prefs.PreferenceInflater;
import prefs.PreferenceManagerBase;
import prefs.PreferenceNotifier;

/**
 * Hosts SettingsFragment and watches the default SharedPreferences for as long as the activity
 * exists.
 */
public class SettingsActivity extends BaseActivity {

    public static final int DEFAULT_FLAG = 0;

    /**
     * SharedPreferences keeps change listeners only weakly, so this field is what keeps the
     * listener alive. Being final, the same instance is registered in onCreate and unregistered in
     * onDestroy.
     */
    public final ThemeChangeListener prefsListener;
    public DataStoreHolder dataStore;

    public SettingsActivity() {
        prefsListener = new ThemeChangeListener(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        // The DataStore is created once and cached on the shared holder, so later instances of
        // this activity reuse it.
        DataStoreHolder holder = DataStoreHolder.instance;
        DataStore store = holder.store;
        if (store == null) {
            CardItemBinding editor = new CardItemBinding(2, this, "DataStoreEditor");
            store = editor.create();
        }
        holder.store = store;
        this.dataStore = new DataStoreHolder(store);

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManagerCompat fMgr = fragmentController.getSupportFragmentManager();
            FragmentTransactionBuilder fTr = new FragmentTransactionBuilder(fMgr);
            fTr.addOperation(R.id.layoutParentSettings, new SettingsFragment(), null, 2);
            fTr.commitInternal(false);
        }

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarSettings);
        toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(11, this));

        // Same file name and mode 0 (MODE_PRIVATE) as in onDestroy, so the unregister call reaches
        // the same preferences object.
        SharedPreferences prefs = getSharedPreferences(PreferenceManagerBase.getDefaultSharedPreferencesName(this), 0);
        prefs.registerOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public final void onDestroy() {
        getSharedPreferences(PreferenceManagerBase.getDefaultSharedPreferencesName(this), 0).unregisterOnSharedPreferenceChangeListener(prefsListener);
        super.onDestroy();
    }

    /**
     * Builds the preference tree from R.xml.settings and attaches the click handlers for each
     * known key.
     */
    public static class SettingsFragment extends PreferenceFragmentBase {
        public static final int DEFAULT_FLAG = 0;

        public SettingsFragment() {
        }

        @Override
        public final void onCreatePreferences(String rootKey) {
            PreferenceManagerBase preferenceManager = this.preferenceManager;
            if (preferenceManager == null) {
                // The manager exists only after the base class's onCreate, so an earlier call
                // fails here instead of with a null dereference.
                throw new RuntimeException("This should be called after super.onCreate.");
            }
            Context context = this.requireContext();
            // The inflating flag is held true for the whole inflation and cleared only after
            // pending edits are applied.
            preferenceManager.inflating = true;

            // Inflate from xml resource
            PreferenceInflater inflater = new PreferenceInflater(context, preferenceManager);
            XmlResourceParser parser = context.getResources().getXml(R.xml.settings);
            PreferenceGroup group;
            try {
                group = inflater.inflate(parser);
            } finally {
                // The parser is closed even when inflation throws.
                parser.close();
            }
            PreferenceScreen screen = (PreferenceScreen) group;
            Preference preference = screen;
            preference.l(preferenceManager);
            SharedPreferences.Editor editor = preferenceManager.editor;
            if (editor != null) {
                // Edits the manager collected during inflation are applied once, in a batch.
                editor.apply();
            }
            preferenceManager.inflating = false;

            // With a rootKey, the subscreen with that key becomes the root. A missing key also
            // fails the instanceof check and throws.
            if (rootKey != null) {
                preference = screen.M(rootKey);
                if (!(preference instanceof PreferenceScreen)) {
                    throw new IllegalArgumentException(Ag.p("Preference object with key ", rootKey, " is not a PreferenceScreen"));
                }
            }

            PreferenceScreen rootScreen = (PreferenceScreen) preference;
            PreferenceManagerBase manager = this.preferenceManager;
            PreferenceGroup current = manager.preferenceScreen;
            // Nothing happens when the same screen is set again. Otherwise the old screen is
            // released, and a refresh message is queued only while resumed and only if none is
            // pending.
            if (rootScreen != current) {
                if (current != null) {
                    current.o();
                }

                manager.preferenceScreen = rootScreen;
                if (rootScreen != null) {
                    this.pendingScreenUpdate = true;
                    if (this.isResumed) {
                        Handler handler = this.refreshHandler;
                        if (!handler.hasMessages(1)) {
                            handler.obtainMessage(1).sendToTarget();
                        }
                    }
                }
            }

            // Each handler is attached only when its key exists in the XML. The index passed to
            // SettingsClickListener selects the action.
            Preference rateApp = this.preferenceManager.findPreference("rate_app");
            if (rateApp != null) {
                rateApp.N = new SettingsClickListener(this, 0);
            }

            Preference shareApp = this.preferenceManager.findPreference("share_app");
            if (shareApp != null) {
                shareApp.N = new SettingsClickListener(this, 1);
            }

            Preference moreApps = this.preferenceManager.findPreference("more_apps");
            if (moreApps != null) {
                moreApps.N = new SettingsClickListener(this, 2);
            }

            Preference privacyPolicy = this.preferenceManager.findPreference("privacy_policy");
            if (privacyPolicy != null) {
                privacyPolicy.N = new SettingsClickListener(this, 3);
            }

            Preference privacyOptions = this.preferenceManager.findPreference("privacy_options");
            if (privacyOptions != null) {
                boolean hasConsent = AppSettings.getInstance().rated;
                // The field is written only when it changes. Any queued notification is removed
                // before a new one is posted, so at most one is pending.
                if (privacyOptions.e0 != hasConsent) {
                    privacyOptions.e0 = hasConsent;
                    PreferenceNotifier notifier = privacyOptions.o0;
                    if (notifier != null) {
                        Handler handler = notifier.handler;
                        NotifyRunnable runnable = notifier.runnable;
                        handler.removeCallbacks(runnable);
                        handler.post(runnable);
                    }
                }
                // Attach the click listener only while the flag is set
                if (privacyOptions.e0) {
                    privacyOptions.N = new SettingsClickListener(this, 4);
                }
            }

            Preference appInfo = this.preferenceManager.findPreference("app_info");
            if (appInfo != null) {
                appInfo.N = new SettingsClickListener(this, 5);
            }

            Preference clearCache = this.preferenceManager.findPreference("clear_cache");
            if (clearCache != null) {
                Context activity = this.requireActivity();
                long size;
                try {
                    // If the cache size cannot be read, the summary shows a size of 0 rather than
                    // failing the screen.
                    size = FileUtils.calculateDirectorySize(activity.getCacheDir());
                } catch (Exception e) {
                    e.printStackTrace();
                    // Handle the exception
                    size = 0L;
                }
                clearCache.D(this.getResources().getString(R.string.clear_cache_dialog_summary, (Object) FileUtils.formatFileSize(size)));
                clearCache.N = new ActionDispatcher(this, 20, clearCache);
            }
        }
    }
}
