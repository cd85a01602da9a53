/*
 * Shared helpers for tests of the grid tabs. They write small JPEG files into storage, serve those
 * files through the content resolver, find a tab's fragment by its "f" plus page tag, and lay out
 * its RecyclerView at a fixed 1080 by 1920 so view holders exist. Cards are then driven by clicks
 * or by synthetic touch events. Before each test the FileProvider root cache is emptied, and after
 * it the screen is torn down, so storage paths and live activities never carry over between tests.
 * Every card helper calls grid(page) first, which measures and lays out again, so positions
 * reflect the adapter's current contents.
 */
package com.veldenix.phirke.statussaverplus;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.robolectric.util.ReflectionHelpers;

import app.download.AppSettings;
import app.download.DownloadConfig;

/** The grid tabs (Saved, Statuses, Split): media files on storage and the grid's cards. */
public abstract class GridTabTestBase extends AppTestBase {

    /** FileProvider keeps its roots for the process; each test has storage of its own. */
    @Before
    public void freshFileProviderRoots() {
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
    }

    /**
     * The screen is closed after each test: an activity left open stays among AppCompat's live
     * delegates and would be recreated by a later test's theme or language change.
     */
    @After
    public void closeScreen() {
        // controller is null when no screen was launched. A screen the test already destroyed is
        // not taken through pause, stop and destroy a second time.
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    /** The app's media folder, where saved media and split folders live. */
    protected File mediaDir() {
        File dir = new File(DownloadConfig.mediaFolder);
        // mkdirs returns false when the folder already exists and the result is ignored, so
        // calling this before every write is fine.
        dir.mkdirs();
        return dir;
    }

    /** A tiny JPEG, as a photo from WhatsApp or a download would be. */
    protected static File jpeg(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 ARGB bitmap compressed at quality 80 gives a real JPEG that decoders
            // accept while the file stays tiny.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file;
    }

    /**
     * The content URI reads as this file. Providers hand out file descriptors, which this JVM
     * cannot open for Robolectric (java.io is not opened to it), so the resolver is given the
     * stream the provider would give.
     */
    protected void readable(Uri uri, File file) {
        // The supplier opens a new FileInputStream on every call, so each read of the URI starts
        // at the file's beginning. A missing file surfaces as UncheckedIOException, because the
        // supplier lambda cannot throw a checked exception.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    protected Fragment tab(int page) {
        // Tabs are looked up by the tag "f" followed by the page number, so page 2 is found as
        // "f2". Null comes back when that page's fragment has not been created.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    /** The remote config switches ads on and the app starts again with it. */
    protected void adsSwitchedOn() throws Exception {
        // The JSON tree takes effect only once restartApp runs. waitFor then polls AppSettings
        // until the ads flag shows up.
        writeRemoteTree("{\"ads_enabled\": true}");
        restartApp();
        waitFor(() -> AppSettings.getInstance().adsEnabled);
    }

    /** The tab's view goes while the tab lives on, as on a back stack; whileGone runs meanwhile. */
    protected void recreateView(int page, Runnable whileGone) {
        Fragment tab = tab(page);
        // The container is captured before detach, because once the view is destroyed getView no
        // longer leads to its parent.
        ViewGroup container = (ViewGroup) tab.getView().getParent();
        activity.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        // The old view is taken out of the container by hand, so after attach only the new view is
        // there when it is added back.
        container.removeAllViews();
        whileGone.run();
        // Attach builds a new view for the same fragment instance, so state held in the fragment
        // survives while its views are rebuilt.
        activity.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        container.addView(tab.getView());
        idle(500);
    }

    /** The grid of a tab, laid out so its cards exist. */
    protected RecyclerView grid(int page) {
        RecyclerView grid = find(tab(page).getView(), RecyclerView.class);
        // Measuring and laying out at a fixed 1080 by 1920 pixels makes the RecyclerView bind view
        // holders for the visible positions. Without it, findViewHolderForAdapterPosition would
        // return null for every card.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid;
    }

    protected int count(int page) {
        return grid(page).getAdapter().getItemCount();
    }

    /** A view of the card at this position. */
    protected View card(int page, int position, int id) {
        // A position outside the laid-out area has no view holder, and this line then throws
        // NullPointerException.
        return grid(page).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    protected void clickCard(int page, int position, int id) {
        card(page, position, id).performClick();
        idle(500);
    }

    private void touch(RecyclerView grid, View card, int action) {
        // The down and event times are both now. The touch lands 10 pixels right of and below the
        // card's top-left corner; getLeft and getTop are relative to the grid, which is the card's
        // parent.
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, card.getLeft() + 10, card.getTop() + 10, 0);
        grid.dispatchTouchEvent(event);
        // recycle returns the event to MotionEvent's pool once the grid has handled it.
        event.recycle();
    }

    protected void longPress(int page, int position) {
        RecyclerView grid = grid(page);
        View card = grid.findViewHolderForAdapterPosition(position).itemView;
        touch(grid, card, MotionEvent.ACTION_DOWN);
        // Waiting the system long-press timeout plus 100 ms between down and up lets the long
        // press be recognised before the up arrives.
        idle(ViewConfiguration.getLongPressTimeout() + 100);
        touch(grid, card, MotionEvent.ACTION_UP);
        idle(100);
    }

    protected void tap(int page, int position) {
        RecyclerView grid = grid(page);
        View card = grid.findViewHolderForAdapterPosition(position).itemView;
        touch(grid, card, MotionEvent.ACTION_DOWN);
        // Down and up follow each other with no wait, so the gesture stays well under the
        // long-press timeout and reads as a tap.
        touch(grid, card, MotionEvent.ACTION_UP);
        idle(400);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        // Depth-first search: the root itself is checked first, then each child in order, so the
        // first match in layout order wins. Null comes back when nothing matches.
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
