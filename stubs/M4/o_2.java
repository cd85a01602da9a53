// Stand-in for Guava com.google.common.base.Supplier (only dead code in AppUtils uses it).
package M4;

public interface o_2 {
}
