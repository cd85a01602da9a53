// Stand-in for Firebase platform-info LibraryVersion (only dead code in AppUtils uses it).
package O5;

public class a_2 {
    public a_2(String name, String version) {
    }
}
