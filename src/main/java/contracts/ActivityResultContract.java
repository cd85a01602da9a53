/*
 * Delegates both steps to one StartActivityForResult. The input intent is launched as given, and
 * the result code and data come back as an ActivityResult. Subclasses inherit this unchanged.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * The start-for-result contract (androidx StartActivityForResult) the split parts screen registers
 * its share launcher with.
 */
public class ActivityResultContract extends androidx.activity.result.contract.ActivityResultContract<Intent, ActivityResult> {
    private final ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return contract.createIntent(context, input);
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        // Every result code is wrapped, RESULT_CANCELED included, so callers must check it.
        return contract.parseResult(resultCode, intent);
    }
}
