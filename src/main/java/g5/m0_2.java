/*
 * Static-only holder that is never instantiated; its generic method returns whatever type the
 * caller's assignment infers.
 */
package g5;

/** Okio helper under the name the code uses. */
public final class m0_2 {

    private m0_2() {
    }

    /** Okio buffering of a source; only unreached code calls it, so it has no body. */
    public static <T> T c(Object source) {
        return null;
    }
}
