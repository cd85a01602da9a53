// Stand-in for transport-runtime's backend registry (only dead code in ProviderFactory uses it).
package jobs;

import android.content.Context;

import storage.Transport;

public class Backend {
    public Backend(Context context, Transport transport, Store store) {
    }
}
