/*
 * Completion listener that removes one TaskSource from a ReviewServiceConnector's pending set once
 * the task finishes.
 */
package listeners;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import reviewservice.ReviewServiceConnector;
import taskapi.TaskSource;

/**
 * Kind 2: once a review request completes, drops its source from the connector's pending set.
 */
public final class SourceRemover implements OnCompleteListener<Object> {
    public final ReviewServiceConnector connector;
    public final TaskSource source;
    /**
     * Stored only; onComplete does not read it.
     */
    public final int kind;

    public SourceRemover(ReviewServiceConnector connector, TaskSource source, int kind) {
        this.connector = connector;
        this.source = source;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // Synchronizes on connector.lock so that this removal does not overlap other code holding
        // the same lock.
        synchronized (connector.lock) {
            connector.pendingSources.remove(source);
        }
    }
}
