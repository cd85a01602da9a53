// Stand-in for UMP's form presenter (the consent SDK is not served).
package N3;

public final class h_2 {
    public void b(Object successListener, Object failureListener) {
    }
}
