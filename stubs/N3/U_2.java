// Stand-in for UMP's lazy provider (the consent SDK is not served).
package N3;

public final class U_2 {
    private final Object value;

    public U_2(Object value) {
        this.value = value;
    }

    public Object a_4() {
        return value;
    }
}
