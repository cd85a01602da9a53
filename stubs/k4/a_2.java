// Stand-in for Material's ElevationOverlayProvider (only dead code in AppUtils uses it).
package k4;

public class a_2 {
    public boolean a;
}
