// Stand-in for play-services-ads internals (not served); reached by no job.
package app.shared;

public final class RecyclerTouchListener {
    public static final RecyclerTouchListener A = new RecyclerTouchListener();

    public l3.K_2 c = new l3.K_2();
}
