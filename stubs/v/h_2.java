// Stand-in for the Fetch2 downloader (not served): ordinal of an unboxed NotificationActionType (1 pause, 2 resume, 3 cancel, 4 delete, 5 retry).
package v;

public final class h_2 {
    private h_2() {
    }

    public static int c(int actionType) {
        if (actionType == 0) {
            throw null;
        }
        return actionType - 1;
    }
}
