// Stand-in for Guava com.google.common.base.Predicate (only dead code in AppUtils uses it).
package M4;

public interface i_2 {
    boolean apply(Object input);
}
