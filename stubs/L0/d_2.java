// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package L0;

public class d_2 {
    public d_2(Object sender, Object onComplete, Object report, boolean withinSendRadius) {
    }
}
