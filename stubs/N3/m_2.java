// Stand-in for UMP's form loader and form-shown listener (the consent SDK is not served).
package N3;

import android.app.Activity;

public final class m_2 {
    public Object a;
    public Object b;

    public m_2(Activity activity, Object callback) {
    }
}
