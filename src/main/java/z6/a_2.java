/*
 * Lets implementers write only f. The default onPreferenceClick returns whatever f returns for the
 * clicked preference.
 */
package z6;

import androidx.preference.Preference;

/** Preference.OnPreferenceClickListener under its short name; f is the click. */
public interface a_2 extends Preference.OnPreferenceClickListener {
    boolean f(Preference preference);

    @Override
    default boolean onPreferenceClick(Preference preference) {
        return f(preference);
    }
}
