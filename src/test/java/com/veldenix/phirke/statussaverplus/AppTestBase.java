/*
 * The base of the Robolectric tests. It launches MainActivity as the launcher would, records the
 * app's EventBus messages, runs the main looper, fakes the network and installed apps, and finds
 * text in views, dialogs and snackbars. Each test ends with two @After steps. One drops the app's
 * static state and the other resets the process lifecycle, so the next test starts as a new
 * process would. restartApp reuses the first step and then calls onCreate again to simulate a
 * second start in the same test.
 */
package com.veldenix.phirke.statussaverplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.download.AppSettings;
import app.download.DownloadConfig;
import app.events.Event;
import appupdate.UpdateManagerFactory;
import common.PrefsStore;

/** Shared setup: launches the app's launcher activity and reads what the user would see. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    static {
        // The download tabs fetch the links they are handed; here those requests end on loopback.
        for (String scheme : new String[]{"http", "https"}) {
            // Both HTTP and HTTPS proxies point at loopback, so requests to outside hosts fail
            // locally instead of reaching the network.
            System.setProperty(scheme + ".proxyHost", "127.0.0.1");
            System.setProperty(scheme + ".proxyPort", "9");
        }
    }

    /**
     * The application Robolectric creates for each test; its onCreate has already run when the
     * test body starts.
     */
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> controller;
    protected MainActivity activity;
    /** Messages the app posted on its bus (url_string events carry the URL after a colon). */
    protected final List<String> posted = new ArrayList<>();

    /** The app's store "DataStoreEditor", as MyApplication opened it. */
    protected SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE, the same store the app writes to.
        return app.getSharedPreferences("DataStoreEditor", 0);
    }

    /** Not the first start: the language has been picked before. */
    protected void languagePicked() {
        // commit writes synchronously rather than in the background, so the flag is stored before
        // the activity reads it.
        prefs().edit().putBoolean("lang_selected", true).commit();
    }

    protected MainActivity launch() {
        return launch(null);
    }

    /** Starts the app from its launcher intent, with extras if given, and lets it settle. */
    protected MainActivity launch(Intent extras) {
        // The launch intent names the app's launcher activity, so the test starts the same screen
        // a home-screen tap would.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (extras != null) {
            // Extras are merged into the launch intent as the intent the activity was opened with.
            intent.putExtras(extras);
        }
        // the device is online, on Wi-Fi
        ConnectivityManager network = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        // Sets Wi-Fi with internet as the active network's capabilities, so code that checks
        // connectivity sees the device online.
        shadowOf(network).setNetworkCapabilities(network.getActiveNetwork(), wifi);
        // The test registers before the activity exists, so messages posted during create are
        // captured. The check stops a second launch in the same test from registering the same
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // setup takes the activity through create, start, resume and visible. The idle after it
        // runs work posted up to 600 ms ahead.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        activity = controller.get();
        idle(600);
        return activity;
    }

    @Subscribe
    public void onEvent(Event event) {
        // A message with no value is stored as it is; otherwise it is stored as message, colon,
        // value.
        posted.add(event.value == null ? event.message : event.message + ":" + event.value);
    }

    protected void post(String message) {
        EventBus.getDefault().post(new Event(message));
        // idle(0) runs what the post queued on the main thread before the caller checks its
        // effects.
        idle(0);
    }

    protected void idle(long ms) {
        // idleFor moves the fake clock ahead by ms and runs tasks that fall due in that time. The
        // second idle runs anything those tasks queued for now.
        shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on the app's own threads, running what they hand to the main thread. */
    protected void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about 5 s. It returns quietly on timeout, so callers assert
        // the condition again afterwards.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(0);
        }
    }

    protected int page() {
        // The pager and tabs are read from the activity's binding and cast to their widget types.
        return ((ViewPager2) activity.binding.pager).getCurrentItem();
    }

    protected TabLayout tabs() {
        return (TabLayout) activity.binding.tabs;
    }

    /** Selects a page as the user does, by tapping its tab. */
    protected void selectTab(int position) {
        // Clicking the tab view goes through the same listener as a user's tap. The 500 ms idle
        // lets the page switch finish.
        tabs().getTabAt(position).view.performClick();
        idle(500);
    }

    protected void clickFab() {
        // The fab is looked up by id on the current screen each time, so it must be attached.
        activity.findViewById(R.id.fab).performClick();
        idle(500);
    }

    protected ShadowPackageManager packages() {
        return shadowOf(app.getPackageManager());
    }

    /** Installs an app with a launcher screen. */
    protected void install(String pkg) throws Exception {
        // An app with a MAIN and LAUNCHER filter can be found by queries for launchable packages.
        addApp(pkg, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
    }

    /** Installs the Play Store app, which opens https links to its pages. */
    protected void installPlayStore() throws Exception {
        // Only https VIEW intents resolve to this package, which matches the store page links.
        addApp("com.android.vending", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https");
    }

    /**
     * Installs a bare package, registers pkg plus ".Main" as its activity, and adds one intent
     * filter so the package manager resolves matching intents to that activity.
     */
    private void addApp(String pkg, String action, String category, String scheme) throws Exception {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        packages().installPackage(info);
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        packages().addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        packages().addIntentFilterForActivity(main, filter);
    }

    protected Intent nextStarted() {
        // Returns the oldest started intent not yet taken, removing it from the queue, or null
        // when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected Dialog dialog() {
        // The latest dialog counts only while it is showing; a dismissed one is reported as none.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /** Whether the dialog on screen shows this text. */
    protected boolean dialogShows(String text) {
        // Searches the whole dialog window, so it matches the title, the message or the button
        // labels.
        return dialog() != null && findText(dialog().getWindow().getDecorView(), text) != null;
    }

    protected void clickDialogButton(int which) {
        ((androidx.appcompat.app.AlertDialog) dialog()).getButton(which).performClick();
        idle(500);
    }

    /** The text of the snackbar on screen, or null. */
    protected String snackbar() {
        // Looked up by Material's snackbar text id; null means no snackbar is attached to the
        // screen.
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    protected void clickSnackbarAction() {
        activity.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        idle(500);
    }

    /** The first view under root showing exactly this text, or null. */
    protected static View findText(View root, String text) {
        // contentEquals compares characters, so styled text still matches its plain string.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Depth-first, with children in index order, so the first match in layout order wins.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The realtime database's tree as the stand-in keeps it: a JSON file in the app's files. */
    protected File remoteTree() {
        // A path under the app's files directory, so it is dropped along with that directory.
        return new File(app.getFilesDir(), "database/statussaverplus-default-rtdb.json");
    }

    protected void writeRemoteTree(String json) throws IOException {
        // The database folder is created first, so the write works on an empty files directory.
        remoteTree().getParentFile().mkdirs();
        Files.write(remoteTree().toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** A process start on the same storage: process-wide state is dropped, MyApplication starts again. */
    protected void restartApp() {
        // State is dropped before onCreate, so the new start builds its singletons again instead
        // of reusing the old ones.
        resetProcess();
        app.onCreate();
    }

    /** Robolectric keeps static state between tests; the app's is dropped as a new process would. */
    @After
    public void resetProcess() {
        // A screen left open would live on into the next test (and be recreated by its theme).
        if (controller != null && !activity.isDestroyed()) {
            controller.pause().stop().destroy();
        }
        // Each following line clears a static cache or flag so the next onCreate rebuilds it.
        // Reflection reaches fields that are not public.
        PrefsStore.shared.dataStore = null;
        ReflectionHelpers.setStaticField(platform.PlatformApp.class, "defaultApp", null);
        ((Map<?, ?>) ReflectionHelpers.getStaticField(core.RepoFactory.class, "repos")).clear();
        // A new default bus has none of this test's subscriptions, so the next launch registers
        // afresh.
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        UpdateManagerFactory.holder = null;
        AppSettings.instance = null;
        DownloadConfig.whatsAppAccess = false;
        DownloadConfig.businessAccess = false;
        DownloadConfig.storageGranted = false;
        DownloadConfig.initialized = false;
        // AppCompat keeps night mode and app locales process-wide, so they are set back to their
        // defaults.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList());
    }

    /**
     * The test's screens go with its process (else AppCompat recreates them, started, when a later
     * test applies a theme or locale), and the process lifecycle is left created, as at a process
     * start (else the next app hears onStart before its onCreate ends).
     */
    @After
    public void resetProcessLifecycle() {
        ((Collection<?>) ReflectionHelpers.getStaticField(AppCompatDelegate.class, "sActivityDelegates")).clear();
        // Removes this test's application as an observer, so a later application is the only one
        // that hears process events.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        owner.getLifecycle().removeObserver((LifecycleObserver) app);
        if (owner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            ((LifecycleRegistry) owner.getLifecycle()).setCurrentState(Lifecycle.State.CREATED);
        }
        // The counters and sent flags are set as a new owner has them, so the next first activity
        // start is counted from zero and dispatches start again.
        ReflectionHelpers.setField(owner, "startedCounter", 0);
        ReflectionHelpers.setField(owner, "resumedCounter", 0);
        ReflectionHelpers.setField(owner, "pauseSent", true);
        ReflectionHelpers.setField(owner, "stopSent", true);
    }
}
