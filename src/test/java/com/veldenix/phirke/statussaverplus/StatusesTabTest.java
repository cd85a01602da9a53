/*
 * Tests the Statuses grid tab, page 1, which lists statuses from a granted documents tree and from
 * fixed legacy folders. StorageDocuments answers queries for the external storage documents
 * authority from the static statuses directory. grantedStatuses fills that directory, registers
 * the provider, installs the package, stores the tree under uri_wa and launches on the tab. Tests
 * cover the empty-state titles, refresh, saving and importing into the media folder, opening the
 * viewer and sharing a selection, using the posted events and snackbars of the base class. SDK_INT
 * and the files put in the legacy folders outlive a test, so the after hook undoes them.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.MaterialToolbar;

import static org.robolectric.Shadows.shadowOf;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;

import app.fragments.StatusesFragment;

/** The Statuses tab (page 1): statuses from the granted WhatsApp folder, saved, shared, opened. */
public class StatusesTabTest extends GridTabTestBase {
    /**
     * This tree uri is stored as the granted folder, and each photo's document uri is built under
     * it.
     */
    private static final String WA_TREE = "content://com.android.externalstorage.documents/tree/"
            + "primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses";
    /** What the granted folder holds. */
    static File statuses;

    /** The system's storage documents: the granted tree lists the files of the statuses folder. */
    public static class StorageDocuments extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Requested columns are filled by name, and any column not handled below stays null.
         */
        @Override public Cursor query(Uri uri, String[] columns, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(columns);
            // A children query lists every file in the folder; any other uri is treated as a
            // single document.
            if (uri.getPath().endsWith("/children")) {
                // listFiles gives null for a missing directory, so grantedStatuses must create it
                // before any query.
                for (File file : statuses.listFiles()) {
                    row(cursor, columns, file);
                }
            } else {
                String id = DocumentsContract.getDocumentId(uri);
                // An id with a slash names a file by its last segment, and an id without one is
                // the folder itself: primary:statuses/status0.jpg resolves to status0.jpg inside
                // statuses.
                row(cursor, columns, id.contains("/") ? new File(statuses, id.substring(id.lastIndexOf('/') + 1)) : statuses);
            }
            return cursor;
        }
        private static void row(MatrixCursor cursor, String[] columns, File file) {
            Object[] row = new Object[columns.length];
            for (int i = 0; i < columns.length; i++) {
                switch (columns[i]) {
                    // The ids use the same prefix as the document uris made readable in
                    // grantedStatuses, so each listed file maps back to readable content.
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = "primary:statuses/" + file.getName(); break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = file.getName(); break;
                    case DocumentsContract.Document.COLUMN_SIZE: row[i] = file.length(); break;
                    case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = file.lastModified(); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE:
                        // Every file, empty.jpg included, reports image/jpeg.
                        row[i] = file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "image/jpeg"; break;
                    default: break;
                }
            }
            cursor.addRow(row);
        }
        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** WhatsApp is installed, its statuses folder granted and holding two photos and an empty file. */
    private void grantedStatuses(int photos) throws Exception {
        statuses = new File(app.getCacheDir(), "statuses");
        statuses.mkdirs();
        for (int i = 0; i < photos; i++) {
            File photo = jpeg(new File(statuses, "status" + i + ".jpg"));
            // Times of 1,000,000 and 2,000,000 ms make status1 the newer one. It shows first,
            // which is why card 0 saves status1.jpg and card 1 opens status0.jpg.
            photo.setLastModified(1_000_000L * (i + 1));
            readable(DocumentsContract.buildDocumentUriUsingTree(Uri.parse(WA_TREE), "primary:statuses/" + photo.getName()), photo);
        }
        // A zero-byte status: the counts wait only for the photos, and import-all does not copy
        // it.
        Files.write(new File(statuses, "empty.jpg").toPath(), new byte[0]);
        // Registered under the authority of WA_TREE, so that tree's queries reach
        // StorageDocuments.
        Robolectric.setupContentProvider(StorageDocuments.class, "com.android.externalstorage.documents");
        install("com.whatsapp");
        // Without uri_wa stored, the tab shows the access title instead (see
        // withoutAccessTheTabAsksForIt).
        prefs().edit().putString("uri_wa", WA_TREE).commit();
        languagePicked();
        launch();
        idle(1500);
        waitFor(() -> count(1) == photos);
        // the Saved tab's first scan ends before anything is saved (its result replaces the list)
        waitFor(() -> !((SwipeRefreshLayout) grid(0).getParent()).isRefreshing());
    }

    /**
     * Captured when the test instance is built, before any test lowers SDK_INT, so the after hook
     * can restore it.
     */
    private final int sdk = android.os.Build.VERSION.SDK_INT;

    /** The .Statuses folders' paths are fixed once per process, so what a test puts there goes with it. */
    @After
    public void emptyStatusesFolders() {
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", sdk);
        new File(StatusesFragment.waStatusesDir, "legacy.jpg").delete();
        new File(StatusesFragment.w4bStatusesDirLegacy, "business.jpg").delete();
    }

    @Test
    public void belowAndroid11TheReadPermissionListsBothWhatsAppsFolders() throws Exception {
        jpeg(new File(StatusesFragment.waStatusesDir, "legacy.jpg"));
        // The business file's early time places it second, after legacy.jpg, which is checked as
        // card 1.
        jpeg(new File(StatusesFragment.w4bStatusesDirLegacy, "business.jpg")).setLastModified(1000L);
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        languagePicked();
        launch();
        dialog().dismiss();
        // only SDK 35 is at hand: the running screen is told it is on Android 10 from here on
        ReflectionHelpers.setStaticField(android.os.Build.VERSION.class, "SDK_INT", 29);
        shadowOf(app).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        // With the permission granted and SDK_INT lowered, ASK_PERM makes the tab load both legacy
        // folders.
        post("ASK_PERM");
        waitFor(() -> count(1) == 2);
        assertEquals(2, count(1));
        assertEquals(app.getString(R.string.status_from_business_whatsapp), ((TextView) card(1, 1, R.id.subtitle)).getText().toString());
    }

    private String emptyTitle() {
        View empty = tab(1).getView().findViewById(R.id.empty_state);
        // Returns null while the empty state is hidden, which the listing test asserts.
        return empty.getVisibility() == View.VISIBLE ? ((TextView) empty.findViewById(R.id.title)).getText().toString() : null;
    }

    @Test
    public void withoutWhatsAppTheTabSaysItIsNotInstalled() {
        languagePicked();
        launch();
        // No WhatsApp package is installed, so the tab shows the not-installed title.
        assertEquals(app.getString(R.string.statuses_empty_title_not_installed), emptyTitle());
    }

    @Test
    public void withoutAccessTheTabAsksForIt() throws Exception {
        install("com.whatsapp");
        languagePicked();
        launch();
        dialog().dismiss();
        // The package is installed but no tree is stored, so the tab shows the access title.
        assertEquals(app.getString(R.string.statuses_empty_title_access), emptyTitle());
        // a pull to refresh asks for the folder instead of loading
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid(1).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        idle(500);
        assertTrue(posted.contains("ASK_PERM"));
        // Without access, the refresh posts ASK_PERM and turns the spinner off instead of loading.
        assertFalse(refresh.isRefreshing());
        // Cleared, so the toolbar check below proves that its own action posts ASK_PERM.
        posted.clear();
        MaterialToolbar toolbar = (MaterialToolbar) activity.binding.toolbar;
        assertTrue(toolbar.getMenu().findItem(R.id.sf_ask_perm).isVisible());
        toolbar.getMenu().performIdentifierAction(R.id.sf_ask_perm, 0);
        idle(500);
        assertTrue(posted.contains("ASK_PERM"));
    }

    @Test
    public void aGrantedFolderWithoutStatusesSaysSo() throws Exception {
        grantedStatuses(0);
        // The only file in the granted folder is empty, so the tab shows the none title.
        assertEquals(app.getString(R.string.statuses_empty_title_none), emptyTitle());
    }

    @Test
    public void listsTheStatusesOfTheGrantedFolderAndRefreshes() throws Exception {
        grantedStatuses(2);
        assertEquals(2, count(1));
        assertEquals(null, emptyTitle());
        assertEquals(app.getString(R.string.status_from_whatsapp), ((TextView) card(1, 0, R.id.subtitle)).getText().toString());
        // a pull to refresh finds a new status and those of WhatsApp's own .Statuses folder
        jpeg(new File(statuses, "status9.jpg"));
        // Removed again by the after hook, since waStatusesDir is fixed for the process.
        jpeg(new File(StatusesFragment.waStatusesDir, "legacy.jpg"));
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid(1).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // Four cards: the two photos, status9 and legacy.jpg.
        waitFor(() -> count(1) == 4);
        assertEquals(4, count(1));
        assertFalse(refresh.isRefreshing());
    }

    @Test
    public void aViewRecreatedDuringALoadListsAgainAndLoadsItsOwnBanner() throws Exception {
        adsSwitchedOn();
        grantedStatuses(2);
        StatusesFragment fragment = (StatusesFragment) tab(1);
        SwipeRefreshLayout refresh = (SwipeRefreshLayout) grid(1).getParent();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(refresh, "mListener")).onRefresh();
        // The view is recreated while the refresh is still loading, so the result must land in the
        // new view.
        recreateView(1, () -> { });
        waitFor(() -> count(1) == 2);
        assertEquals(2, count(1));
        // The banner must be attached to the recreated binding's banner container.
        assertSame(fragment.layoutBinding.bannerLayout.c, fragment.bannerAd.container);
    }

    @Test
    public void savingAStatusCopiesItIntoTheMediaFolder() throws Exception {
        grantedStatuses(2);
        // Card 0 is status1.jpg, the newer photo.
        card(1, 0, R.id.save).performClick();
        // the copy runs in the background; NEW_ADDED is posted once it is done
        waitFor(() -> posted.contains("NEW_ADDED"));
        // The copy keeps the status's file name.
        assertTrue(new File(mediaDir(), "status1.jpg").length() > 0);
        assertTrue(posted.contains("NEW_ADDED"));
        assertTrue(snackbar().startsWith("Saved to the Saved tab"));
        // the Saved tab takes it in
        waitFor(() -> count(0) == 1);
        assertEquals(new File(mediaDir(), "status1.jpg").getAbsolutePath(),
                ((app.model.MediaItem) ((app.media.MediaAdapter) grid(0).getAdapter()).items.get(0)).path);
    }

    @Test
    public void aStatusGoneMeanwhileIsNotSavedAndSaysSo() throws Exception {
        grantedStatuses(2);
        // The file is deleted after listing, so its card is still shown.
        new File(statuses, "status1.jpg").delete();
        card(1, 0, R.id.save).performClick();
        waitFor(() -> snackbar() != null);
        assertEquals(app.getString(R.string.status_no_longer_available), snackbar());
        assertFalse(new File(mediaDir(), "status1.jpg").exists());
    }

    @Test
    public void openingAStatusStartsTheViewer() throws Exception {
        grantedStatuses(2);
        card(1, 1, R.id.thumbnail).performClick();
        Intent[] started = new Intent[1];
        // The viewer starts asynchronously, so the test polls nextStarted. The result is kept in a
        // one-element array because the lambda can capture only effectively final locals.
        waitFor(() -> (started[0] = nextStarted()) != null);
        assertEquals(ImageViewerActivity.class.getName(), started[0].getComponent().getClassName());
        assertTrue(started[0].getStringExtra("mediaUri").endsWith("status0.jpg"));
        // showingFrom 0 and position 1 describe the tapped card, the second one.
        assertEquals(0, started[0].getIntExtra("showingFrom", -1));
        assertEquals(1, started[0].getIntExtra("position", -1));
    }

    @Test
    public void selectedStatusesAreSharedTogether() throws Exception {
        grantedStatuses(2);
        longPress(1, 0);
        tap(1, 1);
        StatusesFragment fragment = (StatusesFragment) tab(1);
        assertEquals("2", fragment.tabBinding.actionMode.getTitle().toString());
        // The Statuses selection menu hides delete.
        assertFalse(fragment.tabBinding.actionMode.getMenu().findItem(R.id.menu_delete).isVisible());
        fragment.tabBinding.actionMode.getMenu().performIdentifierAction(R.id.menu_share, 0);
        idle(500);
        fragment.getChildFragmentManager().findFragmentByTag("ActionBottomDialog").getView()
                .findViewById(R.id.share_option_others).performClick();
        idle(500);
        Intent share = nextStarted();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        assertEquals(2, share.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
        assertFalse(fragment.selectionTracker.hasSelection());
        // Once the share is sent, the selection is cleared and the tab's binding is released.
        assertEquals(null, fragment.tabBinding);
    }

    @Test
    public void importAllSavesEveryStatus() throws Exception {
        grantedStatuses(2);
        ((MaterialToolbar) activity.binding.toolbar).getMenu().performIdentifierAction(R.id.d_import_all, 0);
        idle(500);
        dialog().findViewById(R.id.positiveButton).performClick();
        // Waits for the event and for both copies together before checking the files.
        waitFor(() -> posted.contains("NEW_ADDED") && new File(mediaDir(), "status0.jpg").exists() && new File(mediaDir(), "status1.jpg").exists());
        assertTrue(new File(mediaDir(), "status0.jpg").exists());
        assertTrue(new File(mediaDir(), "status1.jpg").exists());
        // The zero-byte status is not imported.
        assertFalse(new File(mediaDir(), "empty.jpg").exists());
        assertTrue(posted.contains("NEW_ADDED"));
        idle(500);
        // After a further idle, the Saved tab lists both imported statuses.
        assertEquals(2, count(0));
    }
}
