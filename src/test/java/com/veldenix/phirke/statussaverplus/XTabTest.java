/*
 * Tests the X tab (tab 4). Each test writes on the sites the JSON answer for a tweet id as
 * x/<id>.json and the media file under its host and path, submits a tweet link, then checks the
 * saved file, caption, status text or toast. The cases are a video, a picture, an unknown tweet
 * and a wrong-site link, a shared link with paste, a screen closed mid lookup, and a link shared
 * while the view is gone.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The X tab: a tweet link is looked up (page, script, tokens, GraphQL) and its video or picture saved. */
public class XTabTest extends WebTabTestBase {
    /**
     * Its site copy is written under the host and path alone, without "?tag=12".
     */
    private static final String VIDEO = "https://video.twimg.com/ext_tw_video/17/pu/vid/720x1280/clip.mp4?tag=12";
    private static final String THUMB = "https://pbs.twimg.com/ext_tw_video_thumb/17/pu/img/thumb.jpg";

    @Test
    public void aTweetsVideoIsDownloadedWithTheTweetLinkAsCaption() throws Exception {
        // The video URL sits under data, tweetResult, result, legacy, extended_entities and media,
        // beside a thumbnail URL.
        site("x/1234.json", "{\"data\":{\"tweetResult\":{\"result\":{\"legacy\":{\"extended_entities\":{\"media\":[{\"media_url_https\":\""
                + THUMB + "\",\"video_info\":{\"variants\":[{\"url\":\"" + VIDEO + "\"}]}}]}}}}}}");
        site("video.twimg.com/ext_tw_video/17/pu/vid/720x1280/clip.mp4", "tweet video");
        submit(4, R.id.search_bar_text, R.id.main_button, "https://twitter.com/nasa/status/1234?s=20");
        File saved = download("_x.mp4");
        assertEquals("tweet video", read(saved));
        assertEquals("Download complete", text(R.id.tiktok_textView));
        File caption = new File(saved.getPath().replace(".mp4", ".txt"));
        waitFor(caption::exists);
        // The caption is the submitted link with twitter.com given as x.com and the query kept.
        assertEquals("https://x.com/nasa/status/1234?s=20", read(caption));
    }

    @Test
    public void aTweetWithoutVideoGivesItsPicture() throws Exception {
        // A flat answer with a picture URL and no video_info; the file is saved with "_x.jpg".
        site("x/77.json", "{\"media_url_https\":\"https://pbs.twimg.com/media/Fpic.jpg\"}");
        site("pbs.twimg.com/media/Fpic.jpg", "tweet picture");
        submit(4, R.id.search_bar_text, R.id.main_button, "https://x.com/nasa/status/77");
        assertEquals("tweet picture", read(download("_x.jpg")));
    }

    @Test
    public void aTweetTheSiteDoesNotHaveIsReportedAndOtherLinksRefused() throws Exception {
        // No x/404.json is written, so the lookup ends in "No video".
        submit(4, R.id.search_bar_text, R.id.main_button, "https://x.com/nasa/status/404");
        waitFor(() -> text(R.id.tiktok_textView).equals("No video"));
        assertEquals("No video", text(R.id.tiktok_textView));
        ((EditText) view(R.id.search_bar_text)).setText("https://www.instagram.com/p/C1/");
        view(R.id.main_button).performClick();
        assertEquals("Invalid twitter link", ShadowToast.getTextOfLatestToast());
        // An empty ending matches every name, so this requires an empty media folder.
        assertEquals(0, saved("").length);
    }

    @Test
    public void aSharedTweetIsFilledInAndPasteTakesOnlyTweets() throws Exception {
        languagePicked();
        launch(new Intent().putExtra("url_string", "https://x.com/nasa/status/404"));
        assertEquals("https://x.com/nasa/status/404", text(R.id.search_bar_text));
        waitFor(() -> text(R.id.tiktok_textView).equals("No video"));
        copy("https://www.threads.net/@nasa/post/C1");
        view(R.id.button_paste).performClick();
        assertEquals("This is not a twitter link", ShadowToast.getTextOfLatestToast());
        assertTrue(posted.contains("CHECK_CLIP_TEXT"));
        copy("https://x.com/nasa/status/5");
        view(R.id.button_paste).performClick();
        assertEquals("https://x.com/nasa/status/5", text(R.id.search_bar_text));
    }

    @Test
    public void aLookupEndingAfterTheScreenIsGoneStartsNothing() throws Exception {
        // This answer is only the quoted video URL, with no object around it.
        site("x/1234.json", "\"" + VIDEO + "\"");
        site("video.twimg.com/ext_tw_video/17/pu/vid/720x1280/clip.mp4", "tweet video");
        submit(4, R.id.search_bar_text, R.id.main_button, "https://x.com/nasa/status/1234");
        // The sleep lets background work run in real time and idle(1000) runs what it posted,
        // before the folder is checked.
        controller.pause().stop().destroy();
        Thread.sleep(1000);
        idle(1000);
        assertEquals(0, saved("").length);
    }

    @Test
    public void aLinkSharedWhileTheViewIsGoneIsDropped() {
        languagePicked();
        launch();
        selectTab(4);
        // "[]" means EventBus logged no error; the empty field shows the link was dropped, not
        // filled in after reattaching.
        assertEquals("[]", shareWhileTheViewIsGone("https://x.com/nasa/status/1234"));
        assertEquals("", text(R.id.search_bar_text));
    }
}
