// Stand-in for the Fetch2 downloader (not served): enqueues requests on the namespace thread and hands the result to the UI thread.
package fetchimpl;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

import java.util.ArrayList;
import java.util.List;

public final class EnqueueTask implements Runnable {
    public final FetchClient client;
    public final List requests;
    public final Func resultFunc;
    public final Func errorFunc;
    public final int kind;

    public EnqueueTask(FetchClient client, List requests, Func resultFunc, Func errorFunc, int kind) {
        this.client = client;
        this.requests = requests;
        this.resultFunc = resultFunc;
        this.errorFunc = errorFunc;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            final List results = new ArrayList();
            for (Object request : requests) {
                results.add(client.fetchHandler.enqueue((fetch.Request) request));
            }
            client.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (resultFunc != null) {
                        resultFunc.f(results);
                    }
                }
            });
        } catch (final RuntimeException e) {
            client.logger.error("Failed to enqueue list", e);
            client.uiHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (errorFunc != null) {
                        errorFunc.f(Error.UNKNOWN);
                    }
                }
            });
        }
    }
}
