// Stand-in for the Fetch2 downloader (not served): NetworkType, under the second name the code uses.
package fetch;

public interface RecyclerTouchListener {
    l6.l_2 GLOBAL_OFF = l6.l_2.GLOBAL_OFF;
    l6.l_2 ALL = l6.l_2.ALL;
    l6.l_2 WIFI_ONLY = l6.l_2.WIFI_ONLY;
    l6.l_2 UNMETERED = l6.l_2.UNMETERED;
}
