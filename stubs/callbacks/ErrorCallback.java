// Stand-in for the Fetch2 downloader (not served): the enqueue success Func startFetch passes; it does nothing.
package callbacks;

import com.tonyodev.fetch2core.Func;

public final class ErrorCallback implements Func {
    @Override
    public void f(Object result) {
    }
}
