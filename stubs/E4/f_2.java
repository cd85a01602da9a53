// Stand-in for Play in-app update internals (as R8 left them); reached by no job.
package E4;

import android.content.Context;

public class f_2 {
    public static class Holder {
        public Context b;
    }

    public Holder a = new Holder();
}
