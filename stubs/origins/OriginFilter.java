// Stand-in for the Firebase analytics connector origin checks (only dead code in ActionHandler uses it).
package origins;

import android.os.Bundle;

import java.util.Set;

public class OriginFilter {
    public static Set<String> RESERVED_ORIGINS;

    public static boolean isValid(Bundle params) {
        return false;
    }
}
