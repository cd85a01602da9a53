// Stand-in for a Google Mobile Ads SDK worker thread (only dead code in ActionHandler uses it).
package helpers;

public class WorkerThread extends Thread {
    public WorkerThread(int kind, String value) {
    }
}
