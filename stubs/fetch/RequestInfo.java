// Stand-in for the Fetch2 downloader (not served): RequestInfo, the settings a request carries.
package fetch;

public class RequestInfo {
    public l6.m_2 priority = l6.m_2.NORMAL;
    public l6.l_2 networkType = l6.l_2.ALL;
    public int groupId;
}
