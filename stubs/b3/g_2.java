// Stand-in for play-services-ads AdSize (not served): a width and height in dp.
package b3;

import android.content.Context;

public final class g_2 {
    /** BANNER. */
    public static final g_2 i = new g_2(320, 50);
    /** INVALID. */
    public static final g_2 k = new g_2(0, 0);

    public final int width;
    public final int height;
    /** Set for an anchored adaptive size. */
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /** getHeightInPixels. */
    public final int a(Context context) {
        return (int) (height * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
