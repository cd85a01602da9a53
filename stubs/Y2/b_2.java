// Stand-in for transport-runtime internals (not served); reached by no job.
package Y2;

public interface b_2 {
    Object a();
}
