/*
 * Drives the launched main activity through its tabs, floating button, toolbar menu and back
 * handling, and checks what each action shows or starts. Each test first sets up installed
 * packages and the language preference, then calls launch(). After that it selects pages or clicks
 * views and reads back the current page, dialogs, snackbars, toasts and the next started intent.
 * Pages are addressed by index: 0 is Saved, 1 is Statuses, 2 to 4 are the download tabs, and 5 is
 * Split. A launch with no prior language pick opens the language dialog first, so most tests call
 * languagePicked() before launch().
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.Menu;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.appbar.MaterialToolbar;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The main screen as a user meets it: pages, tabs, the floating button, the menu, back. */
public class MainScreenTest extends AppTestBase {

    @Test
    public void launchShowsSixTabsWithIconsAndStartsOnStatuses() {
        languagePicked();
        launch();
        // the splash lets the first frame draw
        assertFalse(activity.findViewById(android.R.id.content).getViewTreeObserver().dispatchOnPreDraw());
        assertEquals(6, tabs().getTabCount());
        for (int i = 0; i < 6; i++) {
            assertNotNull(tabs().getTabAt(i).getIcon());
        }
        // The app opens on page 1, not page 0, and the tab strip follows the pager.
        assertEquals(1, page());
        assertEquals(1, tabs().getSelectedTabPosition());
        assertEquals("Open WhatsApp", activity.findViewById(R.id.fab).getContentDescription());
        // The floating button's description follows the selected page, so switching to page 4
        // changes it.
        selectTab(4);
        assertEquals(4, page());
        assertEquals("Open Twitter", activity.findViewById(R.id.fab).getContentDescription());
        assertNull(dialog());
    }

    @Test
    public void firstStartAsksForTheLanguageAndAppliesThePick() {
        launch();
        // The flag is already true while the dialog is still open, so a later start will not ask
        // again even if this dialog is closed without a pick.
        assertTrue(prefs().getBoolean("lang_selected", false));
        assertTrue(dialogShows(app.getString(R.string.selectChannelLang)));
        ListView list = ((AlertDialog) dialog()).getListView();
        // The list has 14 entries and index 0 is checked when no app locale has been set.
        assertEquals(14, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());
        // Item 5 maps to the "de" tag; the pick is applied through AppCompatDelegate's application
        // locales, and the dialog closes.
        list.performItemClick(null, 5, 5);
        idle(500);
        assertEquals("de", AppCompatDelegate.getApplicationLocales().toLanguageTags());
        assertNull(dialog());
    }

    @Test
    public void closingTheLanguageDialogGoesOnToTheStatusesFolder() throws Exception {
        install("com.whatsapp");
        launch();
        // Closing with the negative button skips the pick; with the com.whatsapp package
        // installed, the app then asks for access to its statuses folder.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(dialogShows(app.getString(R.string.wa_access_title)));
    }

    @Test
    public void theLanguageDialogMarksTheLanguageInUse() {
        // where AppCompat keeps the app's languages on this Android version
        app.getSystemService(android.app.LocaleManager.class).setApplicationLocales(android.os.LocaleList.forLanguageTags("pt-BR"));
        languagePicked();
        launch();
        assertNull(dialog());
        pickMenu(R.id.more_apps);
        // The more_apps menu item reopens the language dialog, and pt-BR sits at index 10 of its
        // list.
        assertEquals(10, ((AlertDialog) dialog()).getListView().getCheckedItemPosition());
    }

    @Test
    public void fabOnStatusesOpensWhatsApp() throws Exception {
        install("com.whatsapp");
        languagePicked();
        launch();
        // With only one of the two packages installed, the floating button starts it directly,
        // with no chooser.
        clickFab();
        assertEquals("com.whatsapp", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void fabWithBothWhatsAppsLetsTheUserChoose() throws Exception {
        install("com.whatsapp");
        install("com.whatsapp.w4b");
        languagePicked();
        launch();
        clickFab();
        // With both packages installed, a bottom sheet tagged ActionBottomDialog lets the user
        // choose; the share_option_wab row picks com.whatsapp.w4b.
        android.view.View sheet = activity.getSupportFragmentManager().findFragmentByTag("ActionBottomDialog").getView();
        sheet.findViewById(R.id.share_option_wab).performClick();
        idle(500);
        assertEquals("com.whatsapp.w4b", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void whatsAppInstalledWhileAwayIsOpenedOnReturn() throws Exception {
        languagePicked();
        launch();
        // The package is installed after launch, so it is only seen if the activity checks
        // installed apps again on return.
        install("com.whatsapp.w4b");
        // The full stop-and-restart lifecycle stands in for the user leaving the app and coming
        // back.
        controller.pause().stop().restart().start().resume();
        clickFab();
        assertEquals("com.whatsapp.w4b", nextStarted().getComponent().getPackageName());
    }

    @Test
    public void fabWithoutWhatsAppOffersItsPlayStorePage() throws Exception {
        installPlayStore();
        languagePicked();
        launch();
        clickFab();
        // With no client installed, a snackbar appears; its action opens the store page through
        // the com.android.vending package.
        assertEquals("WhatsApp is not installed", snackbar());
        clickSnackbarAction();
        Intent store = nextStarted();
        assertEquals("com.android.vending", store.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp", store.getDataString());
    }

    @Test
    public void fabOnTheDownloadTabsOpensTheirApps() throws Exception {
        install("com.instagram.android");
        install("com.twitter.android");
        installPlayStore();
        languagePicked();
        launch();
        // Pages 2, 4 and 3 each open their own app; page 3's app is not installed, so it falls
        // back to the store page for com.instagram.barcelona.
        selectTab(2);
        clickFab();
        assertEquals("com.instagram.android", nextStarted().getComponent().getPackageName());
        selectTab(4);
        clickFab();
        assertEquals("com.twitter.android", nextStarted().getComponent().getPackageName());
        selectTab(3);
        clickFab();
        assertEquals("Threads is not installed", snackbar());
        clickSnackbarAction();
        assertEquals("https://play.google.com/store/apps/details?id=com.instagram.barcelona", nextStarted().getDataString());
    }

    @Test
    public void installWithoutPlayStoreTellsTheUser() {
        languagePicked();
        launch();
        selectTab(2);
        clickFab();
        clickSnackbarAction();
        // No Play Store is installed, so the snackbar action starts nothing and a failure toast
        // appears instead.
        assertNull(nextStarted());
        assertEquals(app.getString(R.string.failure), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void fabOnSplitOpensTheSplitterAndOnSavedGoesToStatuses() {
        languagePicked();
        launch();
        // On page 5 the button starts VideoSplitterActivity; on page 0 it starts nothing and only
        // moves the pager to page 1.
        selectTab(5);
        clickFab();
        assertEquals(VideoSplitterActivity.class.getName(), nextStarted().getComponent().getClassName());
        selectTab(0);
        clickFab();
        assertEquals(1, page());
    }

    private Menu menu() {
        // Waits briefly so the toolbar menu has been inflated and its visibility updated for the
        // current page before it is read.
        idle(100);
        return ((MaterialToolbar) activity.binding.toolbar).getMenu();
    }

    private void pickMenu(int id) {
        menu().performIdentifierAction(id, 0);
        // The wait lets a dialog or started activity appear before the test asserts on it.
        idle(500);
    }

    @Test
    public void menuOpensSettingsAboutAndLanguage() {
        languagePicked();
        launch();
        pickMenu(R.id.settings);
        assertEquals(SettingsActivity.class.getName(), nextStarted().getComponent().getClassName());
        pickMenu(R.id.about);
        assertTrue(dialogShows(app.getString(R.string.about_dialog_title)));
        // The about dialog is dismissed so that dialog() next returns the language dialog.
        dialog().dismiss();
        pickMenu(R.id.more_apps);
        assertTrue(dialogShows(app.getString(R.string.selectChannelLang)));
    }

    @Test
    public void rateOpensThePlayStorePageOrSaysItIsMissing() throws Exception {
        languagePicked();
        launch();
        pickMenu(R.id.rate);
        // A first rate attempt without the store only shows app_not_found. After the store is
        // installed, the same item opens this app's own details page.
        assertEquals(app.getString(R.string.app_not_found), ShadowToast.getTextOfLatestToast());
        installPlayStore();
        pickMenu(R.id.rate);
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), nextStarted().getDataString());
    }

    @Test
    public void helpShowsOnTheDownloadTabsOnly() {
        languagePicked();
        launch();
        // The help item is hidden on page 1, shown on page 3, and hidden again on page 5, so it
        // depends on the page and is not set once.
        assertFalse(menu().findItem(R.id.menu_help).isVisible());
        selectTab(3);
        assertTrue(menu().findItem(R.id.menu_help).isVisible());
        selectTab(5);
        assertFalse(menu().findItem(R.id.menu_help).isVisible());
    }

    @Test
    public void backGoesToStatusesFirstThenLeaves() {
        languagePicked();
        launch();
        selectTab(3);
        // From any page other than 1, back first returns to page 1 and keeps the activity. A
        // second back on page 1 finishes it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        idle(500);
        assertEquals(1, page());
        assertFalse(activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
