// Stand-in for play-services-ads AdRequest.Builder (not served).
package b3;

public final class e_2 {
}
