// Stand-in for the private inset fields of Material's BottomSheetBehavior (not reachable through its API); reached by no job.
package bottomsheet;

public class BottomSheetBehavior {
    public int w;
    public boolean o;
    public int v;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int m;

    public void P() {
    }
}
