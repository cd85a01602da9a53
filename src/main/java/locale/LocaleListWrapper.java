/*
 * Copies a LocaleListCompat into a plain list once, at construction, in the same order; an empty
 * list gives an empty list.
 */
package locale;

import androidx.core.os.LocaleListCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The locales of a LocaleListCompat as a list, first preferred first.
 */
public final class LocaleListWrapper {
    public final List<Locale> list = new ArrayList<>();

    public LocaleListWrapper(LocaleListCompat locales) {
        for (int i = 0; i < locales.size(); i++) {
            // get(i) stays within 0 to size()-1 here, so no null entries are added.
            list.add(locales.get(i));
        }
    }
}
