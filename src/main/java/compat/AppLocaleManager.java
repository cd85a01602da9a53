/*
 * current() takes a snapshot, so later locale changes do not update an instance. locales is typed
 * Object but always holds a LocaleListWrapper.
 */
package compat;

import androidx.appcompat.app.AppCompatDelegate;

import locale.LocaleListWrapper;

/**
 * The app-specific locales set through AppCompatDelegate (empty when the app follows the system).
 */
public final class AppLocaleManager {
    public final Object locales;

    private AppLocaleManager(LocaleListWrapper locales) {
        this.locales = locales;
    }

    public static AppLocaleManager current() {
        return new AppLocaleManager(new LocaleListWrapper(AppCompatDelegate.getApplicationLocales()));
    }
}
