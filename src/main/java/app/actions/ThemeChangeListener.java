/*
 * Runs on every shared-preference change, whatever the key, and re-applies the current theme. It
 * reads "theme" with the second entry of R.array.theme as the default, copies it into the
 * activity's dataStore and applies the matching night mode.
 */
package app.actions;

import android.content.SharedPreferences;

import app.util.AppUtils;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SettingsActivity;

public final class ThemeChangeListener
    implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsActivity activity;

    public ThemeChangeListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        SettingsActivity settingsActivity = this.activity;
        String themeArr = settingsActivity.getResources().getStringArray(R.array.theme)[1];
        String theme = sharedPreferences.getString("theme", themeArr);
        settingsActivity.dataStore.putString("theme", theme);
        AppUtils.applyNightMode(settingsActivity, theme);
    }
}
