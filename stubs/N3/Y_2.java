// Stand-in for UMP's consent state (the consent SDK is not served): consent is obtained or not required.
package N3;

public final class Y_2 {
    public boolean a() {
        return true;
    }
}
