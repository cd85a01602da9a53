package g5;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Coroutine helpers under the name the code uses: G = launch. */
public final class m0_2 {

    private m0_2() {
    }

    /** BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block); start and mask are unused. */
    public static Job G(CoroutineScope scope, CoroutineContext context, int start,
                        Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block, int mask) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, block);
    }

    /** Okio buffering of a source; only unreached code calls it, so it has no body. */
    public static <T> T c(Object source) {
        return null;
    }
}
