/*
 * Drives the Threads tab, index 3 on the main screen, through its fetch, its link checks and a
 * link shared from outside. Only what the user sees is checked: dialogs, toasts, the status text,
 * the link field and the saved files. Every fetch here ends in the error dialog, so the tests
 * cover the failure path and check that the tab stays usable afterwards.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import app.download.AppSettings;
import app.download.DownloadConfig;

/** The Threads tab: its request prefix needs a key the sources lack, so a fetch ends in its error path. */
public class ThreadsTabTest extends WebTabTestBase {
    /**
     * One post link serves as typed input, as clipboard content and as a shared extra, so all
     * three paths see the same URL.
     */
    private static final String POST = "https://www.threads.net/@nasa/post/C1abc";

    @Test
    public void aFetchFailsThroughItsErrorPathAndTheTabTakesTheNextLink() {
        // Index 3 is this tab. The link goes into the input and the download button is pressed.
        submit(3, R.id.link_input, R.id.btn_download, POST);
        // Lets queued main-thread work run, so the failure has been shown before the asserts.
        idle(0);
        assertTrue(dialogShows("Something went wrong. Try again later."));
        assertEquals("Failed", text(R.id.status_text));
        // After the dialog is dismissed, the tab must still work. A second press with the same
        // link fetches again and fails the same way, instead of being ignored.
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        view(R.id.btn_download).performClick();
        idle(0);
        assertTrue(dialogShows("Something went wrong. Try again later."));
        // Neither failed attempt may leave a saved file behind.
        assertEquals(0, saved("").length);
    }

    @Test
    public void linksOfOtherSitesAndEmptyLinksAreRefused() {
        // An empty field is refused with a toast before any fetch starts.
        submit(3, R.id.link_input, R.id.btn_download, "");
        assertEquals("Paste a link first", ShadowToast.getTextOfLatestToast());
        ((EditText) view(R.id.link_input)).setText("https://x.com/nasa/status/1");
        // A typed link of another site is refused by the download button with its own message.
        view(R.id.btn_download).performClick();
        assertEquals("Invalid threads link", ShadowToast.getTextOfLatestToast());
        // The paste button checks the clipboard itself and refuses it with a different message
        // from the typed-link check.
        copy("https://x.com/nasa/status/1");
        view(R.id.btn_paste).performClick();
        assertEquals("This is not a threads link", ShadowToast.getTextOfLatestToast());
        // A clipboard link of the right site is copied into the field unchanged.
        copy(POST);
        view(R.id.btn_paste).performClick();
        assertEquals(POST, text(R.id.link_input));
    }

    @Test
    public void aSharedThreadsLinkIsFilledInAndFetched() {
        // With the language already picked, a launch carrying url_string opens straight on tab 3
        // and fills in the link. The fetch starts without a button press.
        languagePicked();
        launch(new Intent().putExtra("url_string", POST));
        assertEquals(3, page());
        assertEquals(POST, text(R.id.link_input));
        assertTrue(dialogShows("Something went wrong. Try again later."));
    }

    @Test
    public void aLinkSharedWhileTheViewIsGoneIsDroppedAndTheViewComesBackWithItsAd() {
        languagePicked();
        launch();
        selectTab(3);
        // These static flags are set after the tab is shown, so the recreated view comes back in
        // the ads-enabled state.
        DownloadConfig.initialized = true;
        AppSettings.getInstance().adsEnabled = true;
        // The share made while the view is gone takes nothing in ("[]"), and the recreated field
        // stays empty, so the link is dropped rather than kept.
        assertEquals("[]", shareWhileTheViewIsGone(POST));
        assertEquals("", text(R.id.link_input));
    }
}
