// Stand-in for Firebase Crashlytics / transport-runtime internals (not served); reached by no job.
package g5;

public class G0_2 {
}
