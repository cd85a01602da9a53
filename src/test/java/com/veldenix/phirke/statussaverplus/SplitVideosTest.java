/*
 * Covers the screen that lists one split folder's parts, opened as the Split tab would open it:
 * with the folder path and an adapter position of 4. open writes two clips with distinct
 * modification times, the first with a caption, and an empty third part, then waits for two rows.
 * Tests share one part or all of them, delete parts one at a time and as a selection, and hand
 * selected parts to the merger or the looper, reading the activity's action mode and the started
 * intents. The position passed in is checked afterwards in DownloadConfig's cachedFiles and
 * failedDownloads sets.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.io.File;
import java.util.List;

import app.download.DownloadConfig;

public class SplitVideosTest extends VideoTestBase {

    private File folder;
    private SplitVideosActivity parts;
    private RecyclerView list;

    /** The Split tab opens a split folder: two parts, their caption, and a part left empty. */
    private void open() throws Exception {
        folder = new File(media, "20250101-120000000_split");
        // p-1 gets the older time and the only caption. The merge and share-all lists expect p-1
        // before p-2.
        clip(folder, "p-1.mp4", "the caption").setLastModified(1_000_000_000L);
        clip(folder, "p-2.mp4", null).setLastModified(2_000_000_000L);
        // A zero-byte part is deleted while loading (asserted in the first test), so only two rows
        // appear.
        new File(folder, "p-3.mp4").createNewFile();
        parts = start(SplitVideosActivity.class, new Intent()
                .putExtra("video_path", folder.getPath()).putExtra("split_adapter_position", 4));
        list = parts.findViewById(R.id.partsRecyclerView);
        // Two laid-out children means the empty part was left out.
        waitFor(() -> list.getChildCount() == 2);
    }

    private View row(int position, int id) {
        // findViewByPosition returns null for a row that is not laid out, so a bad position fails
        // here with a NullPointerException.
        return list.getLayoutManager().findViewByPosition(position).findViewById(id);
    }

    private Intent shareWithAnyApp() {
        idle(100);
        // A share button opens a bottom sheet tagged ActionBottomDialog; requireView throws if
        // that sheet has no view yet.
        View dialog = parts.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog").requireView();
        dialog.findViewById(R.id.share_option_others).performClick();
        idle(100);
        return nextStarted();
    }

    @Test
    public void sharesOnePartOrAllWithTheCaption() throws Exception {
        open();
        assertFalse(new File(folder, "p-3.mp4").exists());
        Uri first = contentUri(new File(folder, "p-1.mp4"));
        Uri second = contentUri(new File(folder, "p-2.mp4"));

        row(0, R.id.share).performClick();
        Intent one = shareWithAnyApp();
        assertEquals(Intent.ACTION_SEND, one.getAction());
        // A single part goes out as one EXTRA_STREAM in ACTION_SEND.
        assertEquals(first, one.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class));

        DownloadConfig.shareCaptions = true; // as the remote config sets it
        shadowOf(parts).clickMenuItem(R.id.menu_share_all);
        Intent all = shareWithAnyApp();
        // The flag is cleared before any assertion can fail, so it never leaks into later tests.
        DownloadConfig.shareCaptions = false;
        // Share-all may arrive wrapped in a chooser. In that case the inner send intent is the one
        // checked.
        if (Intent.ACTION_CHOOSER.equals(all.getAction())) {
            all = all.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        }
        assertEquals(Intent.ACTION_SEND_MULTIPLE, all.getAction());
        assertEquals(List.of(first, second), all.getParcelableArrayListExtra(Intent.EXTRA_STREAM, Uri.class));
        // The caption comes from p-1, since p-2 was written without one.
        assertEquals("the caption", all.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void deletingOneThenTheLastAsSelectionRemovesTheFolder() throws Exception {
        open();
        row(1, R.id.delete).performClick();
        idle(100);
        dialog().findViewById(R.id.positiveButton).performClick();
        idle(500);
        assertFalse(new File(folder, "p-2.mp4").exists());
        // A confirmed single delete removes the file and the row, and records position 4 in
        // cachedFiles.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(DownloadConfig.cachedFiles.contains(4));

        // the last one as a selection
        pressRow(list, 0, 1000);
        clickAction(R.id.menu_delete);
        // A delete from the selection is confirmed through caution_confirm, not positiveButton.
        dialog().findViewById(R.id.caution_confirm).performClick();
        idle(500);
        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(folder.exists());
        // With its last part gone, the folder itself is deleted, and position 4 is recorded in
        // failedDownloads.
        assertTrue(DownloadConfig.failedDownloads.contains(4));
    }

    @Test
    public void aPartTappedWhileItIsRemovedDoesNothing() throws Exception {
        open();
        View thumbnail = row(1, R.id.thumbnail);
        row(1, R.id.delete).performClick();
        idle(100);
        dialog().findViewById(R.id.positiveButton).performClick();
        // The thumbnail was captured before the delete, so tapping it after confirmation reaches a
        // removed row.
        thumbnail.performClick();
        idle(500);
        assertNull(nextStarted());
    }

    @Test
    public void selectedPartsGoToTheMergerOrOneToTheLooper() throws Exception {
        open();
        pressRow(list, 0, 1000);
        tapRow(list, 1);
        // The action mode title is the count of selected rows.
        assertEquals("2", parts.actionMode.getTitle());
        clickAction(R.id.menu_merge);
        Intent merge = nextStarted();
        assertEquals(VideoMergerActivity.class.getName(), merge.getComponent().getClassName());
        // The merger receives plain file paths in list order.
        assertEquals(List.of(new File(folder, "p-1.mp4").getPath(), new File(folder, "p-2.mp4").getPath()),
                List.of(merge.getStringArrayExtra("videos")));

        pressRow(list, 1, 1000);
        clickAction(R.id.menu_loop);
        Intent loop = nextStarted();
        assertEquals(VideoLooperActivity.class.getName(), loop.getComponent().getClassName());
        // The looper receives a file uri string built from the path, not a provider uri.
        assertEquals(Uri.fromFile(new File(folder, "p-2.mp4")).toString(), loop.getStringExtra("mediaUri"));
    }

    /** Taps an item of the selection's action bar. */
    private void clickAction(int id) {
        // The action mode menu is cast to MenuBuilder so an item can be performed directly.
        MenuBuilder menu = (MenuBuilder) parts.actionMode.getMenu();
        menu.performItemAction(menu.findItem(id), 0);
        idle(100);
    }
}
