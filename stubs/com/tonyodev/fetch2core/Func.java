// Stand-in for the Fetch2 downloader (not served): Func, a one-argument callback.
package com.tonyodev.fetch2core;

public interface Func {
    void f(Object result);
}
