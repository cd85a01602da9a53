// Stand-in for the Firebase Realtime Database child-key comparator (only dead code in AppUtils uses it).
package C;

public class h_2 {
}
