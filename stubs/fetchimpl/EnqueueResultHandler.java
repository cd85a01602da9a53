// Stand-in for the Fetch2 downloader (not served): splits an enqueue result into the error Func or the success Func.
package fetchimpl;

import android.util.Pair;

import java.util.List;

public final class EnqueueResultHandler implements t6.m_2 {
    public final FetchClient client;
    public final t6.m_2 errorFunc;
    public final t6.m_2 successFunc;

    public EnqueueResultHandler(FetchClient client, t6.m_2 errorFunc, t6.m_2 successFunc) {
        this.client = client;
        this.errorFunc = errorFunc;
        this.successFunc = successFunc;
    }

    @Override
    public void f(Object result) {
        List results = (List) result;
        if (results.isEmpty()) {
            if (errorFunc != null) {
                errorFunc.f(l6.f_2.UNKNOWN);
            }
            return;
        }
        Pair pair = (Pair) results.get(0);
        l6.f_2 error = (l6.f_2) pair.second;
        if (error != l6.f_2.NONE) {
            if (errorFunc != null) {
                errorFunc.f(error);
            }
        } else if (successFunc != null) {
            successFunc.f(pair.first);
        }
    }
}
