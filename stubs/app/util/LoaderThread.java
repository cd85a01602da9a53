// Stand-in for the Google Play services dynamite loader thread (only dead code in AppUtils uses it).
package app.util;

public class LoaderThread extends Thread {
    public LoaderThread(ThreadGroup group) {
        super(group, "GmsDynamite");
    }
}
