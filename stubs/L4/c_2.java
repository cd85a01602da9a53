// Stand-in for UMP's OnConsentInfoUpdateSuccessListener (the consent SDK is not served).
package L4;

public interface c_2 {
    void e();
}
