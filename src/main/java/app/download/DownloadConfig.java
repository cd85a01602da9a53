package app.download;

import java.util.ArrayList;

/**
 * Process-wide mutable static state with no synchronization. Values reset whenever the process
 * restarts.
 */
public abstract class DownloadConfig {

    public static String searchQuery = "";

    public static int selectedIndex = -1;

    /** Application id used in the Play Store link. */
    public static String appName;

    public static boolean initialized = false;
    /**
     * Captured when this class first loads, which need not be app launch.
     */
    public static long startTimeMs = System.currentTimeMillis();
    /** Banner and native ads load only once appOpenCount is above this (remote "ads_after_launches"). */
    public static int adsAfterLaunches = 1;
    public static boolean debugMode = false;

    public static boolean darkMode = false;
    public static boolean notificationsEnabled;
    public static boolean autoStart;
    /** How many times the app has started, this start included ("app_started_count"). */
    public static int appOpenCount;
    public static int maxRetries;
    public static boolean verbose = false;
    /** The app's media folder: saved media, captions and split folders (set by MyApplication). */
    public static String mediaFolder;

    public static int pendingCount = 0;

    public static boolean showAds;
    public static boolean wifiOnly = false;
    public static boolean syncEnabled = false;
    /** Updates from the Play Store run as immediate updates, not flexible ones ("f_immediate_update"). */
    public static boolean immediateUpdate = false;

    // ── Ad identifiers ──────────────────────────────────────────
    /** query_hash of the Instagram tab's post query (remote "query_hash"). */
    public static String instagramQueryHash = "YOUR_DEVICE_HASH";

    public static String bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID";
    public static String interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static String rewardedAdUnitId = "YOUR_REWARDED_AD_UNIT_ID";
    public static String nativeAdUnitId = "YOUR_NATIVE_AD_UNIT_ID";
    public static String appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID";

    /** Instagram tab kill-switch text (remote config "insta_message"); blank = tab works. */
    public static String instagramBannedMessage = "";

    public static String installSource = "";

    /** Threads tab kill-switch text (remote config "threads_message"); blank = tab works. */
    public static String threadsBannedMessage = "";

    /**
     * The references are final but the raw lists stay mutable, and they are shared by every
     * caller.
     */
    public static final ArrayList completedDownloads = new ArrayList<>();

    public static final ArrayList activeDownloads = new ArrayList<>();

    public static final ArrayList failedDownloads = new ArrayList<>();

    public static final ArrayList cachedFiles = new ArrayList<>();

    // ── Installed apps and folder access (written by MainActivity) ──────────
    /** WhatsApp (com.whatsapp) is installed. */
    public static boolean whatsAppInstalled;
    /** WhatsApp Business (com.whatsapp.w4b) is installed. */
    public static boolean businessInstalled;
    /** 0 = neither WhatsApp app installed, 1 = one of them, 2 = both. */
    public static int installedCount;
    /** The WhatsApp statuses folder grant is readable (API 30+). */
    public static boolean whatsAppAccess;
    /** The WhatsApp Business statuses folder grant is readable (API 30+). */
    public static boolean businessAccess;
    /** READ_EXTERNAL_STORAGE is granted (API 29 and below). */
    public static boolean storageGranted;
    /**
     * Transport of the active network when MainActivity started: 0 cellular, 1 Wi-Fi,
     * 2 Bluetooth; -1 = not known.
     */
    public static int networkType = -1;

    // ── Sharing (shareText set by MainActivity; the flags by the remote config) ─
    /** The app's recommendation text with its Play Store link. */
    public static String shareText;
    public static boolean addTextToSingleShare;
    public static boolean addTextToMultipleShare;
    public static boolean shareCaptions;

    /** X tab kill-switch text (remote config "twitter_message"); blank = tab works. */
    public static String twitterBannedMessage = "";
}
