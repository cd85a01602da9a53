// Stand-in for Firebase's ChildKey (firebase-database is not served).
package nodes;

public final class ChildName {
    public static final ChildName INFO = new ChildName(".info");

    public final String key;

    private ChildName(String key) {
        this.key = key;
    }

    public static ChildName of(String key) {
        // Firebase's ChildKey also reuses shared keys for the min, max and .priority names; this
        // stub does so only for .info.
        return INFO.key.equals(key) ? INFO : new ChildName(key);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildName && key.equals(((ChildName) o).key);
    }

    @Override
    public int hashCode() {
        return key.hashCode();
    }
}
