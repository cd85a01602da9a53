// Stand-in for androidx.activity ActivityResultLauncher internals (under a short name); reached by no job.
package e;

import android.content.Intent;

public class d_2 {
    public void a(Intent input) {
    }
}
