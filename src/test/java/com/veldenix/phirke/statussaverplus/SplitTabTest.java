/*
 * Exercises the Split grid tab, page 5 of the main screen, on real folders under the media
 * directory. splitFolders builds one folder with two one-byte parts, made readable through the
 * app's FileProvider, plus a caption file and a thumbnail. It also builds a second folder holding
 * only a thumbnail, then launches on tab 5 and waits for a single card. Tests drive that card's
 * thumbnail, share and delete views and the toolbar's remove-all action, then check started
 * intents, the undo snackbar, the empty state and the files on disk. The static
 * DownloadConfig.shareCaptions flag is reset after every test.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.After;
import org.junit.Test;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import app.download.DownloadConfig;
import app.fragments.SplitFragment;

/** The Split tab (page 5): the folders of split parts in the media folder. */
public class SplitTabTest extends GridTabTestBase {

    /**
     * Set by splitFolders. It is the folder whose card sits at position 0.
     */
    private File folder;

    /** A folder of two parts with its caption and thumbnail, and an emptied one. */
    private void splitFolders() throws Exception {
        folder = new File(mediaDir(), "20240101-100000000_split");
        folder.mkdirs();
        for (String name : new String[]{"part1.mp4", "part2.mp4"}) {
            File part = new File(folder, name);
            Files.write(part.toPath(), new byte[]{1});
            // Registers each part's provider uri as readable, so that sharing can open the parts.
            readable(FileProvider.getUriForFile(app, app.getPackageName() + ".provider", part), part);
        }
        Files.writeString(new File(folder, "caption.txt").toPath(), "my caption");
        jpeg(new File(folder, "thumb.jpg"));
        // A split folder with a thumbnail but no parts, which the tab deletes instead of listing
        // it.
        jpeg(new File(mediaDir(), "emptied_split/thumb.jpg"));
        languagePicked();
        launch();
        selectTab(5);
        // Waiting for exactly one card shows that the thumbnail-only folder was dropped, and not
        // merely that loading had finished.
        waitFor(() -> count(5) == 1);
    }

    @Test
    public void listsTheSplitFoldersAndDropsEmptiedOnes() throws Exception {
        splitFolders();
        assertEquals(1, count(5));
        assertEquals(folder.getName(), ((TextView) card(5, 0, R.id.split_title)).getText().toString());
        // The thumbnail-only folder is removed from disk during listing, not only left out of the
        // grid.
        assertFalse(new File(mediaDir(), "emptied_split").exists());
        assertEquals(View.GONE, tab(5).getView().findViewById(R.id.emptyState).getVisibility());
    }

    @Test
    public void aFolderWhoseThumbnailIsGoneShowsNoPicture() throws Exception {
        splitFolders();
        ImageView thumbnail = (ImageView) card(5, 0, R.id.thumbnail);
        waitFor(() -> thumbnail.getDrawable() != null);
        new File(folder, "thumb.jpg").delete();
        // Rebinding after the thumbnail file is gone must clear the picture instead of keeping the
        // earlier drawable.
        grid(5).getAdapter().notifyDataSetChanged();
        idle(500);
        // assertSame confirms the same view was rebound, so the null drawable comes from the
        // rebind and not from a fresh view.
        assertSame(thumbnail, card(5, 0, R.id.thumbnail));
        assertNull(thumbnail.getDrawable());
    }

    @Test
    public void aCardTappedWhileItIsRemovedDoesNothing() throws Exception {
        splitFolders();
        // The views are captured before delete, so the later clicks land on the card that is being
        // removed.
        View share = card(5, 0, R.id.share);
        View thumbnail = card(5, 0, R.id.thumbnail);
        card(5, 0, R.id.delete).performClick();
        share.performClick();
        thumbnail.performClick();
        idle(500);
        assertNull(nextStarted());
        // Neither an activity nor the share sheet appears for a card that has already been
        // removed.
        assertNull(tab(5).getChildFragmentManager().findFragmentByTag("ActionBottomDialog"));
    }

    @Test
    public void aRecreatedViewListsAgainAndLoadsItsOwnBanner() throws Exception {
        adsSwitchedOn();
        splitFolders();
        SplitFragment split = (SplitFragment) tab(5);
        // The empty callback recreates the tab's view with nothing changed in between.
        recreateView(5, () -> { });
        waitFor(() -> count(5) == 1);
        assertEquals(1, count(5));
        // The banner must be attached to the new binding's banner container, not to the one from
        // the destroyed view.
        assertSame(split.binding.banner.c, split.bannerAd.container);
    }

    @Test
    public void openingAFolderShowsItsParts() throws Exception {
        splitFolders();
        clickCard(5, 0, R.id.thumbnail);
        Intent parts = nextStarted();
        assertEquals(SplitVideosActivity.class.getName(), parts.getComponent().getClassName());
        assertEquals(folder.getPath(), parts.getStringExtra("video_path"));
        assertEquals(0, parts.getIntExtra("split_adapter_position", -1));
    }

    @Test
    public void sharingAFolderSendsItsPartsWithTheCaption() throws Exception {
        // Turning share_captions on through the remote tree and restarting sets the caption flag
        // through the config path. Waiting on the static flag ensures it is set before sharing.
        writeRemoteTree("{\"share_captions\": true}");
        restartApp();
        waitFor(() -> DownloadConfig.shareCaptions);
        splitFolders();
        clickCard(5, 0, R.id.share);
        View sheet = tab(5).getChildFragmentManager().findFragmentByTag("ActionBottomDialog").getView();
        sheet.findViewById(R.id.share_option_others).performClick();
        idle(500);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        // A size of 2 means only the two parts are sent; caption.txt and thumb.jpg are not
        // streams.
        ArrayList<Uri> parts = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, parts.size());
        assertEquals("my caption", share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @After
    public void noCaptions() {
        // The static flag would otherwise carry the caption setting from the sharing test into
        // later tests.
        DownloadConfig.shareCaptions = false;
    }

    @Test
    public void deleteCanBeUndoneAndOtherwiseRemovesTheFolder() throws Exception {
        splitFolders();
        clickCard(5, 0, R.id.delete);
        // Delete hides the card at once, and the undo action brings it back while the folder is
        // still on disk.
        assertEquals(0, count(5));
        assertEquals(app.getString(R.string.done), snackbar());
        clickSnackbarAction();
        assertEquals(1, count(5));
        assertTrue(folder.exists());
        clickCard(5, 0, R.id.delete);
        // Idling 6000 ms outlasts the undo window, after which the folder is removed from disk.
        idle(6000);
        assertFalse(folder.exists());
    }

    @Test
    public void removeAllDeletesEveryFolder() throws Exception {
        splitFolders();
        ((MaterialToolbar) activity.binding.toolbar).getMenu().performIdentifierAction(R.id.d_remove_all, 0);
        idle(500);
        dialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> count(5) == 0);
        assertFalse(folder.exists());
        // Once nothing is left, the empty state is visible again.
        assertEquals(View.VISIBLE, tab(5).getView().findViewById(R.id.emptyState).getVisibility());
    }
}
