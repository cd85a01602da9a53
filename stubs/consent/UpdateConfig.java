// Stand-in for UMP's ConsentRequestParameters (the consent SDK is not served).
package consent;

public final class UpdateConfig {
    public boolean restricted;
    public Object settings;
    public String extras;
}
