// Stand-in for androidx.core / Material inset internals (not served under these names); reached by no job.
package bars;

public class TransientBar {
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public void updateMargins() {
    }
}
