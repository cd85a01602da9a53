// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package O2;

public class a_2 {
    public a_2(Object payload, c_2 priority) {
    }
}
