/*
 * Every member just forwards to the AppCompatActivity method named in its doc. The two names in
 * each pair behave the same, so either one can be called.
 */
package compat;

import androidx.activity.OnBackPressedDispatcher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuProvider;

/**
 * AppCompatActivity under the name the image viewer and the video player extend, with the names
 * they call its members by.
 */
public class CompatActivity extends AppCompatActivity {

    /** setSupportActionBar */
    public void setupToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** setSupportActionBar */
    public void setSupportToolbar(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }

    /** getOnBackPressedDispatcher */
    public OnBackPressedDispatcher getBackDispatcher() {
        return getOnBackPressedDispatcher();
    }

    /** addMenuProvider */
    public void addMenuListener(MenuProvider provider) {
        // A provider added this way is not tied to a lifecycle, so it stays until it is removed.
        addMenuProvider(provider);
    }

    /** addMenuProvider */
    public void addMenuHandler(MenuProvider provider) {
        addMenuProvider(provider);
    }
}
