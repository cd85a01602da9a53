// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package e5;

public class a_2 {
    public g5.G0_2 a;
    public String b;
}
