/*
 * Runs each tab test against web sites served from a fresh temporary folder: startSites starts a
 * WebHostServer on it and publishes its address in the system property named by WebHost.PROPERTY.
 * A test writes answers and media with site(), drives a tab with submit(), then waits with
 * download() and reads the saved file. stopSites resets the static state a test leaves behind, so
 * none of it leaks into the next test.
 */
package com.veldenix.phirke.statussaverplus;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tonyodev.fetch2.DefaultFetchNotificationManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.stream.Collectors;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import app.download.DownloadConfig;
import app.events.Event;
import webhost.WebHost;
import webhost.WebHostServer;

/** The download tabs against the stand-in web sites: a server on loopback reading the posts a test writes. */
public abstract class WebTabTestBase extends AppTestBase {
    @Rule
    public final TemporaryFolder sites = new TemporaryFolder();
    protected WebHostServer server;

    @Before
    public void startSites() throws IOException {
        // the sites are open: no notice from the remote settings left by another test
        DownloadConfig.instagramBannedMessage = "";
        DownloadConfig.threadsBannedMessage = "";
        DownloadConfig.twitterBannedMessage = "";
        server = new WebHostServer(sites.getRoot());
        // Set only once the server exists, since the property carries its address.
        System.setProperty(WebHost.PROPERTY, server.address());
    }

    @After
    public void stopSites() throws IOException {
        System.clearProperty(WebHost.PROPERTY);
        server.close();
        DownloadConfig.networkType = -1;
        ((java.util.Map<?, ?>) fetchimpl.FetchRegistry.instances).clear();
        // A private static field of the Fetch library, nulled by reflection for the same reason.
        ReflectionHelpers.setStaticField(DefaultFetchNotificationManager.class, "receiver", null);
    }

    /** Puts a file on the sites: a post, a profile, a tweet or a media file (see WebHostServer). */
    protected void site(String path, String text) throws IOException {
        site(path, text.getBytes(StandardCharsets.UTF_8));
    }

    protected void site(String path, byte[] bytes) throws IOException {
        // The path is relative to the folder root and may hold slashes, as in "x/1234.json";
        // missing parent folders are made first and an existing file is overwritten.
        File file = new File(sites.getRoot(), path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), bytes);
    }

    /** Opens a tab and submits a link as the user does: types it and taps the tab's download button. */
    protected void submit(int tab, int field, int button, String link) {
        languagePicked();
        launch();
        selectTab(tab);
        ((EditText) view(field)).setText(link);
        view(button).performClick();
    }

    /** A view of the tab on screen (the Instagram and Threads tabs share some ids). */
    protected View view(int id) {
        // The fragment is looked up by the tag "f" plus page(); requireView throws
        // IllegalStateException if that fragment has no view.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page()).requireView().findViewById(id);
    }

    /**
     * The view of the tab on screen is destroyed while the tab stays (as on a back stack), a link is
     * shared meanwhile, and the view is made again. Returns the events the bus failed to deliver.
     */
    protected String shareWhileTheViewIsGone(String link) {
        FragmentManager fragments = activity.getSupportFragmentManager();
        Fragment tab = fragments.findFragmentByTag("f" + page());
        // commitNow detaches at once, so the view is already gone when the event is posted, while
        // the fragment stays in the manager.
        fragments.beginTransaction().detach(tab).commitNow();
        EventBus.getDefault().post(new Event(link, 0));
        fragments.beginTransaction().attach(tab).commitNow();
        idle(500);
        // Only ERROR entries of the EventBus tag count, each cut to its first line; no errors
        // print as "[]", two as "[first, second]".
        return ShadowLog.getLogsForTag("EventBus").stream().filter(log -> log.type == Log.ERROR)
                .map(log -> log.msg.split("\n")[0]).collect(Collectors.toList()).toString();
    }

    protected void copy(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("text", text));
    }

    protected String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /** The files of the app's media folder whose names end so. */
    protected File[] saved(String ending) {
        // listFiles gives null when the folder is missing, which becomes an empty array; an empty
        // ending matches every file.
        File[] files = new File(DownloadConfig.mediaFolder).listFiles((dir, name) -> name.endsWith(ending));
        return files == null ? new File[0] : files;
    }

    /** Waits until a download is done (the tab tells the Saved tab), then returns the one file ending so. */
    protected File download(String ending) throws InterruptedException {
        waitFor(() -> posted.contains("NEW_ADDED"));
        // Null unless exactly one file matches, so two "_x.mp4" files also give null.
        return saved(ending).length == 1 ? saved(ending)[0] : null;
    }

    protected static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
