/*
 * Tests for how MainActivity handles links and bus messages. A link reaches it in three ways:
 * copied to the clipboard and offered in a dialog when the window regains focus, passed as a
 * url_string extra at launch or in a new intent, or brought back by the CHECK_CLIP_TEXT message. A
 * supported link switches to its tab and is posted on as url_string plus the link. Other messages
 * choose a page, ask for the notification or write permission, count shares and show the
 * collection hint. Permission results are fed back through onRequestPermissionsResult using the
 * recorded request.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** What MainActivity does with the links it is given and the bus messages it handles. */
public class MainMessagesTest extends AppTestBase {
    private static final String INSTA = "https://www.instagram.com/p/Cabc123/";
    private static final String NOTIFY = "android.permission.POST_NOTIFICATIONS";

    private void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    private void focus() {
        // Losing and then regaining focus gives the activity a fresh focus gain, which is when
        // these tests expect the clipboard to be checked.
        controller.windowFocusChanged(false).windowFocusChanged(true);
        idle(0);
    }

    @Test
    public void aCopiedLinkIsOfferedAndOpensItsTab() {
        languagePicked();
        launch();
        copy(INSTA);
        focus();
        assertTrue(dialogShows("Download from Instagram?"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, page());
        // Accepting the offer moves to page 2 and passes the link on as url_string plus the link.
        assertTrue(posted.contains("url_string:" + INSTA));
    }

    @Test
    public void aLinkIsOfferedOnceUnlessTheTabAsksAgainAndOtherTextIsNot() {
        languagePicked();
        launch();
        copy("hello there");
        focus();
        // Plain text that is not a link brings no dialog.
        assertNull(dialog());
        copy(INSTA);
        focus();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // After a refusal, the same clip is not offered again on focus, but CHECK_CLIP_TEXT offers
        // it once more.
        focus();
        assertNull(dialog());
        post("CHECK_CLIP_TEXT");
        assertTrue(dialogShows("Download from Instagram?"));
    }

    @Test
    public void aLinkSharedToTheAppOpensItsTabAndHoldsTheClipboardOffer() {
        languagePicked();
        copy(INSTA);
        // Surrounding spaces are trimmed before matching: the X link opens page 4 and is posted
        // without them, and the copied Instagram link is then not offered.
        launch(new Intent().putExtra("url_string", " https://x.com/nasa/status/123 "));
        assertEquals(4, page());
        assertTrue(posted.contains("url_string:https://x.com/nasa/status/123"));
        focus();
        assertFalse(dialogShows("Download from Instagram?"));
    }

    @Test
    public void tabExtrasAndNewIntentsChooseThePageAndOtherLinksAreRefused() {
        languagePicked();
        // SET_TAB at launch picks page 5. A new intent with SET_TAB 0 moves back, and an
        // unsupported url_string leaves the page at 0 with the unsupported toast.
        launch(new Intent().putExtra("SET_TAB", 5));
        assertEquals(5, page());
        controller.newIntent(new Intent().putExtra("SET_TAB", 0));
        idle(500);
        assertEquals(0, page());
        controller.newIntent(new Intent().putExtra("url_string", "https://example.com/video"));
        idle(500);
        assertEquals(app.getString(R.string.unsupported_url_error), ShadowToast.getTextOfLatestToast());
        assertEquals(0, page());
    }

    @Test
    public void setTabMessageSwitchesThePage() {
        languagePicked();
        launch();
        // The page comes after the equals sign, so SET_TAB=3 moves to page 3.
        post("SET_TAB=3");
        assertEquals(3, page());
    }

    @Test
    public void notificationPermissionIsAskedForAndReported() {
        languagePicked();
        launch();
        post("ASK_NOTI_PERM");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(NOTIFY, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertTrue(posted.contains("NOTI_PERM_OK"));
    }

    @Test
    public void notificationPermissionIsExplainedAndARefusalTold() {
        languagePicked();
        launch();
        packages().setShouldShowRequestPermissionRationale(NOTIFY, true);
        post("ASK_NOTI_PERM");
        assertTrue(dialogShows(app.getString(R.string.permission_title)));
        // Refusing the explanation makes no request and tells the user that download notifications
        // won't be shown.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertEquals("No permission: Notifications will not be shown for downloads", snackbar());
    }

    @Test
    public void aHeldNotificationPermissionIsReportedAtOnce() {
        languagePicked();
        launch();
        shadowOf(app).grantPermissions(NOTIFY);
        post("ASK_NOTI_PERM");
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(posted.contains("NOTI_PERM_OK"));
    }

    @Test
    public void writePermissionIsAskedForAndTheUserToldToTapAgain() {
        languagePicked();
        launch();
        post("ASK_WRITE_PERM");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.WRITE_EXTERNAL_STORAGE", request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        // A granted write permission saves nothing by itself; the toast asks the user to tap
        // again.
        assertEquals("Please click the button again to save the file to gallery", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesAreCountedAndKept() {
        // Starting from a stored 2, one SHARE_COMPLETE gives 3 in the static counter, and pause
        // writes that 3 back to the preferences.
        prefs().edit().putInt("userShareCount", 2).commit();
        languagePicked();
        launch();
        post("SHARE_COMPLETE");
        assertEquals(3, MainActivity.userShareCount);
        controller.pause();
        assertEquals(3, prefs().getInt("userShareCount", 0));
    }

    @Test
    public void showCollectionPointsAtTheSavedTab() {
        languagePicked();
        launch();
        post("SHOW_COLLECTION");
        idle(200);
        // The collection hint is found as text anywhere under the decor view, and showing it must
        // not finish the activity.
        assertNotNull(findText(activity.getWindow().getDecorView(), "This is your COLLECTION"));
        assertFalse(activity.isFinishing());
    }
}
