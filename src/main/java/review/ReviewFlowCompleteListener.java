/*
 * Receives the end of the review flow and ignores it, so neither success nor failure changes what
 * happens next.
 */
package review;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

/**
 * Completion listener of the in-app review flow: whatever the outcome, the app goes on.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<Void> {
    @Override
    public void onComplete(Task<Void> task) {
    }
}
