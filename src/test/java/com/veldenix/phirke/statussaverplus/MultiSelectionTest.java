/*
 * Checks multi-selection on the Saved grid (page 0) and the Split grid (page 5). A long press
 * starts a selection and an action mode whose title is the number of selected cards. Further taps
 * add to it, and the mode's menu shares the selected files or deletes them after a confirm dialog.
 * Deleting, or leaving the tab, clears the selection and ends the mode, so mode() returns null
 * again.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.view.ActionMode;
import androidx.core.content.FileProvider;

import org.junit.Test;

import java.io.File;
import java.util.ArrayList;

import app.fragments.SavedFragment;
import app.fragments.SplitFragment;

/** A long press on a grid card selects it; the action mode shares or deletes the selection. */
public class MultiSelectionTest extends GridTabTestBase {

    /**
     * Reads the action mode through the fragment's tab listener and returns null while that
     * listener is unset. Any page other than 0 is read from the Split fragment.
     */
    private ActionMode mode(int page) {
        return page == 0 ? (((SavedFragment) tab(0)).tabListener == null ? null : ((SavedFragment) tab(0)).tabListener.actionMode)
                : (((SplitFragment) tab(5)).tabListener == null ? null : ((SplitFragment) tab(5)).tabListener.actionMode);
    }

    private File saved(String name) throws Exception {
        File file = jpeg(new File(mediaDir(), name));
        // Registers the file's FileProvider URI as readable, so sharing it can open the content.
        readable(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file), file);
        return file;
    }

    @Test
    public void savedSelectionIsSharedAndDeleted() throws Exception {
        File first = saved("a.jpg");
        File second = saved("b.jpg");
        saved("c.jpg");
        languagePicked();
        launch();
        selectTab(0);
        // Waits for the asynchronous scan of the folder to list all three files before pressing.
        waitFor(() -> count(0) == 3);
        longPress(0, 0);
        assertEquals("1", mode(0).getTitle().toString());
        tap(0, 1);
        assertEquals("2", mode(0).getTitle().toString());

        mode(0).getMenu().performIdentifierAction(R.id.menu_share, 0);
        idle(500);
        // The share sheet here belongs to the fragment's child manager, not the activity's; the
        // share_option_others row sends to any app.
        tab(0).getChildFragmentManager().findFragmentByTag("ActionBottomDialog").getView()
                .findViewById(R.id.share_option_others).performClick();
        idle(500);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // Two selected files become one ACTION_SEND_MULTIPLE intent with both URIs.
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());

        mode(0).getMenu().performIdentifierAction(R.id.menu_delete, 0);
        idle(500);
        dialog().findViewById(R.id.positiveButton).performClick();
        idle(500);
        // Three files minus the two selected leaves one, both in the grid and on disk.
        assertEquals(1, count(0));
        assertEquals(1, mediaDir().listFiles().length);
        assertFalse(((SavedFragment) tab(0)).selectionTracker.hasSelection());
        assertNull(mode(0));
    }

    @Test
    public void leavingTheTabEndsTheSelection() throws Exception {
        saved("a.jpg");
        languagePicked();
        launch();
        selectTab(0);
        waitFor(() -> count(0) == 1);
        longPress(0, 0);
        assertTrue(((SavedFragment) tab(0)).selectionTracker.hasSelection());
        // Switching to page 1 ends the mode and also clears the tracker's selection.
        selectTab(1);
        assertNull(mode(0));
        assertFalse(((SavedFragment) tab(0)).selectionTracker.hasSelection());
    }

    @Test
    public void splitSelectionIsDeleted() throws Exception {
        // Each split entry is a folder ending in _split with one part file in it. Deleting it
        // removes the whole folder.
        for (String name : new String[]{"a_split", "b_split"}) {
            File part = new File(mediaDir(), name + "/part1.mp4");
            part.getParentFile().mkdirs();
            java.nio.file.Files.write(part.toPath(), new byte[]{1});
        }
        languagePicked();
        launch();
        selectTab(5);
        waitFor(() -> count(5) == 2);
        longPress(5, 0);
        tap(5, 1);
        // Share is hidden for a split selection, so only delete is offered.
        assertFalse(mode(5).getMenu().findItem(R.id.menu_share).isVisible());
        mode(5).getMenu().performIdentifierAction(R.id.menu_delete, 0);
        idle(500);
        dialog().findViewById(R.id.positiveButton).performClick();
        idle(500);
        assertEquals(0, count(5));
        assertEquals(0, mediaDir().listFiles().length);
        assertNull(mode(5));
    }
}
