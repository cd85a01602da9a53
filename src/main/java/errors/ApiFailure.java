/*
 * A checked exception whose message names the source and the code.
 */
package errors;

/**
 * A Play Core API error with its error code. Kind 1 comes from the in-app update client (-9 =
 * API not available), kind 2 from the in-app review client (-1 = Play Store not found).
 */
public final class ApiFailure extends Exception {
    public final int errorCode;
    public final int kind;

    public ApiFailure(int errorCode, int kind) {
        // Example: kind 1 with code -9 gives "Install Error(-9)"; any kind other than 1 reads as
        // "Review".
        super((kind == 1 ? "Install" : "Review") + " Error(" + errorCode + ")");
        this.errorCode = errorCode;
        this.kind = kind;
    }
}
