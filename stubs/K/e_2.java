// Stand-in for androidx core CancellationSignal.OnCancelListener (under a short name); reached by no job.
package K;

public interface e_2 {
    void e();
}
