/*
 * Exercises the Saved tab (page 0) over real files in the media folder. savedMedia() writes a mix
 * of files, launches the app and waits for the asynchronous scan. The scan keeps two items,
 * deletes the two unusable files, and does not list the caption text file. The tests then click
 * parts of a card, pull to refresh, post events or use the toolbar. They check the grid count and
 * order, the started intents, snackbars and what is left on disk. The grid lists newest first: the
 * photo gets an old modified time, so the video is card 0 and the photo is card 1.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.download.DownloadConfig;
import app.events.Event;
import app.fragments.SavedFragment;
import app.util.AppUtils;

/** The Saved tab (page 0): the media in the app's folder, opened, shared, deleted, imported. */
public class SavedTabTest extends GridTabTestBase {

    /**
     * Set by savedMedia() and kept for later checks on whether each file still exists.
     */
    private File photo;
    private File video;

    /** A photo with its caption, a video of 2 s, an empty file and a video without length. */
    private void savedMedia() throws Exception {
        photo = jpeg(new File(mediaDir(), "20240101-100000000_insta.jpg"));
        // An old timestamp places the photo after the freshly written video in the newest-first
        // grid.
        photo.setLastModified(1_000_000L);
        // The caption file shares the photo's base name and is deleted together with the photo.
        Files.writeString(new File(mediaDir(), "20240101-100000000_insta.txt").toPath(), "caption");
        video = new File(mediaDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{1, 2, 3});
        // The 2000 ms duration is what makes the video count as playable and fills its label.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        Files.write(new File(mediaDir(), "empty.jpg").toPath(), new byte[0]);
        Files.write(new File(mediaDir(), "broken.mp4").toPath(), new byte[]{1});
        languagePicked();
        launch();
        selectTab(0);
        // Only 2 of the 4 media files survive; waiting for that count means the scan has finished.
        waitFor(() -> count(0) == 2);
    }

    @Test
    public void listsTheSavedMediaAndDropsEmptyFiles() throws Exception {
        savedMedia();
        assertEquals(2, count(0));
        assertFalse(new File(mediaDir(), "empty.jpg").exists());
        assertFalse(new File(mediaDir(), "broken.mp4").exists());
        assertEquals(View.VISIBLE, card(0, 0, R.id.badge_play).getVisibility());
        // The label shows the duration formatted by AppUtils.formatDuration, not the file name.
        assertEquals(AppUtils.formatDuration(2000), ((android.widget.TextView) card(0, 0, R.id.label)).getText().toString());
        // new files show after a pull to refresh, a video whose length cannot be read among them
        jpeg(new File(mediaDir(), "new.jpg"));
        File unread = new File(mediaDir(), "unread.mp4");
        Files.write(unread.toPath(), new byte[]{1, 2});
        // Reading this video's metadata throws. Unlike broken.mp4 it is still listed and kept on
        // disk.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(unread.getPath()), new IllegalStateException());
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid(0).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        waitFor(() -> count(0) == 4);
        assertEquals(4, count(0));
        assertTrue(unread.exists());
        // The spinner is stopped once the rescan has finished.
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void openingAnItemStartsItsViewer() throws Exception {
        savedMedia();
        clickCard(0, 0, R.id.image_view);
        Intent player = nextStarted();
        assertEquals(VideoPlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(Uri.fromFile(video).toString(), player.getStringExtra("mediaUri"));
        // Card 0 is the video, which opens the player with its file URI and showingFrom 1.
        assertEquals(1, player.getIntExtra("showingFrom", 0));
        clickCard(0, 1, R.id.image_view);
        Intent viewer = nextStarted();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("Saved image", viewer.getStringExtra("mediaTitle"));
        // Card 1 is the photo, which opens the image viewer at position 1 with the title "Saved
        // image".
        assertEquals(1, viewer.getIntExtra("position", -1));
    }

    @Test
    public void deleteCanBeUndoneAndOtherwiseRemovesTheFileAndCaption() throws Exception {
        savedMedia();
        clickCard(0, 1, R.id.info_button);
        dialog().findViewById(R.id.positiveButton).performClick();
        idle(500);
        assertEquals(1, count(0));
        // The item leaves the grid at once, but the file is kept while the snackbar offers to
        // undo.
        assertEquals(app.getString(R.string.deleted), snackbar());
        clickSnackbarAction();
        // Undo puts the item back, and the file was never removed.
        assertEquals(2, count(0));
        assertTrue(photo.exists());
        clickCard(0, 1, R.id.info_button);
        dialog().findViewById(R.id.positiveButton).performClick();
        // Waiting well past the snackbar lets the deletion commit; then both the photo and its
        // caption are gone, and the video remains.
        idle(6000);
        assertNull(snackbar());
        assertEquals(1, count(0));
        assertFalse(photo.exists());
        assertFalse(new File(mediaDir(), "20240101-100000000_insta.txt").exists());
        assertTrue(video.exists());
    }

    @Test
    public void shareSheetSendsTheFile() throws Exception {
        savedMedia();
        clickCard(0, 1, R.id.menu_button);
        View sheet = activity.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog").getView();
        sheet.findViewById(R.id.share_option_others).performClick();
        idle(500);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The stream is a content URI, not a file path, so the receiving app can read it.
        assertTrue(share.getParcelableExtra(Intent.EXTRA_STREAM).toString().startsWith("content://"));
        // back from the app shared to, the share is counted
        controller.pause().stop();
        shadowOf(activity).receiveResult(share, Activity.RESULT_OK, null);
        controller.restart().start().resume();
        idle(500);
        assertTrue(posted.contains("SHARE_COMPLETE"));
    }

    @Test
    public void newDownloadsComeInAtTheTop() throws Exception {
        savedMedia();
        File download = jpeg(new File(mediaDir(), "20240102-100000000_x.jpg"));
        // A path listed in activeDownloads before NEW_ADDED is inserted at index 0, and the list
        // is emptied once it has been taken.
        DownloadConfig.activeDownloads.add(download.getPath());
        post("NEW_ADDED");
        idle(500);
        assertEquals(3, count(0));
        assertEquals(download.getPath(), ((app.model.MediaItem) ((app.media.MediaAdapter) grid(0).getAdapter()).items.get(0)).path);
        assertTrue(DownloadConfig.activeDownloads.isEmpty());
    }

    @Test
    public void aRecreatedViewListsAgainWithADownloadMadeMeanwhileAndItsOwnBanner() throws Exception {
        adsSwitchedOn();
        savedMedia();
        SavedFragment saved = (SavedFragment) tab(0);
        File download = jpeg(new File(mediaDir(), "20240102-100000000_x.jpg"));
        // The download and its event arrive during the view's recreation. The new view must still
        // list 3 items.
        recreateView(0, () -> {
            DownloadConfig.activeDownloads.add(download.getPath());
            saved.onMessageEvent(new Event("NEW_ADDED"));
        });
        waitFor(() -> count(0) == 3);
        assertEquals(3, count(0));
        // The banner ad is attached to the recreated binding's container, not to the old one.
        assertSame(saved.binding.adLayout.c, saved.bannerAd.container);
    }

    @Test
    public void removeAllDeletesEverySavedFile() throws Exception {
        savedMedia();
        ((MaterialToolbar) activity.binding.toolbar).getMenu().performIdentifierAction(R.id.d_remove_all, 0);
        idle(500);
        dialog().findViewById(R.id.positiveButton).performClick();
        waitFor(() -> count(0) == 0);
        assertEquals(0, count(0));
        assertFalse(photo.exists() || video.exists());
        // An empty grid shows the emptyState view.
        assertEquals(View.VISIBLE, tab(0).getView().findViewById(R.id.emptyState).getVisibility());
    }
}
