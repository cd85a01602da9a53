/*
 * Tests for how MainActivity gets read access to the status folders. From Android 11 on, it asks
 * through a dialog and the document-tree picker, saves the granted tree URI under uri_wa or
 * uri_w4b, and sets the matching DownloadConfig flag. A saved grant that no registered
 * StorageDocuments provider answers for is asked for again. Below Android 11 it asks for
 * READ_EXTERNAL_STORAGE instead. These tests reach that branch by setting Build.VERSION.SDK_INT to
 * 29 after launch, and restore the value after each test.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.download.DownloadConfig;

/** Storage access for the Statuses tab: folder grants from Android 11 on, the read permission below. */
public class MainAccessTest extends AppTestBase {
    /**
     * Percent-encoded tree URI of the WhatsApp .Statuses folder on primary storage. Tests compare
     * it as a plain string, so the encoding has to stay as written.
     */
    private static final String WA_TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    private static final String READ = "android.permission.READ_EXTERNAL_STORAGE";

    /** The system's storage documents, which answer for any folder the user granted. */
    public static class StorageDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            // The row carries a single value, so the cursor fits only a query for one column. That
            // value is the directory MIME type, which makes any granted URI read as a folder.
            MatrixCursor cursor = new MatrixCursor(columns);
            cursor.addRow(new Object[]{DocumentsContract.Document.MIME_TYPE_DIR});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    private void storageDocuments() {
        // Registering under the external storage documents authority routes queries on tree URIs
        // to StorageDocuments. Tests that skip this leave a saved grant unreadable.
        Robolectric.setupContentProvider(StorageDocuments.class, "com.android.externalstorage.documents");
    }

    private void pickFolder(String tree) {
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // peek leaves the request queued, and the same intent is then answered with RESULT_OK and
        // the chosen tree as its data.
        Intent picker = shadowOf(activity).peekNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse(tree)));
        idle(500);
    }

    @Test
    public void theWhatsAppStatusesFolderIsAskedForAndKept() throws Exception {
        storageDocuments();
        install("com.whatsapp");
        languagePicked();
        launch();
        assertTrue(dialogShows(app.getString(R.string.wa_access_title)));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.getAction());
        // The picker is opened at the statuses folder through EXTRA_INITIAL_URI.
        assertTrue(picker.intent.getParcelableExtra(DocumentsContract.EXTRA_INITIAL_URI).toString()
                .endsWith("com.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"));
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse(WA_TREE)));
        idle(500);
        // The accepted tree is stored verbatim under uri_wa, the access flag is set, PERM_OK is
        // posted and no dialog is left showing.
        assertEquals(WA_TREE, prefs().getString("uri_wa", ""));
        assertTrue(DownloadConfig.whatsAppAccess);
        assertTrue(posted.contains("PERM_OK"));
        assertNull(dialog());
    }

    @Test
    public void anotherFolderPickedShowsTheHintAndAsksAgain() throws Exception {
        install("com.whatsapp");
        languagePicked();
        launch();
        pickFolder("content://com.android.externalstorage.documents/tree/primary%3ADownload");
        // A Download folder is refused with a toast, nothing is stored and the access dialog comes
        // back.
        assertEquals("Allow access to the WhatsApp statuses folder", ShadowToast.getTextOfLatestToast());
        assertEquals("", prefs().getString("uri_wa", ""));
        assertTrue(dialogShows(app.getString(R.string.wa_access_title)));
    }

    @Test
    public void aSavedGrantThatCanNoLongerBeReadIsAskedForAgain() throws Exception {
        install("com.whatsapp");
        // The grant is saved but no StorageDocuments provider is registered, so reading it fails
        // and the dialog shows again.
        prefs().edit().putString("uri_wa", WA_TREE).commit();
        languagePicked();
        launch();
        assertTrue(dialogShows(app.getString(R.string.wa_access_title)));
    }

    @Test
    public void withBothAppsBusinessIsAskedForOnceWhatsAppIsGranted() throws Exception {
        storageDocuments();
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        // With the WhatsApp grant already saved and readable, the first dialog shown is the
        // Business one.
        prefs().edit().putString("uri_wa", WA_TREE).commit();
        languagePicked();
        launch();
        assertTrue(DownloadConfig.whatsAppAccess);
        assertTrue(dialogShows(app.getString(R.string.w4b_access_title)));
        // The Business tree differs from WA_TREE only in its package and folder name.
        pickFolder(WA_TREE.replace("com.whatsapp%2FWhatsApp", "com.whatsapp.w4b%2FWhatsApp%20Business"));
        assertTrue(prefs().getString("uri_w4b", "").contains("com.whatsapp.w4b"));
        assertTrue(DownloadConfig.businessAccess);
    }

    /**
     * Captured when the test instance is built, before any test changes SDK_INT, so restoreSdk
     * puts back the real value.
     */
    private final int sdk = Build.VERSION.SDK_INT;

    /** Only SDK 35 is at hand: the running screen is told it is on Android 10 from here on. */
    private void belowAndroid11() {
        // SDK_INT is a static final field, changed here by reflection. Launch happens first, so
        // only code run after this call sees 29.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
    }

    @After
    public void restoreSdk() {
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
    }

    @Test
    public void belowAndroid11TheReadPermissionIsAskedFor() {
        languagePicked();
        launch();
        belowAndroid11();
        // The request is answered by calling onRequestPermissionsResult directly, with the code
        // and permissions taken from the recorded request.
        post("ASK_PERM");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(READ, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        idle(0);
        assertTrue(DownloadConfig.storageGranted);
        assertTrue(posted.contains("PERM_OK"));
    }

    @Test
    public void belowAndroid11ARefusalIsExplainedFirstAndTold() {
        languagePicked();
        launch();
        belowAndroid11();
        // With a rationale due, the explanation dialog comes first, and the request is made only
        // after its positive button.
        packages().setShouldShowRequestPermissionRationale(READ, true);
        post("ASK_PERM");
        assertTrue(dialogShows(app.getString(R.string.permission_title)));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(500);
        assertEquals(app.getString(R.string.permission_denied), snackbar());
        // A denial shows the permission_denied snackbar and never posts PERM_OK.
        assertTrue(!posted.contains("PERM_OK"));
    }

    @Test
    public void belowAndroid11AHeldPermissionNeedsNoQuestion() {
        languagePicked();
        launch();
        belowAndroid11();
        shadowOf(app).grantPermissions(READ);
        post("ASK_PERM");
        // Because the permission is already held, no request is recorded and PERM_OK is posted at
        // once.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        assertTrue(posted.contains("PERM_OK"));
    }
}
