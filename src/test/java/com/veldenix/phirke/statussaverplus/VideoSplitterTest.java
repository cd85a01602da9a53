/*
 * Tests the split tool. The source's duration is read, a part length in seconds is chosen on the
 * number picker, and the parts land in a new _split folder in the media folder together with the
 * caption. Parts are cut at sync samples, which the test clip has once a second, so every length
 * checked is whole seconds. The second test takes the source from the system picker, which makes
 * the tool work on a copy in the cache that it deletes when done.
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

public class VideoSplitterTest extends VideoTestBase {

    @Test
    public void splitsTheVideoIntoTwoSecondPartsAtSyncPoints() throws Exception {
        File source = clip(new File(media, "in"), "clip.mp4", "my caption");
        VideoSplitterActivity splitter = start(VideoSplitterActivity.class,
                new Intent().putExtra("mediaUri", Uri.fromFile(source).toString()));
        // durationSeconds is ready once the player is shown.
        waitFor(() -> splitter.playerView.getVisibility() == View.VISIBLE);
        assertEquals(4.0, splitter.durationSeconds, 0.1);

        splitter.findViewById(R.id.actionButton).performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.picker_number) != null);
        NumberPicker picker = dialog().findViewById(R.id.picker_number);
        // sync samples one second apart; 4 s of video gives parts of 1..3 s, 2 proposed
        assertEquals(1, picker.getMinValue());
        assertEquals(3, picker.getMaxValue());
        assertEquals(2, picker.getValue());
        // Accepting the proposed 2 s gives two parts.
        dialog().findViewById(R.id.picker_ok).performClick();
        waitFor(() -> dialogShows(splitter.getString(R.string.split_done, 2)));

        // The output is one folder whose name ends in _split.
        List<File> folders = files(media, "_split");
        assertEquals(1, folders.size());
        File folder = folders.get(0);
        List<File> parts = files(folder, ".mp4");
        assertEquals(2, parts.size());
        // Part names end in _split- followed by a number from 1.
        assertTrue(parts.get(0).getName().endsWith("_split-1.mp4"));
        for (File part : parts) {
            long[] movie = movie(part);
            // 4 s cut into 2 s parts gives two parts of 2000 ms, each with one video track.
            assertEquals(2000, movie[0], 50);
            assertEquals(1, movie[1]);
        }
        // The caption goes inside the folder and is named after it.
        File caption = new File(folder, folder.getName() + ".txt");
        assertEquals("my caption", new String(Files.readAllBytes(caption.toPath())));
        // The source stays in place, and the folder is recorded in completedDownloads.
        assertTrue(source.exists());
        assertTrue(DownloadConfig.completedDownloads.contains(folder.getAbsolutePath()));

        findText(dialog().getWindow().getDecorView(), splitter.getString(R.string.result_main_button)).performClick();
        idle(100);
        // Here the main button goes to tab 5, not to tab 0 as in the loop and merge tools.
        assertTrue(posted.contains("SET_TAB=5"));
        assertTrue(splitter.isFinishing());
    }

    @Test
    public void aVideoFromThePhonesFilesIsSplitAndTheCopyRemoved() throws Exception {
        Uri uri = contentUri(clip(new File(app.getFilesDir(), "Download"), "other.mp4", null));
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("mp4", "video/mp4");
        VideoSplitterActivity splitter = start(VideoSplitterActivity.class, new Intent());
        // With no source chosen, the action is refused with file_not_found.
        splitter.findViewById(R.id.actionButton).performClick();
        idle(100);
        assertEquals(splitter.getString(R.string.file_not_found), snackbarIn(splitter));

        splitter.findViewById(R.id.selectButton).performClick();
        idle(100);
        findText(dialog().getWindow().getDecorView(), splitter.getString(R.string.source_system_picker)).performClick();
        Intent chooser = nextStarted();
        shadowOf(splitter).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        waitFor(() -> splitter.playerView.getVisibility() == View.VISIBLE);
        File copy = splitter.sourceVideoFile;
        // The picked content is copied into the app cache, and the tool works on that copy.
        assertTrue(copy.getPath().startsWith(app.getCacheDir().getPath()));

        splitter.findViewById(R.id.actionButton).performClick();
        waitFor(() -> dialog() != null && dialog().findViewById(R.id.picker_ok) != null);
        ((NumberPicker) dialog().findViewById(R.id.picker_number)).setValue(3);
        dialog().findViewById(R.id.picker_ok).performClick();
        // 3 s parts of 4 s: the first runs to the sync point at 3 s, the last to the end
        waitFor(() -> dialogShows(splitter.getString(R.string.split_done, 2)));
        List<File> parts = files(files(media, "_split").get(0), ".mp4");
        assertEquals(3000, movie(parts.get(0))[0], 50);
        // 3000 ms up to the sync point, then the remaining 4000 − 3000 = 1000 ms.
        assertEquals(1000, movie(parts.get(1))[0], 50);
        // The cache copy is deleted after the split.
        assertFalse(copy.exists());
    }
}
