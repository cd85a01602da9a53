/*
 * Base for tests of the screens opened from the lists. Each test registers itself on EventBus
 * before anything starts. Screens opened through open or view keep their controllers in opened,
 * and all of them are closed after the test. Helpers give the media and statuses folders, write a
 * small JPEG, and press the toolbar's arrow or a menu item.
 */
package com.veldenix.phirke.statussaverplus;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageButton;

import androidx.appcompat.widget.Toolbar;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadConfig;

/** The screens opened from the lists (viewers, settings, help, share targets). */
public abstract class ViewersTestBase extends AppTestBase {

    /**
     * Every controller open has built, in order. view reads back the last one.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void listen() {
        // Runs before any screen opens, so no event posted while a screen starts is missed.
        EventBus.getDefault().register(this);
    }

    /** Closes what the test opened, so no screen (or its player) lives on into the next test. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.close();
        }
    }

    /** Starts a screen from this intent and lets it settle. */
    protected <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup runs the screen through create, start and resume before it is recorded.
        ActivityController<T> screenController = Robolectric.buildActivity(screen, intent).setup();
        opened.add(screenController);
        idle(100);
        return screenController.get();
    }

    /** The app's media folder, where saves and screenshots go. */
    protected File mediaFolder() {
        // A new File on each call. Nothing is created here, so callers make the folder themselves.
        return new File(DownloadConfig.mediaFolder);
    }

    /** WhatsApp's statuses folder in the emulated storage (the list's source up to Android 10). */
    protected File statusesFolder() {
        // The folder sits under the external storage root.
        return new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses");
    }

    /** A small JPEG in the given folder, as another app or an earlier save left it. */
    protected File image(File folder, String name) throws IOException {
        folder.mkdirs();
        File file = new File(folder, name);
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A solid colour, 64x48, written as JPEG at quality 80.
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /** Opens a viewer on a file as the lists do: extras mediaUri and showingFrom. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> ActivityController<T> view(Class<T> viewer, File file, int showingFrom) {
        Intent intent = new Intent(app, viewer)
                .putExtra("mediaUri", Uri.fromFile(file).toString())
                .putExtra("showingFrom", showingFrom);
        open(viewer, intent);
        // open has just added this controller last, so the unchecked cast matches the class
        // opened.
        return (ActivityController<T>) opened.get(opened.size() - 1);
    }

    /** Taps the back arrow of the screen's toolbar. */
    protected void clickNavigation(Activity screen) {
        clickNavigation((Toolbar) screen.findViewById(R.id.toolbar));
    }

    protected void clickNavigation(Toolbar toolbar) {
        // Every ImageButton among the toolbar's children is clicked, including the navigation
        // arrow.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        idle(0);
    }

    /** Picks a menu item of the screen's toolbar as the user does. */
    protected void pickMenu(Activity screen, int id) {
        // Pending main-thread work runs before the item is picked.
        idle(100);
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(id, 0);
        // Lets the item's action finish before the caller asserts.
        idle(0);
    }
}
