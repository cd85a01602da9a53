// Stand-in for Firebase Crashlytics internals (not served); reached by no job.
package u0;

public class e_2 {
    public Object c;
}
