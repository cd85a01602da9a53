// Stand-in for Firebase Realtime Database's ImmutableSortedMap (only dead code in AppUtils uses it).
package p5;

public class d_2 {
}
