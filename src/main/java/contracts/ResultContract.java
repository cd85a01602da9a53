/*
 * Wraps RequestPermission, so the launch, the result parsing and the already-granted shortcut all
 * behave as androidx defines them. kind is kept for callers and not read here.
 */
package contracts;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Kind 0: asks for one runtime permission; the result is whether it is granted
 * (ActivityResultContracts.RequestPermission).
 */
public final class ResultContract extends ActivityResultContract<String, Boolean> {
    public final int kind;
    private final ActivityResultContracts.RequestPermission contract = new ActivityResultContracts.RequestPermission();

    public ResultContract(int kind) {
        this.kind = kind;
    }

    @Override
    public Intent createIntent(Context context, String permission) {
        return contract.createIntent(context, permission);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return contract.parseResult(resultCode, intent);
    }

    /**
     * When the permission is already held, this returns a ready result of true without launching.
     * Otherwise it returns null, so the request dialog is shown.
     */
    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, String permission) {
        return contract.getSynchronousResult(context, permission);
    }
}
