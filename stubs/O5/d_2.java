// Stand-in for a Firebase platform-info factory lambda (only dead code in AppUtils uses it).
package O5;

public class d_2 {
    public d_2(int kind, D0.e_2 extractor, String name) {
    }
}
