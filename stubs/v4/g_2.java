// Stand-in for Material's MaterialShapeDrawable (only dead code in AppUtils uses it).
package v4;

public class g_2 {
    public f_2 a;

    public void s() {
    }
}
