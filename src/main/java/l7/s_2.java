package l7;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Dispatchers;

/** The main-thread dispatcher. */
public final class s_2 {

    public static final CoroutineContext a = Dispatchers.getMain();
}
