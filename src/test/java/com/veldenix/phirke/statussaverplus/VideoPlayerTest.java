/*
 * Tests the video player screen: playback, the toolbar hiding while playing, pinch zoom,
 * screenshots, deletion and the screen lifecycle. The player runs on its own thread, so play polls
 * a condition between real sleeps and idle steps, and open only returns after that wait. open sets
 * controller and player, or a test sets them directly where playback cannot start. The base class
 * closes every opened screen after each test.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import app.download.DownloadConfig;

/** The video player, opened on a five-second clip. */
public class VideoPlayerTest extends ViewersTestBase {

    private ActivityController<VideoPlayerActivity> controller;
    private VideoPlayerActivity player;

    private File clip(File folder, String name) throws Exception {
        folder.mkdirs();
        File file = new File(folder, name);
        // Replaced on every call, so a file left by an earlier open is overwritten.
        try (InputStream in = getClass().getResourceAsStream("/viewers/clip.mp4")) {
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        return file;
    }

    /**
     * showingFrom goes to the viewer. These tests pass 1 for the media folder and 0 for statuses,
     * and only 0 offers delete.
     */
    private void open(File file, int showingFrom) throws Exception {
        controller = view(VideoPlayerActivity.class, file, showingFrom);
        player = controller.get();
        // open does not fail if playback never starts; the later asserts catch that.
        play(() -> player.player.isPlaying());
    }

    /** Lets the player's own thread run while the clock moves on, until the condition holds. */
    private void play(BooleanSupplier until) throws InterruptedException {
        // At most 100 rounds of a 5 ms real sleep and 50 ms of idle, about 5000 ms of simulated
        // time. It returns quietly if the condition never holds.
        for (int i = 0; i < 100 && !until.getAsBoolean(); i++) {
            Thread.sleep(5);
            idle(50);
        }
    }

    private PlayerView playerView() {
        return player.findViewById(R.id.playerView);
    }

    private int toolbar() {
        return player.findViewById(R.id.toolbar).getVisibility();
    }

    /** Two fingers on the picture, spread from one distance to another. */
    private void pinch(float from, float to) {
        View view = playerView();
        long down = SystemClock.uptimeMillis();
        // Two pointers, with ids 0 and 1.
        MotionEvent.PointerProperties[] fingers = {new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties()};
        fingers[0].id = 0;
        fingers[1].id = 1;
        for (int step = 0; step <= 6; step++) {
            // The span goes from "from" to "to" over steps 0 to 5 and stays at "to" on step 6. For
            // example, 200 to 600 gives 200, 280, 360, 440, 520, 600, 600.
            float span = from + (to - from) * Math.min(step, 5) / 5;
            MotionEvent.PointerCoords[] at = {new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords()};
            // The fingers sit symmetrically around x = 160 at y = 240, one span apart.
            at[0].x = 160 - span / 2;
            at[1].x = 160 + span / 2;
            at[0].y = at[1].y = 240;
            // Step 0 puts the second finger down, step 6 lifts it, and the steps between move
            // both. Pointer index 1 is shifted into the action bits.
            int action = step == 0 ? MotionEvent.ACTION_POINTER_DOWN | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : step == 6 ? MotionEvent.ACTION_POINTER_UP | 1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT
                    : MotionEvent.ACTION_MOVE;
            if (step == 0) {
                // A single-finger DOWN comes before POINTER_DOWN, as a real gesture begins.
                view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
            // Event times advance 20 ms per step from the same down time.
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * step, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
            if (step == 6) {
                // The last finger leaves at 130 ms, after the POINTER_UP at 120 ms.
                view.dispatchTouchEvent(MotionEvent.obtain(down, down + 130, MotionEvent.ACTION_UP, 1, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0));
            }
        }
        idle(100);
    }

    @Test
    public void playsTheClipHidesTheBarsWhilePlayingZoomsAndTheArrowCloses() throws Exception {
        open(clip(mediaFolder(), "clip.mp4"), 1);
        assertEquals(Player.STATE_READY, player.player.getPlaybackState());
        assertEquals(View.VISIBLE, playerView().getVisibility());
        assertTrue(playerView().getKeepScreenOn());
        assertEquals(View.VISIBLE, toolbar());

        // Once more than 3.5 s has played, the toolbar has hidden itself.
        play(() -> player.player.getCurrentPosition() > 3500);
        assertTrue(player.player.isPlaying());
        assertEquals(View.GONE, toolbar());
        View picture = player.findViewById(R.id.rootLayout);
        assertEquals(1f, picture.getScaleX(), 0f);
        // Spreading from 200 to 600 px, three times the span, must scale the picture above 1.5.
        pinch(200, 600);
        assertTrue(picture.getScaleX() > 1.5f);

        // Pausing through the player's own play/pause control brings the toolbar back and lets the
        // screen sleep.
        playerView().findViewById(androidx.media3.ui.R.id.exo_play_pause).performClick();
        idle(500);
        assertFalse(player.player.isPlaying());
        assertEquals(View.VISIBLE, toolbar());
        assertFalse(playerView().getKeepScreenOn());
        // The navigation arrow finishes the screen.
        clickNavigation(player);
        assertTrue(player.isFinishing());
    }

    @Test
    public void aClipThatIsNoVideoIsReported() throws Exception {
        mediaFolder().mkdirs();
        File broken = new File(mediaFolder(), "broken.mp4");
        // The bytes are not an MP4, so playback ends in a player error that shows the
        // videoCorrupted toast.
        Files.write(broken.toPath(), "not a video".getBytes());
        controller = view(VideoPlayerActivity.class, broken, 1);
        player = controller.get();
        // Waits for the error rather than for playing, which never happens here.
        play(() -> player.player.getPlayerError() != null);
        assertEquals(app.getString(R.string.videoCorrupted), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playsOnAfterTheScreenWasLeftAndReopened() throws Exception {
        open(clip(mediaFolder(), "clip.mp4"), 1);
        // Leaving the screen pauses playback; coming back resumes it without a new open.
        controller.pause().stop();
        assertFalse(player.player.isPlaying());
        controller.restart().start().resume();
        play(() -> player.player.isPlaying());
        assertTrue(player.player.isPlaying());
        controller.pause().stop().destroy();
        // Destroying the screen releases the player and clears the field.
        assertNull(player.player);
    }

    @Test
    public void screenshotIsSavedInTheMediaFolderAndRecorded() throws Exception {
        open(clip(mediaFolder(), "clip.mp4"), 1);
        pickMenu(player, R.id.screenshot);
        // Two seconds of idle let the screenshot be taken and saved; taking it also pauses
        // playback.
        idle(2000);
        assertFalse(player.player.isPlaying());
        File[] shots = mediaFolder().listFiles((dir, name) -> name.startsWith("Screenshot_"));
        assertEquals(1, shots.length);
        assertTrue(shots[0].length() > 0);
        // The screenshot path is recorded in activeDownloads.
        assertTrue(DownloadConfig.activeDownloads.contains(shots[0].getPath()));
        assertEquals(app.getString(R.string.saved), ShadowToast.getTextOfLatestToast());
        assertTrue(posted.contains("NEW_ADDED"));
        assertEquals(View.VISIBLE, toolbar());
    }

    @Test
    public void deleteIsOfferedForStatusesOnlyAndRemovesTheFile() throws Exception {
        open(clip(mediaFolder(), "clip.mp4"), 1);
        // With showingFrom 1, the delete item is hidden.
        assertFalse(((androidx.appcompat.widget.Toolbar) player.findViewById(R.id.toolbar)).getMenu().findItem(R.id.delete).isVisible());

        File status = clip(statusesFolder(), "status.mp4");
        // A second screen is opened on a statuses-folder file with 0, which offers delete. Both
        // screens are closed after the test.
        open(status, 0);
        pickMenu(player, R.id.delete);
        // Deleting removes the file itself, reports it, posts NEW_ADDED and closes the screen.
        assertFalse(status.exists());
        assertEquals(app.getString(R.string.deleted), ShadowToast.getTextOfLatestToast());
        assertTrue(posted.contains("NEW_ADDED"));
        assertTrue(player.isFinishing());
    }
}
