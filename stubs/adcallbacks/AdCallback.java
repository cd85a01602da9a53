// Stand-in for the consent SDK (Google UMP, not served) listener interfaces.
package adcallbacks;

public interface AdCallback {
}
