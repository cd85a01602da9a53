/*
 * Completion handler for a review-info request. On success it takes the ReviewInfo from the task,
 * starts the in-app review flow on the main activity, and attaches a ReviewFlowCompleteListener to
 * the task that flow returns.
 */
package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;
import com.veldenix.phirke.statussaverplus.MainActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import review.ReviewClient;
import review.ReviewFlowCompleteListener;

public final class PlayCoreDialogCallback implements OnCompleteListener<Object> {

    private final com.google.android.gms.internal.measurement.x_2 reviewManager;
    private final MainActivity activity;

    public PlayCoreDialogCallback(MainActivity activity, com.google.android.gms.internal.measurement.x_2 reviewManager) {
        this.activity = activity;
        this.reviewManager = reviewManager;
    }

    @Override
    public final void onComplete(Task<Object> task) {
        final Activity activity = this.activity;
        activity.getClass();
        // A failed request is dropped: no flow is launched and no error is reported.
        if (task.isSuccessful()) {
            final ReviewInfo response = (ReviewInfo) task.getResult();
            final ReviewClient controller = (ReviewClient) reviewManager.b;
            reviewManager.getClass();
            // The review screen is launched by the same review manager that gave the ReviewInfo;
            // when the Play Store shows no screen, the task completes at once.
            Task<Void> handleTask = controller.manager.launchReviewFlow(activity, response);
            // The listener gets the flow's completion whatever its outcome; this handler returns
            // right after attaching it.
            handleTask.addOnCompleteListener(new ReviewFlowCompleteListener());
        }
    }
}
