// Stand-in for the Google native-templates module NativeTemplateStyle.Builder (no Maven artifact).
package h;

public final class U_2 {
    /** The style being built. */
    public final Object b;

    public U_2(int kind) {
        this.b = new N2.a_2();
    }
}
