// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q3;

import java.util.Map;

public interface O_2 {
    void onNetworkResult(String name, int status, Throwable throwable, byte[] data, Map headers);
}
