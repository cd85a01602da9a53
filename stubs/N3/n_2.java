// Stand-in for UMP's consent form service (the consent SDK is not served): no form is ever available.
package N3;

import java.util.concurrent.atomic.AtomicReference;

public final class n_2 {
    public final U_2 a = new U_2(null);
    public final AtomicReference<Object> c = new AtomicReference<>();
}
