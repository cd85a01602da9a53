// Stand-in for transport-runtime internals (not served); reached by no job.
package X2;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public class k_2 {
    public static O2.b_2 O;

    /** The ids as an SQL list. */
    public static String y(Iterable ids) {
        return "()";
    }

    public static Object G(Cursor cursor, Object function) {
        return null;
    }

    public SQLiteDatabase a() {
        return null;
    }

    public void j(Object event) {
    }
}
