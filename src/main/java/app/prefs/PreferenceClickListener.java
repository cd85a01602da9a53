package app.prefs;

import androidx.preference.Preference;

/**
 * Click handler of a settings row.
 */
public interface PreferenceClickListener extends Preference.OnPreferenceClickListener {
}
