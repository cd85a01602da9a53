/*
 * A Runnable that performs one update-service request picked by kind and reports the outcome into
 * a TaskSource. Kinds 0 and 1 call the Play manager, reached through an UpdateServiceClient, and
 * attach a completion listener. Any other kind runs the nested UpdateTask it wraps. The public
 * constructors differ only in the kind, target and nested request they set.
 */
package appupdate;

import com.google.android.gms.tasks.Task;

import service.UpdateService;
import taskapi.TaskSource;

/**
 * A request to the update service. Kind 0 asks for the update info, kind 1 completes a
 * downloaded update, kind 2 runs another request on the service's thread. The result or the
 * error goes to the task source.
 */
public final class UpdateTask implements Runnable {
    public final int kind;
    public final Object target;
    public final TaskSource source;
    public final String packageName;
    public final UpdateTask request;

    public UpdateTask(UpdateServiceClient client, TaskSource source, String packageName, TaskSource result) {
        // Always kind 0, with the client as target and no nested request.
        this(0, client, source, packageName, null);
    }

    public UpdateTask(UpdateServiceClient client, TaskSource source, TaskSource result, String packageName, int kind) {
        // The caller's kind chooses the action; the client is the target and there is no nested
        // request.
        this(kind, client, source, packageName, null);
    }

    public UpdateTask(UpdateService service, TaskSource source, TaskSource result, UpdateTask request, int kind) {
        // Wraps another UpdateTask with the service as target, for the default branch to run. That
        // branch needs request to be non-null.
        this(kind, service, source, null, request);
    }

    private UpdateTask(int kind, Object target, TaskSource source, String packageName, UpdateTask request) {
        this.kind = kind;
        this.target = target;
        this.source = source;
        this.packageName = packageName;
        this.request = request;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                // Kind 0: the Play Task completes later. Its listener, added without an executor,
                // runs on the main thread.
                Task<com.google.android.play.core.appupdate.AppUpdateInfo> info = ((UpdateServiceClient) target).service.manager.getAppUpdateInfo();
                info.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // Wraps the Play info in the app's AppUpdateInfo, whose flowStarted starts
                        // false.
                        source.trySetResult(new AppUpdateInfo(task.getResult()));
                    } else {
                        // A failed lookup passes the Task's exception to the source instead of a
                        // result.
                        source.trySetException(task.getException());
                    }
                });
                return;
            }
            case 1: {
                // Kind 1: finishes installing an update that has already been downloaded.
                Task<Void> complete = ((UpdateServiceClient) target).service.manager.completeUpdate();
                complete.addOnCompleteListener(task -> {
                    if (task.isSuccessful()) {
                        // completeUpdate yields no value, so success is reported as a null result.
                        source.trySetResult(null);
                    } else {
                        source.trySetException(task.getException());
                    }
                });
                return;
            }
            default:
                // Runs the nested task on the current thread; the nested task's own kind decides
                // what it does.
                request.run();
        }
    }
}
