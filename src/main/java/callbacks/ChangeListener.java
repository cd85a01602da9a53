/*
 * A callback interface whose onChanged method receives an o_2 value.
 */
package callbacks;

import e5.o_2;

public interface ChangeListener {
    void onChanged(o_2 value);
}
