// Stand-in for the consent SDK's (Google UMP, not served here) lazy component provider.
package app.common;

public interface LazyProvider {
    Object get();
}
