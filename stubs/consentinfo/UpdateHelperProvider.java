// Stand-in for UMP's lazy ConsentInformation provider (the consent SDK is not served).
package consentinfo;

public final class UpdateHelperProvider {
    private UpdateHelper helper;

    public synchronized Object get() {
        if (helper == null) {
            helper = new UpdateHelper();
        }
        return helper;
    }
}
