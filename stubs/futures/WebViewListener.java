// Stand-in for a Google Mobile Ads SDK future callback (only dead code in ActionHandler uses it).
package futures;

public interface WebViewListener {
    void onInitFailure(Throwable error);

    void onWebViewReady(Object result);
}
