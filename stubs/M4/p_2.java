// Stand-in for Guava Suppliers.MemoizingSupplier (only dead code in AppUtils uses it).
package M4;

public class p_2 implements o_2 {
    public p_2(o_2 delegate) {
    }
}
