/*
 * Tests for ImageViewerActivity, opened through view() on a file in the media or statuses folder
 * together with a showingFrom value. They cover the toolbar, zooming and bar toggling driven by
 * synthetic taps, the screenshot menu that writes a new JPEG into the media folder, and the delete
 * menu. open waits until the TouchImageView has a drawable, so every later step sees a loaded
 * picture. The test on a missing file waits instead for the postponed enter transition to be
 * released.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Matrix;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.ortiz.touchview.TouchImageView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.Arrays;

import app.download.DownloadConfig;

/** The image viewer, opened on a saved picture. */
public class ImageViewerTest extends ViewersTestBase {

    private ImageViewerActivity viewer;

    private ImageViewerActivity open(File file, int showingFrom) throws InterruptedException {
        // viewer is assigned before the wait because image() and the other helpers read it.
        // showingFrom is passed through unchanged: the delete test uses 1 for saved media and 0
        // for a status.
        viewer = view(ImageViewerActivity.class, file, showingFrom).get();
        waitFor(() -> image().getDrawable() != null);
        return viewer;
    }

    private TouchImageView image() {
        return viewer.findViewById(R.id.imageView);
    }

    private Toolbar toolbar() {
        return viewer.findViewById(R.id.toolbar);
    }

    private void tap(float x, float y) {
        long down = SystemClock.uptimeMillis();
        // Down and up share one down time, so the pair forms a single gesture. The 50 ms hold
        // keeps it short enough to count as a tap.
        image().dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(50);
        image().dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // A second tap starts about 60 ms after the first one's up, and the zoom check relies on
        // two such taps landing together as a double tap.
        idle(60);
    }

    private float scale() {
        float[] values = new float[9];
        image().getImageMatrix().getValues(values);
        // MSCALE_X of the image matrix is the horizontal zoom factor, read before and after the
        // double tap.
        return values[Matrix.MSCALE_X];
    }

    @Test
    public void showsTheImageZoomsATapTogglesTheBarsAndTheArrowCloses() throws Exception {
        open(image(mediaFolder(), "photo.jpg"), 0);
        assertEquals(app.getString(R.string.image_viewer_title), toolbar().getTitle().toString());
        assertNotNull(image().getDrawable());
        assertFalse(waitsForThePicture());

        tap(100, 100);
        // Each toggle is checked only after 600 ms of idling, so a tap that is handled after a
        // delay is still counted.
        idle(600);
        assertTrue(viewer.controlsHidden);
        assertEquals(View.GONE, toolbar().getVisibility());
        tap(100, 100);
        idle(600);
        assertFalse(viewer.controlsHidden);
        assertEquals(View.VISIBLE, toolbar().getVisibility());

        float fitted = scale();
        tap(100, 100);
        tap(100, 100);
        idle(600);
        // The two taps must more than 1.5 times the fitted scale. The bars stay shown, so the pair
        // was taken as one double tap and not as two single taps.
        assertTrue(scale() > fitted * 1.5f);
        assertFalse(viewer.controlsHidden);
        clickNavigation(viewer);
        assertTrue(viewer.isFinishing());
    }

    /** Whether the screen still waits for its picture before it is drawn (postponed enter transition). */
    private boolean waitsForThePicture() {
        // mActivityTransitionState and mIsEnterPostponed are private framework fields read by
        // reflection. True means postponeEnterTransition was called and
        // startPostponedEnterTransition has not followed yet.
        Object transitions = ReflectionHelpers.getField(viewer, "mActivityTransitionState");
        return ReflectionHelpers.getField(transitions, "mIsEnterPostponed");
    }

    @Test
    public void aPictureThatIsGoneStillLetsTheScreenShow() throws Exception {
        viewer = view(ImageViewerActivity.class, new File(statusesFolder(), "gone.jpg"), 0).get();
        // The statuses-folder file is never created, so no drawable loads. The transition still
        // has to be released, or the screen would never be drawn.
        waitFor(() -> !waitsForThePicture());
        assertFalse(waitsForThePicture());
        assertNull(image().getDrawable());
    }

    @Test
    public void screenshotIsSavedInTheMediaFolderAndRecorded() throws Exception {
        File photo = image(mediaFolder(), "photo.jpg");
        open(photo, 0);
        pickMenu(viewer, R.id.screenshot);
        idle(2000);
        // Screenshots are found by their Screenshot_ prefix and .jpg suffix, so the source
        // photo.jpg in the same folder is not counted.
        File[] shots = mediaFolder().listFiles((dir, name) -> name.startsWith("Screenshot_") && name.endsWith(".jpg"));
        assertEquals(Arrays.toString(shots), 1, shots.length);
        assertTrue(shots[0].length() > 0);
        assertTrue(DownloadConfig.activeDownloads.contains(shots[0].getPath()));
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertTrue(posted.contains("NEW_ADDED"));
        assertEquals(View.VISIBLE, toolbar().getVisibility());
        assertTrue(photo.exists());
    }

    @Test
    public void deleteIsOfferedForStatusesOnlyAndRemovesTheFile() throws Exception {
        open(image(mediaFolder(), "saved.jpg"), 1);
        // With showingFrom 1 the screenshot item shows and delete is hidden; a status opened with
        // 0 offers delete.
        assertTrue(toolbar().getMenu().findItem(R.id.screenshot).isVisible());
        assertFalse(toolbar().getMenu().findItem(R.id.delete).isVisible());

        File status = image(statusesFolder(), "status.jpg");
        open(status, 0);
        pickMenu(viewer, R.id.delete);
        assertFalse(status.exists());
        assertEquals(app.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(posted.contains("NEW_ADDED"));
        assertTrue(viewer.isFinishing());
    }
}
