// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package R2;

public class p_2 {
    public void a(O2.a_2 event, Object callback) {
    }
}
