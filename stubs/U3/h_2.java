// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package U3;

public interface h_2 {
    void notifyResult(String value);

    void onError(String error);
}
