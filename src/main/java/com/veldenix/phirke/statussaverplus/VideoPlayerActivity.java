/*
 * Plays a single media URI, passed as the "mediaUri" string extra, full screen. onCreate builds
 * the binding, makes the status and navigation bars transparent with content drawn behind them,
 * and shows a Glide-loaded bitmap thumbnail over an invisible player view. It also creates an
 * ExoPlayer that starts as soon as it is ready and posts a runnable 500 ms later;
 * showPlayerAfterDelay posts another after 300 ms while the player view is still not visible.
 * hideSystemBars and showSystemBars share a version-selected insets controller setup and slide the
 * app bar out or back over 400 ms. The lifecycle methods pause, stop, re-prepare and finally
 * release the player and the SoundPool.
 */
package com.veldenix.phirke.statussaverplus;

import androidx.media3.exoplayer.ExoPlayer;

import requests.GlideRequestOptions;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import gestures.PinchZoomListener;

import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBindings;

import app.actions.MenuActionListener;
import app.actions.ResourceReadyListener;
import app.actions.VideoPlayerControlsListener;
import app.actions.VideoPlayerRunnable;
import app.actions.VideoScaleTouchListener;

import backpress.BackPressCallback;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.veldenix.phirke.statussaverplus.views.CustomPlayerView;

import compat.CompatActivity;
import compat.DecorViewHelper;

import cards.CardItemBinding;

import cutout.DisplayCutoutHelper;

import androidx.media3.common.MediaItem;

import widgets.ActionClickListener;

import windowinsets.InsetsControllerImpl;

public class VideoPlayerActivity extends CompatActivity {


    //values
    public boolean controlsHidden = false;
    /**
     * Copied from the showingFrom extra and -1 when that extra is absent;
     * VideoMergerActivity.openPreview passes 3.
     */
    public int showingFrom;
    /**
     * Static, so these fields hold the screen size measured by the most recently created instance;
     * they are filled near the end of onCreate.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Id returned by SoundPool.load for the error clip, which is needed to play that clip later.
     */
    public int soundId;

    //views
    public static float defaultScale = 1.0f;


    //helper
    public Handler handler;
    /**
     * Pinch gestures are handed to PinchZoomListener, which is given rootLayout.
     */
    public ScaleGestureDetector scaleDetector;

    //media
    public SoundPool soundPool;
    public Uri mediaUri;
    public ExoPlayer player;

    //callback
    public BackPressCallback backCallback;

    //layout
    public RelativeLayout rootLayout;

    //binding
    public CardItemBinding binding;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(2131558439, null, false);
        // As on the other screens, missingId holds the id of the view being looked up so the
        // exception names the first one not found; rootView is passed twice because the binding
        // keeps the same ConstraintLayout both as its root and as a separate field.
        int missingId = 2131361878;
        AppBarLayout appBar = ViewBindings.findChildViewById(root, R.id.appBar);
        if (appBar != null) {
            missingId = 2131362043;
            CustomPlayerView playerView = ViewBindings.findChildViewById(root, R.id.playerView);
            if (playerView != null) {
                missingId = 2131362111;
                ImageView thumbnailView = ViewBindings.findChildViewById(root, R.id.thumbnailView);
                if (thumbnailView != null) {
                    ConstraintLayout rootView = (ConstraintLayout) root;
                    missingId = 2131362454;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        binding = new CardItemBinding(rootView, appBar, playerView, thumbnailView, rootView, toolbar, 9);
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(binding.getRoot());


        // Postpone the shared element transition.
        postponeEnterTransition();


        // Make the status and navigation bars transparent.
        Window window = getWindow();
        // With decor fitting turned off, content draws behind the transparent bars; showSystemBars
        // later sets fitsSystemWindows on the app bar alone so that the app bar takes the insets.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        showSystemBars();

        // Cutout mode is applied only on API 28 and above, where display cutout window attributes
        // exist.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            DisplayCutoutHelper.applyCutoutMode(
                    getWindow().getAttributes());
        }

        //values
        Intent intent = getIntent();
        showingFrom = intent.getIntExtra("showingFrom", -1);
        // The intent must carry mediaUri, because the extra is passed straight to Uri.parse.
        mediaUri = Uri.parse(intent.getStringExtra("mediaUri"));

        ((MaterialToolbar) binding.toolbar).setTitle(R.string.app_name);

        // The player view is made INVISIBLE and the thumbnail is brought to the front before any
        // image loads, so the still image is the first thing shown.
        showThumbnail();

        //layout
        rootLayout = findViewById(R.id.rootLayout);

        RequestManager glide = Glide.with(this);
        RequestBuilder<Bitmap> request = glide.asBitmap().load(mediaUri)
                .apply(new GlideRequestOptions().thumbnailOptions());

        // The bitmap comes from the same URI with thumbnail options, and ResourceReadyListener is
        // told the outcome of the load.
        request.listener(new ResourceReadyListener(this, 1)).into((ImageView) binding.thumbnailView);

        //media
        this.player = new ExoPlayer.Builder(this).build();
        // Playback starts as soon as the player is prepared, and that preparation is triggered
        // from onResume.
        this.player.setPlayWhenReady(true);
        ((CustomPlayerView) binding.playerView).setPlayer(this.player);

        scaleDetector = new ScaleGestureDetector(this, new PinchZoomListener(rootLayout));

        setSupportToolbar((MaterialToolbar) binding.toolbar);


        // handler is kept for the cleanup in onDestroy, while the delayed runnable below is posted
        // through a separate main-thread Handler.
        handler = new Handler(Looper.getMainLooper());
        Looper mainLooper = Looper.getMainLooper();


        Handler mainHandler = new Handler(mainLooper);
        MediaItem mediaItem = MediaItem.fromUri(mediaUri);

        this.player.setMediaItem(mediaItem);

        mainHandler.postDelayed(new VideoPlayerRunnable(this, 0), 500);

        this.player.addListener(new VideoPlayerControlsListener(this));

        ((CustomPlayerView) binding.playerView).setOnTouchListener(new VideoScaleTouchListener(this, this));


        // API 30 and above read the current window bounds, while older versions use the display's
        // real size, which includes system bar areas; a window filling a 1080x2400 screen gives
        // screenWidth 1080 and screenHeight 2400 either way.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Rect bounds = getWindowManager().getCurrentWindowMetrics().getBounds();
            screenWidth = bounds.width();
            screenHeight = bounds.height();
        } else {
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            screenWidth = size.x;
            screenHeight = size.y;
        }

        // SoundPool plays the short clip with notification usage; load runs asynchronously,
        // returns the id immediately, and uses priority 1.
        AudioAttributes attributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build();
        soundPool = new SoundPool.Builder().setAudioAttributes(attributes).build();
        soundId = soundPool.load(this, R.raw.error, 1);

        //button listener
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ActionClickListener(14, this));

        backCallback = new BackPressCallback(7, this, true);
        getBackDispatcher().addCallback(this, backCallback);

        //menu
        addMenuHandler(new MenuActionListener(4, this));


    }

    /**
     * Work is scheduled only while the player view is not VISIBLE, so calling this after the
     * player is shown does nothing; the method is static and therefore takes the activity
     * explicitly.
     */
    public static void showPlayerAfterDelay(VideoPlayerActivity activity) {
        if (((CustomPlayerView) activity.binding.playerView).getVisibility() != View.VISIBLE) {
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new VideoPlayerRunnable(activity, 3), 300);
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears only the callbacks and messages that were posted through handler.
        handler.removeCallbacksAndMessages(null);
        // A GLSurfaceView video surface is paused before the player is released.
        View view = ((CustomPlayerView) binding.playerView).getVideoSurfaceView();
        if (view instanceof GLSurfaceView) {
            ((GLSurfaceView) view).onPause();
        }

        // Releases the player and the SoundPool, then clears the player reference held by the
        // activity and the one held by the view.
        player.release();
        soundPool.release();

        player = null;

        ((CustomPlayerView) binding.playerView).setPlayer(null);


    }

    @Override
    public final void onPause() {
        super.onPause();
        // Playback pauses when the activity leaves the foreground, and onResume restarts it.
        player.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // After onStop's stop() the player is idle again and plays only once prepared; prepare
        // does nothing while it is already prepared.
        player.prepare();
        player.play();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // stop() keeps the media item but frees playback resources and leaves the player idle.
        player.stop();


        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (!isFinishing()) {
                Instrumentation instrumentation = new Instrumentation();
                Bundle outState = new Bundle();
                instrumentation.callActivityOnSaveInstanceState(this, outState);
            }
        }
    }


    /**
     * Sets controlsHidden, hides the player controller, and hides the bars through an insets
     * controller chosen by API level; the app bar then slides up 112 px over 400 ms, and
     * VideoPlayerRunnable runs when the slide ends.
     */
    public final void hideSystemBars() {
        controlsHidden = true;
        PlayerView controller = (CustomPlayerView) binding.playerView;
        if (controller != null) {
            controller.hideController();
        }
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View view = getWindow().getDecorView();
        DecorViewHelper viewHelper = new DecorViewHelper(view);


        InsetsControllerImpl controllerCompat;
        // API 30 and above wrap the platform WindowInsetsController and also need the window
        // assigned; API 26 to 29 and older versions each get their own window-based
        // implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controllerCompat = new InsetsControllerApi30(window.getInsetsController(), viewHelper);
            ((InsetsControllerApi30) controllerCompat).window = window;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controllerCompat = new InsetsControllerApi26(window, viewHelper);
        } else {
            controllerCompat = new InsetsControllerLegacy(window, viewHelper);
        }


        controllerCompat.hideBars();
        controllerCompat.setTransientBarsBehavior();
        // Light bar appearance is turned off so the bar icons stay light-colored.
        controllerCompat.setLightStatusBars(false);
        controllerCompat.setLightNavigationBars(false);

        ((AppBarLayout) binding.appBar)
                .animate()
                .translationY(-112.0f)
                .setDuration(400)
                .withEndAction(new VideoPlayerRunnable(this, 2))
                .start();

    }

    /**
     * Makes the thumbnail the visible, front-most view while the player view stays INVISIBLE but
     * still laid out.
     */
    public final void showThumbnail() {
        ((CustomPlayerView) binding.playerView).setVisibility(View.INVISIBLE);
        ((ImageView) binding.thumbnailView).setVisibility(View.VISIBLE);
        ((ImageView) binding.thumbnailView).bringToFront();
    }

    /**
     * Called at startup and whenever the controls are revealed again; it slides the app bar back
     * to translation 0 over the same 400 ms that hideSystemBars uses, and then shows the player
     * controller.
     */
    public final void showSystemBars() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View view = getWindow().getDecorView();
        DecorViewHelper viewHelper = new DecorViewHelper(view);

        InsetsControllerImpl controllerCompat;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            controllerCompat = new InsetsControllerApi30(window.getInsetsController(), viewHelper);
            ((InsetsControllerApi30) controllerCompat).window = window;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            controllerCompat = new InsetsControllerApi26(window, viewHelper);
        } else {
            controllerCompat = new InsetsControllerLegacy(window, viewHelper);
        }

        controllerCompat.show(7);
        controllerCompat.setLightStatusBars(false);
        controllerCompat.setLightNavigationBars(false);

        ((AppBarLayout) binding.appBar).setFitsSystemWindows(true);

        ((MaterialToolbar) binding.toolbar).setVisibility(View.VISIBLE);

        ((AppBarLayout) binding.appBar)
                .animate()
                .translationY(0f)
                .setDuration(400)
                .start();

        PlayerView playerView = (CustomPlayerView) binding.playerView;
        playerView.showController();
    }


}
