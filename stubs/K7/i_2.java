// Stand-in for EventBus internals (PendingPost); reached by no job.
package K7;

public class i_2 {
    public i_2 c;
}
