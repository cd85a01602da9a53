package app.actions;

import com.veldenix.phirke.statussaverplus.MainActivity;

/**
 * Only holds the main activity for G4.a_2 and defines no members of its own.
 */
public final class MainNavigationHandler implements G4.a_2 {
    public final MainActivity activity;

    public MainNavigationHandler(MainActivity activity) {
        this.activity = activity;
    }
}
