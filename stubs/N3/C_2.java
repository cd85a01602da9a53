// Stand-in for UMP's main-thread check (the consent SDK is not served).
package N3;

public final class C_2 {
    public static void a() {
    }
}
