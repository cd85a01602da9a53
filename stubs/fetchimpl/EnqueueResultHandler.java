// Stand-in for the Fetch2 downloader (not served): splits an enqueue result into the error Func or the success Func.
package fetchimpl;

import android.util.Pair;

import com.tonyodev.fetch2.Error;
import com.tonyodev.fetch2core.Func;

import java.util.List;

public final class EnqueueResultHandler implements Func {
    public final FetchClient client;
    public final Func errorFunc;
    public final Func successFunc;

    public EnqueueResultHandler(FetchClient client, Func errorFunc, Func successFunc) {
        this.client = client;
        this.errorFunc = errorFunc;
        this.successFunc = successFunc;
    }

    @Override
    public void f(Object result) {
        List results = (List) result;
        if (results.isEmpty()) {
            if (errorFunc != null) {
                errorFunc.f(Error.UNKNOWN);
            }
            return;
        }
        Pair pair = (Pair) results.get(0);
        Error error = (Error) pair.second;
        if (error != Error.NONE) {
            if (errorFunc != null) {
                errorFunc.f(error);
            }
        } else if (successFunc != null) {
            successFunc.f(pair.first);
        }
    }
}
