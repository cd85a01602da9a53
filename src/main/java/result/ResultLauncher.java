/*
 * Delegates launch, unregister and getContract to the wrapped launcher, so this object can be
 * passed wherever an ActivityResultLauncher of String is expected.
 */
package result;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

/**
 * A registered permission request (ActivityResultLauncher of a permission name).
 */
public final class ResultLauncher extends ActivityResultLauncher<String> {
    /**
     * Every call goes through this launcher; after unregister, launching again throws.
     */
    private final ActivityResultLauncher<String> launcher;

    public ResultLauncher(ActivityResultLauncher<String> launcher) {
        this.launcher = launcher;
    }

    @Override
    public void launch(String input, ActivityOptionsCompat options) {
        // The options, which may be null, are passed on unchanged.
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<String, ?> getContract() {
        return launcher.getContract();
    }
}
