package app.download;

/**
 * Play Store link of this app.
 */
public abstract class PlayStoreLinks {
    /**
     * Built once when the class loads; appName changes made later are not picked up.
     */
    public static final String playStoreUrl = "https://play.google.com/store/apps/details?id=" + DownloadConfig.appName;
}
