/*
 * Drives the merge tool. Clips are added through the video picker, removed or reordered in the
 * list, then merged, and the output file, its caption and the posted events are checked. The
 * private clip helper registers each file's video format with Robolectric's media extractor, and
 * the height given there decides whether two clips count as the same format. addClips sets merger
 * and list, which every test reads afterwards, so it must run first; calling it again replaces
 * both.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaFormat;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.download.DownloadConfig;

public class VideoMergerTest extends VideoTestBase {

    private VideoMergerActivity merger;
    private RecyclerView list;

    /** A clip whose video track the extractor reports at this size. */
    private String clip(String name, int height) throws Exception {
        // The caption is the clip name plus " caption", so the merged caption shows which clip
        // came first.
        File file = clip(new File(app.getFilesDir(), "in"), name, name + " caption");
        // The track is 16 pixels wide at the given height, at 5 frames per second.
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", 16, height);
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 5);
        // Empty sample data: only the track format is reported for this path.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.getPath()), format, new byte[0]);
        return file.getPath();
    }

    /** Opens the merger and adds the clips through its video picker. */
    private void addClips(String... paths) {
        merger = start(VideoMergerActivity.class, new Intent());
        list = merger.findViewById(R.id.mergeRecyclerView);
        merger.findViewById(R.id.addButton).performClick();
        Intent pick = nextStarted();
        // The add button must open SelectVideosActivity with several choices allowed.
        assertEquals(SelectVideosActivity.class.getName(), pick.getComponent().getClassName());
        assertTrue(pick.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // The picker answers with RESULT_FIRST_USER and the chosen paths in the "paths" list
        // extra.
        shadowOf(merger).receiveResult(pick, Activity.RESULT_FIRST_USER,
                new Intent().putStringArrayListExtra("paths", new ArrayList<>(List.of(paths))));
        idle(100);
    }

    private void touch(View view, int action, float x, float y) {
        // Down time and event time are both now. x and y are list coordinates, since the event
        // goes to the RecyclerView.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, action, x, y, 0));
        // The idle gives the list time to react between events of a gesture.
        idle(50);
    }

    @Test
    public void mergesTheClipsInTheOrderShown() throws Exception {
        addClips(clip("a.mp4", 16), clip("b.mp4", 16), clip("c.mp4", 16));
        assertEquals(3, list.getChildCount());

        // Removing c at position 2 leaves a and b.
        list.getLayoutManager().findViewByPosition(2).findViewById(R.id.merge_remove).performClick();
        idle(500);
        assertEquals(2, list.getChildCount());
        // drag b by its handle over a
        View a = list.getLayoutManager().findViewByPosition(0);
        View b = list.getLayoutManager().findViewByPosition(1);
        View handle = b.findViewById(R.id.merge_drag);
        // The centre of b's drag handle in list coordinates is the row offset plus the handle
        // offset plus half the handle's size.
        float x = b.getLeft() + handle.getLeft() + handle.getWidth() / 2f;
        float y = b.getTop() + handle.getTop() + handle.getHeight() / 2f;
        touch(list, MotionEvent.ACTION_DOWN, x, y);
        // The finger travels 1.2 times the gap between the rows' left edges, so it clearly passes
        // a. The move is along x only.
        float distance = (b.getLeft() - a.getLeft()) * 1.2f;
        // Ten equal steps instead of one jump, so the drag is followed step by step.
        for (int step = 1; step <= 10; step++) {
            touch(list, MotionEvent.ACTION_MOVE, x - distance * step / 10, y);
        }
        touch(list, MotionEvent.ACTION_UP, x - distance, y);
        idle(500);
        // After the drag, b is first in videoPaths.
        assertTrue(((String) merger.videoPaths.get(0)).endsWith("b.mp4"));

        merger.findViewById(R.id.mergeButton).performClick();
        // mergeVideoSuccessAbout is formatted with the two clips merged.
        waitFor(() -> dialogShows(merger.getString(R.string.mergeVideoSuccessAbout, 2)));
        List<File> merged = files(media, "_merge.mp4");
        assertEquals(1, merged.size());
        long[] movie = movie(merged.get(0));
        // Two 4 s clips give 8000 ms in a single video track.
        assertEquals(8000, movie[0], 50);
        assertEquals(1, movie[1]);
        File caption = new File(merged.get(0).getPath().replace(".mp4", ".txt"));
        // The merged caption is the first clip's, which is b's after the reorder.
        assertEquals("b.mp4 caption", new String(Files.readAllBytes(caption.toPath())));
        assertTrue(posted.contains("NEW_ADDED"));

        // The result dialog's edit button leads to tab 0 and closes the tool.
        findText(dialog().getWindow().getDecorView(), merger.getString(R.string.edit)).performClick();
        idle(100);
        assertTrue(posted.contains("SET_TAB=0"));
        assertTrue(merger.isFinishing());
    }

    @Test
    public void aClipDeletedBeforeTheMergeIsLeftOut() throws Exception {
        addClips(clip("a.mp4", 16), clip("b.mp4", 16), clip("c.mp4", 16));
        // b is deleted from disk after being listed. The merge still runs with only a and c,
        // giving 2 × 4000 = 8000 ms.
        new File(app.getFilesDir(), "in/b.mp4").delete();
        merger.findViewById(R.id.mergeButton).performClick();
        // Waits until the content layout is hidden before reading the output.
        waitFor(() -> merger.contentLayout.getVisibility() != View.VISIBLE);
        assertEquals(8000, movie(files(media, "_merge.mp4").get(0))[0], 50);
    }

    @Test
    public void aMergeThatCannotBeWrittenIsNotReportedAsDone() throws Exception {
        addClips(clip("a.mp4", 16), clip("b.mp4", 16));
        // the media folder is gone, so the merge has nowhere to be written
        Files.delete(media.toPath());
        merger.findViewById(R.id.mergeButton).performClick();
        // After the content layout hides, extra idle lets any late result land before the asserts.
        waitFor(() -> merger.contentLayout.getVisibility() != View.VISIBLE);
        idle(100);
        assertFalse(posted.contains("NEW_ADDED"));
        assertTrue(DownloadConfig.activeDownloads.isEmpty());
    }

    @Test
    public void mergesNothingOfOneClipOrOfDifferentFormats() throws Exception {
        // With one clip the merge is refused with the merge2videos snackbar.
        addClips(clip("a.mp4", 16));
        merger.findViewById(R.id.mergeButton).performClick();
        idle(100);
        assertEquals(merger.getString(R.string.merge2videos), snackbarIn(merger));

        // A fresh merger gets heights 16 and 32, so the formats differ and a warning dialog
        // appears. Even after a second of idling, no merged file exists.
        addClips(clip("a.mp4", 16), clip("tall.mp4", 32));
        merger.findViewById(R.id.mergeButton).performClick();
        idle(100);
        assertTrue(dialogShows(merger.getString(R.string.warningTitle)));
        idle(1000);
        assertTrue(files(media, "_merge.mp4").isEmpty());
    }
}
