// Stand-in for the Google Mobile Ads SDK signal generator (only dead code in ActionHandler uses it).
package signals;

import com.google.android.gms.internal.ads.xo;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class SignalGenerator {
    public xo eventLogger;
    public AtomicInteger retryCount;
    public AtomicBoolean initialized;

    public void retryInitialization() {
    }
}
