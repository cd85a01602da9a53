// Stand-in for UMP's consent form (the consent SDK is not served); never built.
package N3;

public final class o_2 {
    public Object O;
}
