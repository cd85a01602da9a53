/*
 * A Runnable carrying one review-service request; the constructor used decides whether target is a
 * ReviewClient or a ReviewServiceConnector, and run() branches on kind.
 */
package reviewservice;

import review.ReviewClient;
import taskapi.TaskSource;

/**
 * A request to the review service. Kind 2 asks the Play review manager for a ReviewInfo, whose
 * result or error goes to the task source; kind 0 runs another request once connected.
 */
public final class ServiceTask implements Runnable {
    public final int kind;
    public final Object target;
    public final TaskSource source;
    public final ServiceTask request;

    public ServiceTask(ReviewClient client, TaskSource source, TaskSource result, int kind) {
        this.kind = kind;
        this.target = client;
        this.source = source;
        this.request = null;
    }

    public ServiceTask(ReviewServiceConnector connector, TaskSource source, ServiceTask request, int kind) {
        this.kind = kind;
        this.target = connector;
        this.source = source;
        this.request = request;
    }

    @Override
    public void run() {
        // Kind 2 casts target to ReviewClient; every other kind runs the wrapped request, which
        // only the connector constructor sets, so those kinds need that constructor.
        if (kind == 2) {
            ((ReviewClient) target).manager.requestReviewFlow().addOnCompleteListener(task -> {
                // Success hands the ReviewInfo to the source and failure its exception; the try
                // variants leave an already completed source as it was.
                if (task.isSuccessful()) {
                    source.trySetResult(task.getResult());
                } else {
                    source.trySetException(task.getException());
                }
            });
        } else {
            request.run();
        }
    }
}
