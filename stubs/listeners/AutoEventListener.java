// Stand-in for the Firebase analytics connector auto-event listener (only dead code in ActionHandler uses it).
package listeners;

import android.os.Bundle;

public interface AutoEventListener {
    void logAutoEvent(Bundle params);
}
