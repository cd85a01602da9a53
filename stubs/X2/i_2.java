// Stand-in for transport-runtime internals (not served); reached by no job.
package X2;

public interface i_2 {
    Object apply(Object database);
}
