/*
 * Its methods and the listeners created in onCreate share selectedUri, videoFile, isTempCopy and
 * firstLoad. loadSelectedVideo turns selectedUri into videoFile: a file URI is used in place, and
 * any other URI is copied through copyToCache on a background thread. The copy's result comes back
 * on the main thread through LooperResultCallback. loadVideoFile then feeds the file to a single
 * reused ExoPlayer. clearSelection and onDestroy undo this work, deleting only files this screen
 * copied itself.
 */
package com.veldenix.phirke.statussaverplus;

import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;

import com.veldenix.phirke.statussaverplus.databinding.ActivityVideoLooperBinding;

import java.io.File;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ads.NativeAdLoader;
import app.actions.LooperMenuClickListener;
import app.actions.LooperRefreshRunnable;
import app.actions.LooperResultCallback;
import app.actions.MenuActionListener;
import app.actions.PlayerStateListener;
import app.download.AppSettings;
import app.download.DownloadConfig;
import app.interstitial.InterstitialAdHelper;
import common.PrefsStore;
import core.BaseActivity;

/**
 * Plays one video several times in a row in a new file. The video comes from the "mediaUri" extra,
 * the app's video list or the system picker; a picked content URI is first copied into the cache,
 * and that copy is deleted once the loop is written.
 */
public class VideoLooperActivity extends BaseActivity {

    public ActivityVideoLooperBinding binding;
    /**
     * Built on the first load, reused for every later video, and released and nulled in onDestroy.
     */
    public ExoPlayer player;
    /** The busy overlay; while it shows, the buttons do nothing. */
    public View progressOverlay;
    public TextView progressText;
    /** The menu's clear item, shown while a video is loaded. */
    public MenuItem menuItem;

    /** The picked video, before it is turned into videoFile. */
    public Uri selectedUri;
    /** The video to loop. */
    public File videoFile;
    /** True when videoFile is a copy made from a picked content URI. */
    public boolean isTempCopy;
    /** How many times the video plays in the result, set by the confirm dialog. */
    public int loopCount;
    /** True until the loaded video first reports the ready state. */
    public boolean firstLoad = true;

    public PrefsStore preferences;
    public AppSettings appSettings;
    public NativeAdLoader nativeAdLoader;
    public InterstitialAdHelper interstitialAd;
    /** Starts the video pickers; each launch hands its result to the callback given with it. */
    public final IntentLauncher videoPicker = new IntentLauncher();
    /**
     * One worker thread, so copies run one at a time in the order they were submitted; it is shut
     * down in onDestroy.
     */
    public final ExecutorService copyExecutor = Executors.newSingleThreadExecutor();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVideoLooperBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.toolbar.setNavigationIcon(R.drawable.icon_back);
        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new LooperMenuClickListener(this, 0));

        progressOverlay = binding.progressOverlay;
        progressText = binding.progressText;

        binding.selectButton.setOnClickListener(new LooperMenuClickListener(this, 1));
        binding.actionButton.setOnClickListener(new LooperMenuClickListener(this, 2));
        addMenuProvider(new MenuActionListener(2, this));

        appSettings = AppSettings.getInstance();
        // When either condition fails, both ad fields stay null, which is why onDestroy checks
        // nativeAdLoader before destroying it.
        if (DownloadConfig.initialized && appSettings.adsEnabled) {
            interstitialAd = new InterstitialAdHelper(getApplicationContext());
            // A dismissed interstitial closes the screen.
            interstitialAd.dismissListener = new LooperResultCallback(this, 0);
            interstitialAd.load();
            nativeAdLoader = new NativeAdLoader(this, DownloadConfig.nativeAdUnitId);
            nativeAdLoader.refreshAd();
        }

        // Opened for a given video (a file URI string): load it once the screen is laid out.
        String mediaUri = getIntent().getStringExtra("mediaUri");
        if (mediaUri != null) {
            selectedUri = Uri.parse(mediaUri);
            // The 10 ms post lets onCreate return before the load starts.
            new Handler(Looper.getMainLooper()).postDelayed(new LooperRefreshRunnable(this, 1), 10L);
        }
    }

    /** Loads selectedUri: a file URI directly, any other URI through a copy in the cache. */
    public final void loadSelectedVideo() {
        Uri uri = selectedUri;
        if (uri == null) {
            return;
        }
        if ("file".equals(uri.getScheme())) {
            // Deleting the previous copy first means the cache does not keep a copy that nothing
            // refers to any more.
            if (isTempCopy && videoFile != null) {
                videoFile.delete();
            }
            videoFile = new File(uri.getPath());
            isTempCopy = false;
            loadVideoFile();
            return;
        }
        // The overlay stays visible until the copy's result reaches the callback, so the buttons
        // are blocked in the meantime.
        progressText.setText(R.string.loading_video);
        progressOverlay.setVisibility(View.VISIBLE);
        LooperResultCallback callback = new LooperResultCallback(this, 0);
        // copyToCache returns null when the URI cannot be read. That null still reaches
        // onFileReady, which always runs on the main thread through runOnUiThread.
        copyExecutor.execute(() -> {
            File copy = VideoSplitterActivity.copyToCache(this, uri, "_loop_source");
            runOnUiThread(() -> callback.onFileReady(copy));
        });
    }

    /** Plays videoFile; PlayerStateListener reveals the player once it is ready. */
    public final void loadVideoFile() {
        // Covers a failed copy (null) or a file removed since it was chosen: the overlay is
        // hidden, the state is reset, and the player is left as it was.
        if (videoFile == null || !videoFile.exists()) {
            progressOverlay.setVisibility(View.INVISIBLE);
            videoFile = null;
            isTempCopy = false;
            return;
        }
        // Reset so that the listener treats the next ready state as the first one for this file.
        firstLoad = true;
        // The player stays hidden behind the loading include until the listener reveals it.
        binding.playerView.setVisibility(View.INVISIBLE);
        binding.loading.root.setVisibility(View.VISIBLE);
        if (player == null) {
            player = new ExoPlayer.Builder(this).build();
            player.addListener(new PlayerStateListener(this, 0));
            binding.playerView.setPlayer(player);
        }
        // setMediaItem replaces any previous item, so switching videos needs no separate clear
        // step; prepare only starts loading.
        player.setMediaItem(MediaItem.fromUri(Uri.fromFile(videoFile)));
        player.prepare();
        // menuItem stays null until the menu assigns it, and until then its visibility is not
        // changed here.
        if (menuItem != null) {
            menuItem.setVisible(true);
        }
    }

    /** Drops the loaded video (the menu's clear item). */
    public final void clearSelection() {
        if (player != null) {
            // stop and clearMediaItems keep the player instance for the next load instead of
            // releasing it.
            player.stop();
            player.clearMediaItems();
        }
        // Only a copy is deleted; a video opened from a file URI is the user's own file and is
        // left alone.
        if (isTempCopy && videoFile != null) {
            videoFile.delete();
        }
        videoFile = null;
        selectedUri = null;
        isTempCopy = false;
        firstLoad = true;
        binding.playerView.setVisibility(View.INVISIBLE);
        binding.loading.root.setVisibility(View.INVISIBLE);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    public void onPause() {
        if (player != null) {
            // Pausing before super.onPause stops playback while the screen is in the background.
            player.pause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // shutdownNow discards any copy still waiting in the queue and interrupts the one that is
        // running.
        copyExecutor.shutdownNow();
        if (player != null) {
            player.release();
            // Nulled so that later null checks never touch the released player.
            player = null;
        }
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
            nativeAdLoader = null;
        }
        interstitialAd = null;
        super.onDestroy();
    }
}
