/*
 * Shared setup and helpers for the video tool tests. Before each test the media folder and
 * DownloadConfig's result lists are reset, and FileProvider's cached roots are cleared. Helpers
 * copy the resource clip into place, make content URIs readable through Robolectric's resolver,
 * start activities with this test listening on EventBus, drive touches on lists, and read an MP4's
 * length and video-track count from its boxes. FileRetriever is installed for every subclass
 * through @Config and answers MediaMetadataRetriever queries from the same box reading.
 */
package com.veldenix.phirke.statussaverplus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.coremedia.iso.IsoFile;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.coremedia.iso.boxes.TrackBox;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import app.download.DownloadConfig;

/** The video tools: a media folder with a real tiny MP4 (4 s, 16x16, a sync sample each second). */
@Config(shadows = VideoTestBase.FileRetriever.class)
public abstract class VideoTestBase extends AppTestBase {
    /**
     * Set before each test from DownloadConfig.mediaFolder.
     */
    protected File media;

    @Before
    public void mediaFolder() {
        // FileProvider keeps its roots for the process; each test here has new folders
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // the lists the video tools leave their results in for the main screen
        DownloadConfig.activeDownloads.clear();
        // These are static lists, so without clearing, entries from one test would be seen by the
        // next.
        DownloadConfig.completedDownloads.clear();
        DownloadConfig.failedDownloads.clear();
        DownloadConfig.cachedFiles.clear();
        // Created so outputs can be written; the failure tests delete it again.
        media = new File(DownloadConfig.mediaFolder);
        media.mkdirs();
    }

    /** Copies the test clip to dir/name, with a caption beside it when one is given. */
    protected File clip(File dir, String name, String caption) throws IOException {
        dir.mkdirs();
        File file = new File(dir, name);
        try (InputStream in = getClass().getResourceAsStream("/tiny.mp4")) {
            // REPLACE_EXISTING lets the same name be copied again within one test, as the merger's
            // second addClips does.
            Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
        if (caption != null) {
            // The caption name swaps .mp4 for .txt, so clip.mp4 gets clip.txt, written as UTF-8.
            Files.write(new File(dir, name.replace(".mp4", ".txt")).toPath(), caption.getBytes(StandardCharsets.UTF_8));
        }
        return file;
    }

    /**
     * The file's FileProvider URI, readable through the resolver as on a device (Robolectric's
     * own descriptor streams fail to close on this JVM).
     */
    protected Uri contentUri(File file) {
        // The authority is the package name plus ".provider". getUriForFile throws if file lies
        // under none of that provider's roots.
        Uri uri = FileProvider.getUriForFile(app, app.getPackageName() + ".provider", file);
        // Each open of the URI gets a fresh FileInputStream. A missing file surfaces as
        // UncheckedIOException, since the supplier cannot throw checked exceptions.
        shadowOf(app.getContentResolver()).registerInputStreamSupplier(uri, () -> {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new UncheckedIOException(e);
            }
        });
        return uri;
    }

    protected <T extends Activity> T start(Class<T> type, Intent intent) {
        // Registers only once, because EventBus throws when the same subscriber registers twice
        // and a test may start several activities.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The intent's target is set to type here, so callers pass an intent with extras only.
        T started = Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get();
        idle(100);
        return started;
    }

    /** A finger tap on the list row at position (the list's own touch handling runs). */
    protected void tapRow(RecyclerView list, int position) {
        // 50 ms stays well under Android's default 500 ms long-press timeout.
        pressRow(list, position, 50);
    }

    /** A finger held on the list row at position for ms milliseconds. */
    protected void pressRow(RecyclerView list, int position, long ms) {
        View row = list.getLayoutManager().findViewByPosition(position);
        // The row's centre, in list coordinates.
        float x = row.getLeft() + row.getWidth() / 2f;
        float y = row.getTop() + row.getHeight() / 2f;
        long time = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        idle(ms);
        // UP keeps the same down time and comes ms later.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + ms, MotionEvent.ACTION_UP, x, y, 0));
        idle(100);
    }

    /** The text of the snackbar shown in this activity, or null. */
    protected static String snackbarIn(Activity activity) {
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        // Returns null when no snackbar text view is found.
        return text == null ? null : text.getText().toString();
    }

    /** The files in dir whose names end with suffix, sorted by name. */
    protected static List<File> files(File dir, String suffix) {
        // listFiles returns null when dir is missing or not a directory, and that becomes an empty
        // list.
        File[] all = dir.listFiles((d, name) -> name.endsWith(suffix));
        List<File> list = new ArrayList<>(all == null ? List.of() : Arrays.asList(all));
        // sort(null) uses File's natural order, which compares paths.
        list.sort(null);
        return list;
    }

    /** Length in milliseconds and video tracks of an MP4, as read from its boxes. */
    protected static long[] movie(File file) throws IOException {
        try (IsoFile iso = new IsoFile(file.getAbsolutePath())) {
            MovieHeaderBox header = iso.getMovieBox().getMovieHeaderBox();
            // Only tracks whose handler type is "vide" are counted.
            long videoTracks = iso.getMovieBox().getBoxes(TrackBox.class).stream()
                    .filter(t -> "vide".equals(t.getMediaBox().getHandlerBox().getHandlerType())).count();
            // Converts the header duration from its timescale to ms, multiplying first so no
            // precision is lost. For example, 2400 at timescale 600 gives 2400 × 1000 / 600 = 4000
            // ms.
            return new long[]{header.getDuration() * 1000 / header.getTimescale(), videoTracks};
        }
    }

    /** Robolectric's retriever decodes nothing: this one answers from the file's own boxes. */
    @Implements(MediaMetadataRetriever.class)
    public static class FileRetriever extends ShadowMediaMetadataRetriever {
        /**
         * Set by setDataSource and read by the other calls, so a data source must be set before
         * any of them.
         */
        private long[] movie;

        @Implementation
        protected void setDataSource(String path) {
            super.setDataSource(path);
            try {
                movie = movie(new File(path));
            } catch (IOException | RuntimeException e) {
                // Any failure to read the boxes surfaces as IllegalArgumentException from
                // setDataSource.
                throw new IllegalArgumentException(e);
            }
        }

        @Implementation
        protected String extractMetadata(int key) {
            if (key == MediaMetadataRetriever.METADATA_KEY_DURATION) {
                // The duration is reported as decimal text in ms.
                return String.valueOf(movie[0]);
            }
            // HAS_VIDEO gives "yes" only when a video track exists; every other key gives null.
            return key == MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO && movie[1] > 0 ? "yes" : null;
        }

        @Implementation
        protected Bitmap getFrameAtTime(long timeUs, int option) {
            // Gives a blank 16x16 frame for any time when there is video, and null otherwise.
            return movie[1] > 0 ? Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888) : null;
        }
    }
}
