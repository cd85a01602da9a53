package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Nothing happens unless the incoming task succeeded.
 */
public final class PlayCoreDialogCallback implements U3.d_2 {

    private final com.google.android.gms.internal.measurement.x_2 resultHandler;
    private final MainActivity activity;

    public PlayCoreDialogCallback(MainActivity activity, com.google.android.gms.internal.measurement.x_2 resultHandler) {
        this.activity = activity;
        this.resultHandler = resultHandler;
    }

    @Override
    public final void b(U3.i_2 task) {
        final Activity activity = this.activity;
        activity.getClass();
        if (task.g()) {
            final I4.a_2 response = (I4.a_2) task.e();
            final I4.b_2 controller = (I4.b_2) response;
            resultHandler.getClass();
            boolean useRetailInAppUpdates = controller.b;
            U3.p_2 handleTask;
            // When controller.b is set, no screen is shown; the result is a task that is already
            // complete, with a null value.
            if (useRetailInAppUpdates) {
                handleTask = g7.A_2.Q(null);
            } else {
                Intent intent = new Intent(activity, PlayCoreDialogWrapperActivity.class);
                // The confirmation intent is passed to the wrapper activity. The current system UI
                // visibility flags go with it, and so does a receiver that completes
                // taskCompletionSource on resultHandler's handler.
                intent.putExtra("confirmation_intent", controller.a);
                intent.putExtra("window_flags", activity.getWindow().getDecorView().getWindowSystemUiVisibility());
                U3.j_2 taskCompletionSource = new U3.j_2();
                intent.putExtra("result_receiver", new I4.c_2((Handler) resultHandler.c, taskCompletionSource));
                activity.startActivity(intent);
                handleTask = taskCompletionSource.a;
            }
            // The same listener is attached to whichever task was chosen above.
            handleTask.i(new D0.h_2());
        }
    }
}
