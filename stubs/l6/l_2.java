// Stand-in for the Fetch2 downloader (not served): NetworkType.
package l6;

public enum l_2 implements fetch.RecyclerTouchListener {
    GLOBAL_OFF,
    ALL,
    WIFI_ONLY,
    UNMETERED
}
