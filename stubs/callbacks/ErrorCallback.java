// Stand-in for the Fetch2 downloader (not served): the enqueue success Func startFetch passes; it does nothing.
package callbacks;

public final class ErrorCallback implements t6.m_2 {
    @Override
    public void f(Object result) {
    }
}
