/*
 * Holds one optional string that makes up its value for equality and hashing.
 */
package app.parcel;

import java.util.Arrays;
import java.util.Objects;

public final class ValueHolder implements options.ClientOptions {
    /**
     * A shared instance with a null value. It equals any other ValueHolder whose value is null.
     */
    public static final ValueHolder EMPTY = new ValueHolder(null);
    public final String value;

    public ValueHolder(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ValueHolder)) {
            return false;
        }
        return Objects.equals(this.value, ((ValueHolder) obj).value);
    }

    @Override
    public final int hashCode() {
        // Hashing the one-element array keeps hashCode consistent with equals. A null value gives
        // 31*1+0 = 31.
        return Arrays.hashCode(new Object[]{this.value});
    }
}
