/*
 * Forwards every observed value to y(value) unchanged, null included.
 */
package androidx.lifecycle;

/** Observer whose callback is y(value). */
public interface D_2 extends Observer<Object> {

    void y(Object value);

    @Override
    default void onChanged(Object value) {
        y(value);
    }
}
