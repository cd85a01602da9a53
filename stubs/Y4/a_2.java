// Stand-in for a Firebase components factory lambda (only dead code in AppUtils uses it).
package Y4;

public class a_2 {
    public a_2(int kind, Object value) {
    }
}
