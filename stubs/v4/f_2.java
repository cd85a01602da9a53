// Stand-in for Material's MaterialShapeDrawable state (only dead code in AppUtils uses it).
package v4;

public class f_2 {
    public k4.a_2 b;
    public float m;
}
