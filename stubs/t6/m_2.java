// Stand-in for the Fetch2 downloader (not served): Func, a one-argument callback.
package t6;

public interface m_2 {
    void f(Object result);
}
