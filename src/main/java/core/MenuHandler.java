package core;

import androidx.core.view.MenuProvider;

/** The app's options-menu handlers: androidx MenuProvider. */
public interface MenuHandler extends MenuProvider {
}
