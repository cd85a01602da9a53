// Stand-in for Preconditions.checkNotNull of play-services-basement as the Firebase code calls it.
package checks;

public final class Checks {
    private Checks() {
    }

    public static <T> T notNull(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
