/*
 * Lets the menu listener implement two short methods while androidx calls the standard ones. Each
 * default method forwards its arguments unchanged, and a(...)'s result is returned as the
 * selection outcome.
 */
package P;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuProvider;

/**
 * androidx MenuProvider under the name the menu listener implements: c() is onCreateMenu, a() is
 * onMenuItemSelected.
 */
public interface q_2 extends MenuProvider {

    void c(Menu menu, MenuInflater menuInflater);

    boolean a(MenuItem menuItem);

    @Override
    default void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        c(menu, menuInflater);
    }

    @Override
    default boolean onMenuItemSelected(MenuItem menuItem) {
        return a(menuItem);
    }
}
