/*
 * Immutable value for one language-list row; all three fields are fixed at construction.
 */
package app.model;

/**
 * One row of the language list: the English name, the flag drawable and the name in the language
 * itself.
 */
public final class LanguageItem {
    public final String englishName;
    /**
     * A drawable resource id.
     */
    public final int flagId;
    public final String nativeName;

    public LanguageItem(String englishName, int flagId, String nativeName) {
        this.englishName = englishName;
        this.flagId = flagId;
        this.nativeName = nativeName;
    }
}
