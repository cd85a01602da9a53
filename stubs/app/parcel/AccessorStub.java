// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package app.parcel;

public final class AccessorStub {
    public static int marker;

    private AccessorStub() {
    }
}
