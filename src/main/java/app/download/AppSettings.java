package app.download;

/**
 * Lazily created singleton holding a counter and three flags.
 */
public final class AppSettings {
    public static volatile AppSettings instance;
    public boolean adsEnabled;
    /** Media saved so far, kept as "saved_times"; the save snackbar's tip stops after six. */
    public int saveCount;
    /** The consent form asks for a privacy options entry; Settings shows it only then. */
    public boolean privacyOptionsRequired;
    public boolean premium;
    /** The app process is in the foreground (set by MyApplication onStart/onStop). */
    public boolean inForeground;
    /**
     * Retrieves the singleton instance of AppSettings.
     */
    public static synchronized AppSettings getInstance() {

        if (instance == null) {

            // This is the same monitor the static synchronized method already holds, so it
            // re-enters a lock already owned.
            synchronized (AppSettings.class) {

                if (instance == null) {
                    AppSettings config = new AppSettings();
                    config.adsEnabled = false;
                    config.saveCount = 0;
                    config.privacyOptionsRequired = false;
                    config.premium = false;
                    // Published only after every field is set, so a volatile read never sees a
                    // partly filled object.
                    instance = config;
                }
            }
        }
        return instance;
    }
}
