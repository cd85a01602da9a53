/*
 * Holds the Glide target as given, null included, in one final field.
 */
package F2;

import com.bumptech.glide.request.target.Target;

/**
 * The Glide Target a request loaded into, as handed to E2.e_2.a.
 */
public final class e_2 {
    public final Target<?> target;

    public e_2(Target<?> target) {
        this.target = target;
    }
}
