// Stand-in for Guava Suppliers.NonSerializableMemoizingSupplier (only dead code in AppUtils uses it).
package M4;

public class q_2 implements o_2 {
    public o_2 a;
}
