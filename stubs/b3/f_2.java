// Stand-in for play-services-ads AdRequest (not served).
package b3;

public final class f_2 {
    public f_2(e_2 builder) {
    }
}
