/*
 * Checks the loop tool end to end on the real test clip. A source is chosen, a copy count comes
 * from the number picker, and then the looped file, its caption and the events posted to the main
 * screen are checked. The tool works off the main thread, so every step waits through idle or
 * waitFor before asserting. The helper loop drives the picker up to the result dialog and is
 * shared by the tests that reach a finished loop.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.NumberPicker;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import app.download.DownloadConfig;

public class VideoLooperTest extends VideoTestBase {

    @Test
    public void loopsTheVideoThreeTimesIntoTheMediaFolder() throws Exception {
        // The caption beside the source must be carried over to the looped output.
        File source = clip(new File(media, "in"), "clip.mp4", "my caption");
        VideoLooperActivity looper = start(VideoLooperActivity.class,
                new Intent().putExtra("mediaUri", Uri.fromFile(source).toString()));
        idle(100);

        loop(looper, 3);

        List<File> loops = files(media, "_loop.mp4");
        assertEquals(1, loops.size());
        long[] movie = movie(loops.get(0));
        // Three copies of the 4 s clip give 3 × 4000 = 12000 ms, within 50 ms. There is still one
        // video track, so the copies are joined into a single track.
        assertEquals(12000, movie[0], 50);
        assertEquals(1, movie[1]);
        // The output's caption has the same name with .mp4 replaced by .txt.
        File caption = new File(loops.get(0).getPath().replace(".mp4", ".txt"));
        assertEquals("my caption", new String(Files.readAllBytes(caption.toPath())));
        // A finished loop is announced with a NEW_ADDED event.
        assertTrue(posted.contains("NEW_ADDED"));

        // The result dialog's main button sends the user to tab 0 and closes the tool.
        findText(dialog().getWindow().getDecorView(), looper.getString(R.string.result_main_button)).performClick();
        idle(100);
        assertTrue(posted.contains("SET_TAB=0"));
        assertTrue(looper.isFinishing());
    }

    @Test
    public void aLoopThatCannotBeWrittenIsNotReportedAsDone() throws Exception {
        // The source lies outside the media folder, so deleting that folder removes only the
        // destination.
        File source = clip(new File(app.getFilesDir(), "in"), "clip.mp4", null);
        VideoLooperActivity looper = start(VideoLooperActivity.class,
                new Intent().putExtra("mediaUri", Uri.fromFile(source).toString()));
        // the media folder is gone, so the loop has nowhere to be written
        Files.delete(media.toPath());

        looper.findViewById(R.id.actionButton).performClick();
        idle(100);
        dialog().findViewById(R.id.picker_ok).performClick();
        // The progress overlay going away marks the end of the failed attempt. No result dialog is
        // expected.
        waitFor(() -> looper.progressOverlay.getVisibility() != View.VISIBLE);
        idle(100);
        // A failed write must not announce a new file and must not leave an entry in
        // activeDownloads.
        assertFalse(posted.contains("NEW_ADDED"));
        assertTrue(DownloadConfig.activeDownloads.isEmpty());
    }

    /** Asks for count copies through the loop-count picker and waits for the result dialog. */
    private void loop(VideoLooperActivity looper, int count) throws Exception {
        looper.findViewById(R.id.actionButton).performClick();
        idle(100);
        NumberPicker picker = dialog().findViewById(R.id.picker_number);
        // The picker offers 2 to 6 copies, so count has to lie in that range.
        assertEquals(2, picker.getMinValue());
        assertEquals(6, picker.getMaxValue());
        picker.setValue(count);
        dialog().findViewById(R.id.picker_ok).performClick();
        // Done once the result dialog shows the loop_done text formatted with this count.
        waitFor(() -> dialogShows(looper.getString(R.string.loop_done, count)));
    }

    @Test
    public void aVideoFromThePhonesFilesIsCopiedLoopedAndTheCopyRemoved() throws Exception {
        // The clip sits in an ordinary Download folder and is reached only through a content URI,
        // as a system picker would hand it back.
        File other = clip(new File(app.getFilesDir(), "Download"), "other.mp4", null);
        Uri uri = contentUri(other);
        // Maps the mp4 extension to video/mp4 in Robolectric's MIME map for this test.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        // Set to true here so the test can see the pick turn it to false.
        prefs().edit().putBoolean("init_folder_is_status", true).commit();
        VideoLooperActivity looper = start(VideoLooperActivity.class, new Intent());

        looper.findViewById(R.id.selectButton).performClick();
        idle(100);
        findText(dialog().getWindow().getDecorView(), looper.getString(R.string.source_system_picker)).performClick();
        // The system picker is started wrapped in a chooser. The real request is its EXTRA_INTENT,
        // which asks for any video through GET_CONTENT.
        Intent chooser = nextStarted();
        Intent request = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("video/*", request.getType());
        shadowOf(looper).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        // isTempCopy becomes true once the picked content has been copied in for processing.
        waitFor(() -> looper.isTempCopy);
        assertFalse(prefs().getBoolean("init_folder_is_status", true));

        // Two copies give 2 × 4000 = 8000 ms. Afterwards the cache holds no .mp4, and the picked
        // original is untouched.
        loop(looper, 2);
        assertEquals(8000, movie(files(media, "_loop.mp4").get(0))[0], 50);
        assertTrue(files(app.getCacheDir(), ".mp4").isEmpty());
        assertTrue(other.exists());
    }
}
