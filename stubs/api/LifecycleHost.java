// Stand-in for play-services-basement internals (not served in this form); reached by no job.
package api;

import android.content.Intent;

public interface LifecycleHost {
    void startActivityForResult(Intent intent, int requestCode);
}
