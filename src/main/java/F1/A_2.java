package F1;

/** The grid tabs' selection observer (selection.SelectionCallbacks) under the Statuses tab's name. */
public class A_2 extends selection.SelectionCallbacks {

    public A_2(int kind, Object fragment) {
        super(kind, fragment);
    }
}
