/*
 * Holds four untyped values that two unrelated callbacks read with different casts. apply runs a
 * raw SQL query on the database it receives and maps the cursor through X2.k_2.G with an R1.h_2
 * built from the store, map and mapper, while e() cancels a view animation.
 */
package app.task2;

import android.database.sqlite.SQLiteDatabase;
import android.util.Log;
import android.view.View;

import app.task2.h_2;
import app.task2.k0_2;
import app.task2.l_2;

import java.util.Map;

public final class QueryCancelTask implements
        K.e_2,
        X2.i_2 {

    public final Object store;
    public final Object query;
    public final Object values;
    public final Object operation;

    public QueryCancelTask(Object store, Object query, Object values, Object operation) {
        this.store = store;
        this.query = query;
        this.values = values;
        this.operation = operation;
    }

    @Override
    public final Object apply(Object argB0) {
        X2.k_2 eventDatabase = (X2.k_2) this.store;
        String sql = (String) this.query;
        Map map = (Map) this.values;
        h2.h_2 mapper = (h2.h_2) this.operation;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) argB0;
        O2.b_2 config = X2.k_2.O;
        eventDatabase.getClass();
        // The query gets an empty argument array, so sql must contain no ? placeholders.
        return (U2.a_2) X2.k_2.G(sqLiteDatabase.rawQuery(sql, new String[0]), new R1.h_2(eventDatabase, map, mapper, 5));
    }

    @Override
    public final void e() {
        View view = (View) this.store;
        l_2 controller = (l_2) this.query;
        g6.c_2 animationInfo = (h_2) this.values;
        k0_2 operation = (k0_2) this.operation;
        I6.d_2.q(controller, "this$0");
        I6.d_2.q(animationInfo, "$animationInfo");
        I6.d_2.q(operation, "$operation");
        // The view's animation is cleared before endViewTransition on controller.a, and
        // animationInfo.d() runs after both; the verbose log is built only when that level is
        // enabled.
        view.clearAnimation();
        controller.a.endViewTransition(view);
        animationInfo.d();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animation from operation " + operation + " has been cancelled.");
        }
    }
}
