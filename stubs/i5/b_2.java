// Stand-in for the Crashlytics file store as R8 left it; only unreached code (TaskHolder) reads its folder `c`.
package i5;

public class b_2 {

    /** The store's folder (a File). */
    public Object c;
}
