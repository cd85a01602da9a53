// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package binder;

public final class BinderHelper {
    public static int marker;

    private BinderHelper() {
    }
}
