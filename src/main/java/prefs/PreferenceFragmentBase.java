package prefs;

import androidx.preference.PreferenceFragmentCompat;

/**
 * PreferenceFragmentCompat under the name the settings screen extends.
 */
public abstract class PreferenceFragmentBase extends PreferenceFragmentCompat {
}
