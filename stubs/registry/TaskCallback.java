// Stand-in for the consent SDK (Google UMP, not served) listener interfaces.
package registry;

/** OnConsentInfoUpdateSuccessListener. */
public interface TaskCallback {
    void onSynchronized();
}
