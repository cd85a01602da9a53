// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package k5;

public class a_2 {
    public double d;
    public double e;
    public long f;
}
