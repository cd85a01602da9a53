/*
 * Passes kind and fragment straight to app.observers.FragmentObserver and adds no behaviour of its
 * own.
 */
package observers;

/** The download tabs' online-state observer (app.observers.FragmentObserver) under the X tab's name. */
public class FragmentObserver extends app.observers.FragmentObserver {

    public FragmentObserver(int kind, Object fragment) {
        super(kind, fragment);
    }
}
