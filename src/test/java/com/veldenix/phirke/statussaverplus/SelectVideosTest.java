/*
 * Tests the video picker, SelectVideosActivity, over a media folder that holds an older captioned
 * clip, a newer clip in a sub-folder and an empty file. open() writes these files, starts the
 * picker and waits for the two usable rows, newest first. The launching intent sets the mode: with
 * EXTRA_ALLOW_MULTIPLE the result is RESULT_FIRST_USER with a "paths" list. ACTION_GET_CONTENT
 * allows one choice and returns a FileProvider content URI with a read grant. The window stays not
 * touchable until loading ends, which marks when the list or empty state is ready.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.File;
import java.util.List;

/**
 * Each test builds its picker through open() or start() and keeps it with its list in the fields
 * below.
 */
public class SelectVideosTest extends VideoTestBase {

    private SelectVideosActivity picker;
    private RecyclerView list;

    /** Two videos in the media folder (one in a sub-folder, the newer), an empty one, a text. */
    private void open(Intent intent) throws Exception {
        // The modified times order the rows: new.mp4 (2,000,000,000) is row 0 and old.mp4
        // (1,000,000,000) is row 1.
        clip(media, "old.mp4", "caption").setLastModified(1_000_000_000L);
        clip(new File(media, "sub"), "new.mp4", null).setLastModified(2_000_000_000L);
        // A zero-length video is deleted by the scan rather than listed, so two rows are expected.
        new File(media, "empty.mp4").createNewFile();
        picker = start(SelectVideosActivity.class, intent);
        list = picker.findViewById(R.id.selectRecyclerView);
        waitFor(() -> list.getChildCount() == 2);
    }

    @Test
    public void inAppPickReturnsTheSelectedPaths() throws Exception {
        open(new Intent().setType("video/mp4").putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true));
        assertEquals(2, list.getAdapter().getItemCount());
        assertFalse(new File(media, "empty.mp4").exists());
        // Once loading ends, FLAG_NOT_TOUCHABLE is cleared and the list can take taps.
        assertEquals(0, picker.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        View fab = picker.findViewById(R.id.selectFab);
        // The button stays hidden until at least one row is selected.
        assertEquals(View.GONE, fab.getVisibility());

        tapRow(list, 1);
        tapRow(list, 0);
        assertEquals(View.VISIBLE, fab.getVisibility());
        fab.performClick();

        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(picker).getResultCode());
        List<String> paths = shadowOf(picker).getResultIntent().getStringArrayListExtra("paths");
        // The paths are sorted before comparing, because the result keeps no fixed order.
        assertArrayEquals(new String[]{new File(media, "old.mp4").getPath(), new File(media, "sub/new.mp4").getPath()},
                paths.stream().sorted().toArray());
    }

    @Test
    public void contentRequestReturnsAReadableUri() throws Exception {
        open(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"));
        tapRow(list, 0);
        // In single-choice mode the second tap replaces the first, so only row 1, old.mp4, is
        // returned.
        tapRow(list, 1);
        picker.findViewById(R.id.selectFab).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        Intent result = shadowOf(picker).getResultIntent();
        Uri uri = result.getData();
        assertEquals("content", uri.getScheme());
        assertEquals("video/*", result.getType());
        // The read grant lets the requesting app open the URI, and the same URI is also placed in
        // EXTRA_STREAM.
        assertTrue((result.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());
        assertEquals(uri, result.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));
        // single choice: the second tap replaced the first, the older video
        assertTrue(uri.getPath().endsWith("/old.mp4"));
    }

    @Test
    public void anEmptyMediaFolderSaysSo() throws Exception {
        picker = start(SelectVideosActivity.class, new Intent().setType("video/mp4"));
        TextView empty = picker.findViewById(R.id.txtEmpty);
        // Without files there are no rows to wait for, so the cleared touch flag marks the end of
        // loading instead.
        waitFor(() -> (picker.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE) == 0);
        idle(100);
        assertEquals(View.VISIBLE, picker.findViewById(R.id.emptyContainer).getVisibility());
        assertEquals(picker.getString(R.string.no_videos), empty.getText().toString());
    }
}
