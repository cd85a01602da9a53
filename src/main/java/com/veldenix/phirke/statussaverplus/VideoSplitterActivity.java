/*
 * Follows the same load flow as the looper screen, with a source dialog and a split step added.
 * showSourceDialog offers two sources and hands the choice to SplitterChoiceListener.
 * onScheduledUpdate resolves videoUri: a file URI is used in place, and any other URI is copied
 * through copyToCache on copyExecutor. SplitFileCallback then reports back on the main thread, and
 * onScheduledAction loads the copy. loadVideo resets the per-video state and prepares one reused
 * ExoPlayer that PlayerStateListener watches. continueWithoutAd and proceed both run the same next
 * step; proceed does so after the interstitial is dismissed.
 */
package com.veldenix.phirke.statussaverplus;

import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.res.ResourcesCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.android.gms.internal.ads.p3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.veldenix.phirke.statussaverplus.databinding.ActivityVideoSplitterBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.NativeAdLoader;
import app.actions.DismissDialogListener;
import app.actions.MenuActionListener;
import app.actions.PlayerStateListener;
import app.actions.SplitFileCallback;
import app.actions.SplitterChoiceListener;
import app.actions.SplitterClickListener;
import app.actions.SplitterRunnable;
import app.download.AppSettings;
import app.download.DownloadConfig;
import app.interstitial.InterstitialAdHelper;
import common.PrefsStore;
import core.BaseActivity;

/**
 * Cuts one video into parts of a chosen length. The video comes from the "mediaUri" extra, the
 * app's video list or the system picker; a picked content URI is first copied into the cache, and
 * that copy is deleted once the video is split.
 */
public class VideoSplitterActivity extends BaseActivity {

    public ActivityVideoSplitterBinding binding;
    public PlayerView playerView;
    /**
     * Created on the first load, reused for each video, and released and nulled in onDestroy.
     */
    public ExoPlayer videoPlayer;
    /** The busy overlay; while it shows, the buttons do nothing. */
    public View progressView;
    public TextView progressText;
    /** The menu's clear item, shown while a video is loaded. */
    public MenuItem menuItem;

    /** The video to split. */
    public File sourceVideoFile;
    /** The picked video, before it is turned into sourceVideoFile. */
    public Uri videoUri;
    /** True when sourceVideoFile is a copy made from a picked content URI. */
    public boolean isTempCopy;
    /**
     * Copied from isTempCopy in onScheduledAction. It is false for a video opened from a file URI
     * and after clearSelection, so only copies this screen made are marked for deletion.
     */
    public boolean deleteSourceAfterSplit;
    /** The player's duration in seconds, set when the video is first ready. */
    public double durationSeconds;
    /** True until the loaded video first reports the ready state. */
    public boolean firstLoad = true;
    /** The cut points (seconds) of the source, computed by the first split pass. */
    public final ArrayList syncPoints = new ArrayList();
    public boolean showSecondaryButton;

    public PrefsStore prefsStore;
    public AppSettings appSettings;
    public NativeAdLoader nativeAdLoader;
    public InterstitialAdHelper interstitialAd;
    /** Starts the video pickers; each launch hands its result to the callback given with it. */
    public final IntentLauncher activityLauncher = new IntentLauncher();
    /**
     * One worker thread, so cache copies run one at a time in order; it is shut down in onDestroy.
     */
    public final ExecutorService copyExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoSplitterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new SplitterClickListener(this, 0));

        playerView = binding.playerView;
        progressView = binding.progressOverlay;
        progressText = binding.progressText;

        // The select button opens the source dialog through a lambda, while the other two controls
        // share SplitterClickListener.
        binding.selectButton.setOnClickListener(v -> showSourceDialog());
        binding.optionsButton.setOnClickListener(new SplitterClickListener(this, 1));
        binding.actionButton.setOnClickListener(new SplitterClickListener(this, 2));
        addMenuProvider(new MenuActionListener(5, this));

        appSettings = AppSettings.getInstance();
        // If ads are off or the config is not initialized, interstitialAd and nativeAdLoader stay
        // null, and onDestroy checks for that.
        if (DownloadConfig.initialized && appSettings.adsEnabled) {
            interstitialAd = new InterstitialAdHelper(getApplicationContext());
            // A dismissed interstitial continues through proceed().
            interstitialAd.dismissListener = new SplitFileCallback(this, 0);
            interstitialAd.load();
            nativeAdLoader = new NativeAdLoader(this, DownloadConfig.nativeAdUnitId);
            nativeAdLoader.refreshAd();
        }

        // Opened for a given video (a file URI string): load it once the screen is laid out.
        String mediaUri = getIntent().getStringExtra("mediaUri");
        if (mediaUri != null) {
            videoUri = Uri.parse(mediaUri);
            new Handler(Looper.getMainLooper()).postDelayed(new SplitterRunnable(this, 1), 10);
        }
    }

    /** Offers the app's video list or the system picker as the source of the video. */
    public final void showSourceDialog() {
        // No new source can be picked while the overlay is showing, for example during a copy.
        if (progressView.getVisibility() == View.VISIBLE) {
            return;
        }
        // Reuses the shared options dialog: k gets the title, d and e become the two sources, and
        // f and g are hidden because there are only two choices. The slots are typed Object, so
        // each one is cast to TextView.
        p3_2 dialogBinding = p3_2.b(getLayoutInflater());
        ((TextView) dialogBinding.k).setText(R.string.splitter_dialog_title);
        TextView inAppOption = (TextView) dialogBinding.d;
        inAppOption.setText(R.string.source_in_app);
        TextView pickerOption = (TextView) dialogBinding.e;
        pickerOption.setText(R.string.source_system_picker);
        ((TextView) dialogBinding.f).setVisibility(View.GONE);
        ((TextView) dialogBinding.g).setVisibility(View.GONE);
        Resources resources = getResources();
        // Each option's icon goes on its left side, sized to the drawable's intrinsic bounds.
        inAppOption.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_tab_saved, null), null, null, null);
        pickerOption.setCompoundDrawablesWithIntrinsicBounds(
                ResourcesCompat.getDrawable(resources, R.drawable.ic_folder_pick, null), null, null, null);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setView((View) dialogBinding.a);
        AlertDialog dialog = builder.create();
        // The listeners are attached after create because each one takes the dialog instance.
        dialog.show();
        ((MaterialButton) dialogBinding.b).setOnClickListener(new DismissDialogListener(dialog, 4));
        inAppOption.setOnClickListener(new SplitterChoiceListener(this, dialog, 0));
        pickerOption.setOnClickListener(new SplitterChoiceListener(this, dialog, 1));
    }

    /** Loads videoUri: a file URI directly, any other URI through a copy in the cache. */
    public final void onScheduledUpdate() {
        Uri uri = videoUri;
        if (uri == null) {
            return;
        }
        // A file URI is used in place and deleteSourceAfterSplit is cleared, so the split never
        // deletes the user's own file.
        if ("file".equals(uri.getScheme())) {
            sourceVideoFile = new File(uri.getPath());
            isTempCopy = false;
            deleteSourceAfterSplit = false;
            loadVideo();
            return;
        }
        // The overlay stays shown until SplitFileCallback receives the copy, so the buttons are
        // blocked in the meantime.
        progressText.setText(R.string.g4_msg);
        progressView.setVisibility(View.VISIBLE);
        SplitFileCallback callback = new SplitFileCallback(this, 0);
        copyExecutor.execute(() -> {
            // The copy gets a name like <millis>_split_source.mp4 in the cache folder. A null
            // result from a failed copy still reaches the callback on the main thread.
            File copy = copyToCache(this, uri, "_split_source");
            runOnUiThread(() -> callback.onFileReady(copy));
        });
    }

    /** Loads the copy that SplitFileCallback set as sourceVideoFile; the copy goes after the split. */
    public final void onScheduledAction() {
        // Relies on SplitFileCallback having already set sourceVideoFile and isTempCopy; a copied
        // source is then marked for removal once it has been split.
        deleteSourceAfterSplit = isTempCopy;
        loadVideo();
    }

    /** Plays sourceVideoFile; PlayerStateListener reveals the player once it is ready. */
    public final void loadVideo() {
        // Covers a failed copy (null) or a file removed since it was picked: the overlay is hidden
        // and nothing is played.
        if (sourceVideoFile == null || !sourceVideoFile.exists()) {
            progressView.setVisibility(View.INVISIBLE);
            sourceVideoFile = null;
            return;
        }
        // Cut points and duration belong to a single video, so both are reset before the new one
        // loads.
        syncPoints.clear();
        durationSeconds = 0.0;
        // Reset so that the listener treats the next ready state as the first one for this file.
        firstLoad = true;
        playerView.setVisibility(View.INVISIBLE);
        binding.loading.root.setVisibility(View.VISIBLE);
        if (videoPlayer == null) {
            videoPlayer = new ExoPlayer.Builder(this).build();
            videoPlayer.addListener(new PlayerStateListener(this, 1));
            playerView.setPlayer(videoPlayer);
        }
        // setMediaItem replaces any earlier item, and prepare only starts loading; the listener
        // reveals the view once the player is ready.
        videoPlayer.setMediaItem(MediaItem.fromUri(Uri.fromFile(sourceVideoFile)));
        videoPlayer.prepare();
        // menuItem stays null until the menu assigns it.
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    /** Drops the loaded video (the menu's clear item). */
    public final void clearSelection() {
        if (videoPlayer != null) {
            // The player is stopped and emptied but kept for the next video.
            videoPlayer.stop();
            videoPlayer.clearMediaItems();
        }
        // Only a cache copy is removed; a file opened from a file URI is never deleted here.
        if (isTempCopy && sourceVideoFile != null) {
            sourceVideoFile.delete();
        }
        sourceVideoFile = null;
        videoUri = null;
        isTempCopy = false;
        deleteSourceAfterSplit = false;
        durationSeconds = 0.0;
        firstLoad = true;
        syncPoints.clear();
        playerView.setVisibility(View.INVISIBLE);
        binding.loading.root.setVisibility(View.INVISIBLE);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    /** After the result dialog when no interstitial is shown: on to the Split tab. */
    public final void continueWithoutAd() {
        // Runs the step immediately, on the caller's thread.
        new SplitterRunnable(this, 3).run();
    }

    /** After the interstitial is dismissed: on to the Split tab. */
    public final void proceed() {
        // Posted to the main looper, so the step runs on the main thread after the current
        // callback returns, whichever thread calls proceed.
        new Handler(Looper.getMainLooper()).post(new SplitterRunnable(this, 3));
    }

    /**
     * Copies the content at uri into a new file in the cache folder (run off the main thread);
     * null when it cannot be read.
     */
    public static File copyToCache(Context context, Uri uri, String suffix) {
        // The name always ends in .mp4, whatever the source's format.
        File copy = new File(context.getCacheDir(), System.currentTimeMillis() + suffix + ".mp4");
        // Both resources are closed, in reverse order, before the catch block runs;
        // try-with-resources accepts a null input stream and simply does not close it.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            // openInputStream can return null, and turning that into an IOException sends it down
            // the same cleanup path as a read error.
            if (in == null) {
                throw new IOException("Cannot open " + uri);
            }
            // Each read takes up to 64 KiB, so a 10 MiB video takes 160 full reads.
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return copy;
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            copy.delete();
            return null;
        }
    }

    @Override
    public void onPause() {
        if (videoPlayer != null) {
            // Pausing before super.onPause stops playback while the screen is in the background.
            videoPlayer.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // shutdownNow drops queued copies and interrupts the one that is running.
        copyExecutor.shutdownNow();
        if (videoPlayer != null) {
            videoPlayer.release();
            // Nulled so that later null checks skip the released player.
            videoPlayer = null;
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        interstitialAd = null;
        super.onDestroy();
    }
}
