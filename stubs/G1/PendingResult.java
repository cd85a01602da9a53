// Stand-in for androidx.activity result internals (ActivityResult holder); reached by no job.
package G1;

public class PendingResult {
    public Object value;
}
