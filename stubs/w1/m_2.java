// Stand-in for DataStore preferences internals (not served under these names); reached by no job.
package w1;

public interface m_2 {
    Object apply(Object value);
}
