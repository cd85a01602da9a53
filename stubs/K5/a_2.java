// Stand-in for Firebase Installations internals (not served); reached by no job.
package K5;

public class a_2 {
    public String a;
    public c_2 b = c_2.ATTEMPT_MIGRATION;
    public String c;
    public String d;
    public long e;
    public long f;
    public String g;
}
