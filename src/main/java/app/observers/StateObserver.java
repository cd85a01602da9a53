/*
 * The same observer under another class name, passing kind and fragment through unchanged.
 */
package app.observers;

/** The download tabs' online-state observer (FragmentObserver) under the Instagram tab's name. */
public class StateObserver extends FragmentObserver {

    public StateObserver(int kind, Object fragment) {
        super(kind, fragment);
    }
}
