// Stand-in for Firebase measurement internals (not served); reached by no job.
package Q4;

public interface b_2 {
    void registerTrigger(Object result);

    void onRegistrationFailed(Throwable error);
}
