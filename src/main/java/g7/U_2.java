package g7;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.GlobalScope;

/** The global coroutine scope. */
public final class U_2 {

    public static final CoroutineScope a = GlobalScope.INSTANCE;
}
