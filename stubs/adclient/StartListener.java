// Stand-in for a Google Mobile Ads SDK start callback (only dead code in ActionHandler uses it).
package adclient;

public interface StartListener {
    boolean startWorker(String value);
}
