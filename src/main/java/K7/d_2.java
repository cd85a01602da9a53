package K7;

import org.greenrobot.eventbus.EventBus;

/** The default greenrobot EventBus under the name the code uses: b() = getDefault, e() = post. */
public final class d_2 {

    private static final d_2 INSTANCE = new d_2();

    private d_2() {
    }

    /** The default bus (EventBus.getDefault()). */
    public static d_2 b() {
        return INSTANCE;
    }

    /** Posts the event on the default bus. */
    public void e(Object event) {
        EventBus.getDefault().post(event);
    }
}
