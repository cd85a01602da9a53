// Stand-in for androidx.core / Material inset internals (not served under these names); reached by no job.
package viewcompat;

public class WindowInsetsWrapper {
    public int topInset() {
        return 0;
    }

    public int bottomInset() {
        return 0;
    }

    public int leftInset() {
        return 0;
    }

    public int rightInset() {
        return 0;
    }
}
