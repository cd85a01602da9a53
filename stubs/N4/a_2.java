// Stand-in for Guava UnmodifiableListIterator (only dead code in AppUtils uses it).
package N4;

import java.util.ListIterator;

public abstract class a_2 implements ListIterator {
}
