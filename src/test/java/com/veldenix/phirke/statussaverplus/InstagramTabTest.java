/*
 * Tests for the Instagram tab on page 2, run against canned site responses registered with site():
 * a post's JSON names a media URL, and that URL returns fixed bytes or text. They cover the full
 * fetch and save, the checks made before a fetch, a failed lookup, picking one item from a
 * multi-item post, and story links falling back to the profile picture. They also cover links
 * arriving by share or paste, the status line's jump to the Saved tab, and a fetch or share that
 * ends after the screen or its view is gone. Saved files are found by their name ending, such as
 * _insta.jpg.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.nio.file.Files;

import app.download.AppSettings;
import app.download.DownloadConfig;

/** The Instagram tab: a post link is fetched from the site and its media saved to the media folder. */
public class InstagramTabTest extends WebTabTestBase {
    /**
     * The shortcode Cabc123 in this link is what selects the canned instagram/Cabc123.json
     * response.
     */
    private static final String POST = "https://www.instagram.com/p/Cabc123/";
    private static final String PICTURE = "https://scontent.cdninstagram.com/v/t51/pic.jpg?stp=1";
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};

    private void picturePost() throws Exception {
        // A GraphImage that is not a video carries its media in display_url. PICTURE's query
        // string is absent from the path registered for its bytes, so the download is matched
        // without it.
        site("instagram/Cabc123.json", "{\"__typename\":\"GraphImage\",\"is_video\":false,\"display_url\":\"" + PICTURE + "\"}");
        site("scontent.cdninstagram.com/v/t51/pic.jpg", JPEG);
    }

    @Test
    public void aPostIsDownloadedIntoTheMediaFolderWithItsCaptionFile() throws Exception {
        picturePost();
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        // The saved file, found by its _insta.jpg ending, must equal JPEG byte for byte, so the
        // media is stored exactly as fetched.
        File saved = download("_insta.jpg");
        assertArrayEquals(JPEG, Files.readAllBytes(saved.toPath()));
        assertEquals("Download complete", text(R.id.txt_status));
        assertEquals("Saved to the Saved tab", snackbar());
        assertTrue(dialogShows("Download started"));
        // The caption file sits beside the media with the same name and a .txt ending. It may
        // appear later than the media, so the test waits for it.
        File caption = new File(saved.getPath().replace(".jpg", ".txt"));
        waitFor(caption::exists);
        assertTrue(caption.exists());
    }

    @Test
    public void linksAreCheckedBeforeFetching() throws Exception {
        picturePost();
        // A blank link is refused first. Each later click then reaches the next check in turn:
        // connectivity, the banned message, the link's site, and a fetch already running.
        submit(2, R.id.et_url, R.id.btn_fetch, " ");
        assertEquals("Paste a link first", ShadowToast.getTextOfLatestToast());
        // With networkType at -1 the click ends in the no-connection snackbar; setting it to 1
        // lets the later checks run.
        DownloadConfig.networkType = -1;
        view(R.id.btn_fetch).performClick();
        idle(500);
        assertEquals("No internet connection", snackbar());
        DownloadConfig.networkType = 1;
        DownloadConfig.instagramBannedMessage = "Instagram downloads are paused";
        view(R.id.btn_fetch).performClick();
        assertTrue(dialogShows("Instagram downloads are paused"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // An empty banned message lifts the pause again, so the next click reaches the link check.
        DownloadConfig.instagramBannedMessage = "";
        ((EditText) view(R.id.et_url)).setText("https://x.com/nasa/status/1");
        view(R.id.btn_fetch).performClick();
        assertEquals("Invalid instagram link", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.et_url)).setText(POST);
        view(R.id.btn_fetch).performClick();
        // The second click lands while the first fetch is still running and only gets the wait
        // toast; one file is still saved.
        view(R.id.btn_fetch).performClick();
        assertEquals("Please wait, still loading…", ShadowToast.getTextOfLatestToast());
        assertNotNull(download("_insta.jpg"));
    }

    @Test
    public void aPostTheSiteDoesNotHaveIsReportedAndTheTabTakesTheNextLink() throws Exception {
        // No canned JSON is registered for Cgone, so the lookup fails and the Failed dialog shows.
        // After dismissing it, the same tab accepts and saves a new link.
        submit(2, R.id.et_url, R.id.btn_fetch, "https://www.instagram.com/reel/Cgone/");
        waitFor(() -> dialog() != null);
        assertTrue(dialogShows("Failed"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        picturePost();
        ((EditText) view(R.id.et_url)).setText(POST);
        view(R.id.btn_fetch).performClick();
        assertNotNull(download("_insta.jpg"));
    }

    @Test
    public void theChosenMediaOfAMultiMediaPostIsDownloaded() throws Exception {
        // A GraphSidecar lists its items under edge_sidecar_to_children. The second item is a
        // video, and its video_url, not its display_url, is what gets downloaded.
        site("instagram/Cabc123.json", "{\"__typename\":\"GraphSidecar\",\"edge_sidecar_to_children\":{\"edges\":["
                + "{\"node\":{\"is_video\":false,\"display_url\":\"https://scontent.cdninstagram.com/v/one.jpg\"}},"
                + "{\"node\":{\"is_video\":true,\"display_url\":\"https://scontent.cdninstagram.com/v/two.jpg\","
                + "\"video_url\":\"https://scontent.cdninstagram.com/v/two.mp4\"}}]}}");
        site("scontent.cdninstagram.com/v/two.mp4", "video two");
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        waitFor(() -> dialogShows("Choose a post"));
        NumberPicker picker = dialog().findViewById(R.id.picker_number);
        // With two items the picker's maximum is 2, and value 2 picks the second item, the video.
        assertEquals(2, picker.getMaxValue());
        picker.setValue(2);
        dialog().findViewById(R.id.picker_ok).performClick();
        assertEquals("video two", read(download("_insta.mp4")));
        // No .jpg is saved, so only the chosen item is downloaded and not the whole post.
        assertEquals(0, saved(".jpg").length);
    }

    @Test
    public void aStoryLinkOffersTheProfilePictureAndSavesIt() throws Exception {
        site("instagram/users/nasa.json", "{\"username\":\"nasa\",\"profile_pic_url_hd\":\"https://scontent.cdninstagram.com/v/nasa_hd.jpg\"}");
        site("scontent.cdninstagram.com/v/nasa_hd.jpg", JPEG);
        // The username nasa is taken from the story path. The story id and the igsh query play no
        // part in the canned lookup of users/nasa.json.
        submit(2, R.id.et_url, R.id.btn_fetch, "https://www.instagram.com/stories/nasa/3141592/?igsh=1");
        assertTrue(dialogShows("Stories are not supported"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The profile picture's file name carries the username, ending in -nasa_insta.jpg.
        File saved = download("-nasa_insta.jpg");
        assertArrayEquals(JPEG, Files.readAllBytes(saved.toPath()));
        assertEquals("Profile picture saved", text(R.id.txt_status));
    }

    @Test
    public void aLinkSharedToTheAppIsFilledInAndFetched() throws Exception {
        picturePost();
        languagePicked();
        launch(new Intent().putExtra("url_string", POST));
        assertEquals(POST, text(R.id.et_url));
        assertNotNull(download("_insta.jpg"));
    }

    @Test
    public void pasteTakesAnInstagramLinkAndRefusesOthers() throws Exception {
        languagePicked();
        launch();
        selectTab(2);
        copy("https://x.com/nasa/status/1");
        view(R.id.btn_paste).performClick();
        // A link for another site leaves the field empty and posts CHECK_CLIP_TEXT so the
        // clipboard can be offered again.
        assertEquals("", text(R.id.et_url));
        assertTrue(posted.contains("CHECK_CLIP_TEXT"));
        copy(POST);
        view(R.id.btn_paste).performClick();
        assertEquals(POST, text(R.id.et_url));
    }

    @Test
    public void tappingTheStatusOpensTheSavedTabOnceNoFetchRuns() throws Exception {
        picturePost();
        submit(2, R.id.et_url, R.id.btn_fetch, POST);
        // While the fetch runs, tapping the status keeps page 2; once the download is done, the
        // same tap moves to page 0.
        view(R.id.txt_status).performClick();
        idle(500);
        assertEquals(2, page());
        download("_insta.jpg");
        view(R.id.txt_status).performClick();
        idle(500);
        assertEquals(0, page());
    }

    @Test
    public void aFetchEndingAfterTheScreenIsGoneLeavesTheAppRunning() throws Exception {
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The default handler is swapped so that an exception on a background thread is recorded
        // instead of ending the run. It is restored in finally for later tests.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            picturePost();
            submit(2, R.id.et_url, R.id.btn_fetch, POST);
            controller.pause().stop().destroy();
            // The real-time sleep lets the background fetch finish after destroy, and idle then
            // gives anything it posted to the main thread the chance to run.
            Thread.sleep(1000);
            idle(1000);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals("[]", crashes.toString());
    }

    @Test
    public void aLinkSharedWhileTheViewIsGoneIsDroppedAndTheViewComesBackWithItsAd() {
        languagePicked();
        launch();
        selectTab(2);
        // initialized and adsEnabled are set so the view comes back with its ad. The link shared
        // while the view is gone must not reach the field.
        DownloadConfig.initialized = true;
        AppSettings.getInstance().adsEnabled = true;
        assertEquals("[]", shareWhileTheViewIsGone(POST));
        assertEquals("", text(R.id.et_url));
    }
}
