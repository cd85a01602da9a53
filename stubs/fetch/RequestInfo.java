// Stand-in for the Fetch2 downloader (not served): RequestInfo, the settings a request carries.
package fetch;

import com.tonyodev.fetch2.NetworkType;
import com.tonyodev.fetch2.Priority;

public class RequestInfo {
    public Priority priority = Priority.NORMAL;
    public NetworkType networkType = NetworkType.ALL;
    public int groupId;
}
