/*
 * Displays one image full screen from a URI passed in the launching intent, with an app bar that
 * can slide away and come back. onCreate binds the views, makes the system bars transparent and
 * shows the controls. It then loads the image through Glide as a bitmap into a zoomable view,
 * prepares a sound in a SoundPool, and registers back, click and menu handlers. hideControls and
 * showControls pick an insets controller by SDK level and switch the system bars and the app bar
 * between hidden and shown.
 */
package com.veldenix.phirke.statussaverplus;

import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.SoundPool;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowCompat;
import androidx.viewbinding.ViewBindings;

import app.actions.ImageViewerClickListener;
import app.actions.ImageViewerRunnable;
import app.actions.MenuActionListener;
import app.actions.ResourceReadyListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.ortiz.touchview.TouchImageView;

import compat.CompatActivity;
import compat.DecorController;

import controls.InsetsController;

import app.customtabs.EmptyStateBinding;

import display.CutoutHelper;

import insets.InsetsControllerApi26;
import insets.InsetsControllerApi30;
import insets.InsetsControllerLegacy;

import navigation.BackPressedCallback;

public class ImageViewerActivity extends CompatActivity {

    /**
     * Built in onCreate and cleared in onDestroy. hideControls and showControls read it, so they
     * need a live binding.
     */
    public EmptyStateBinding binding;

    /**
     * Parsed from the mediaUri string extra and used as the source of the Glide load.
     */
    public Uri mediaUri;
    /**
     * -1 when the intent carries no showingFrom extra.
     */
    public int showingFrom;
    /**
     * Created enabled, because the third argument is true, and registered with this activity's
     * back dispatcher in onCreate.
     */
    public BackPressedCallback backCallback;
    /**
     * Set to true by hideControls when the bars are hidden.
     */
    public boolean controlsHidden = false;
    /**
     * Holds the loaded sound and is released in onDestroy.
     */
    public SoundPool soundPool;
    /**
     * The id that SoundPool.load returns for the sound. Loading is asynchronous, so the sound may
     * not be playable at once.
     */
    public int soundId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558429, null, false);
        // Each lookup records its id so a missing view can be reported
        int missingId = 2131361878;
        // As on the other screens, missingId tracks the lookup in progress so that the final throw
        // can name the missing view.
        AppBarLayout appBar = ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBar != null) {
            ConstraintLayout root = (ConstraintLayout) view;
            missingId = 2131362454;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
            if (toolbar != null) {
                missingId = 2131362457;
                TouchImageView imageView = ViewBindings.findChildViewById(view, R.id.imageView);
                if (imageView != null) {
                    // The root is passed twice: once as the binding's root and once as another of
                    // its arguments.
                    binding = new EmptyStateBinding(root, appBar, root, toolbar, imageView);
                    setContentView(root);

                    setupToolbar((MaterialToolbar) binding.toolbar);
                    // The enter transition is paused before the image load starts, and it stays
                    // paused until it is started again.
                    postponeEnterTransition();

                    Window window = getWindow();
                    // Transparent bars, together with the decor not fitting system windows, let
                    // the image draw behind the system bars.
                    window.setStatusBarColor(Color.TRANSPARENT);
                    window.setNavigationBarColor(Color.TRANSPARENT);

                    // Called once at start so that the bars and the app bar begin visible.
                    showControls();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // Display cutout modes exist only from API 28, hence the version check.
                        CutoutHelper.applyCutoutMode(getWindow().getAttributes());
                    }

                    Intent intent = getIntent();
                    mediaUri = Uri.parse(intent.getStringExtra("mediaUri"));
                    showingFrom = intent.getIntExtra("showingFrom", -1);

                    ((MaterialToolbar) binding.toolbar).setTitle(2131951837);
                    ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new ImageViewerClickListener(this, 0));

                    backCallback = new BackPressedCallback(1, this, true);
                    getBackDispatcher().addCallback(this, backCallback);

                    ((TouchImageView) binding.imageView).setOnClickListener(new ImageViewerClickListener(this, 1));

                    // The bitmap request delivers into the zoomable view, and
                    // ResourceReadyListener with code 0 observes the result of the request.
                    RequestManager requestManager = Glide.with(this);
                    requestManager.getClass();
                    requestManager.asBitmap().load(mediaUri)
                            .listener(new ResourceReadyListener(this, 0)).into((TouchImageView) binding.imageView);

                    // Notification usage with sonification content classes the sound as a short
                    // interface sound for audio routing.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                    soundPool = new SoundPool.Builder()
                        .setAudioAttributes(audioAttributes)
                        .build();
                    // The last argument is the priority that SoundPool.load takes.
                    soundId = soundPool.load(this, 2131886084, 1);

                    addMenuListener(new MenuActionListener(0, this));
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        binding = null;
        // Releases the pool's native resources. This dereferences soundPool, so it relies on
        // onCreate having reached the SoundPool setup.
        soundPool.release();
        super.onDestroy();
    }

    @Override
    public final void onStop() {
        // Runs only from API 29 onward, and only while the activity is not finishing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && !isFinishing()) {
            // Save the instance state directly while the activity stays alive
            new Instrumentation().callActivityOnSaveInstanceState(this, new Bundle());
        }
        super.onStop();
    }

    /**
     * Marks the controls as hidden first, then lets content draw edge to edge before the
     * version-specific controller hides the bars.
     */
    public final void hideControls() {
        controlsHidden = true;
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorController decorController = new DecorController(decorView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsController controller;
        // API 30 and above uses the window's own insets controller, API 26 to 29 and older
        // versions use window-based controllers, and all three share the same decor controller.
        if (sdk >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), decorController);
            controller = controllerApi30;
            controllerApi30.window = window;
        } else if (sdk >= 26) {
            controller = new InsetsControllerApi26(window, decorController);
        } else {
            controller = new InsetsControllerLegacy(window, decorController);
        }
        controller.hideBars();
        controller.setSwipeBehavior();
        controller.setLightStatusBars(false);
        // Turning off the light status and navigation appearance keeps the bar icons light over
        // the image. The app bar then moves 112 pixels up over 400 ms, and ImageViewerRunnable
        // with code 0 runs when that animation ends.
        controller.setLightNavigationBars(false);
        ((AppBarLayout) binding.appBar).animate()
            .translationY(-112.0F)
            .setDuration(400L)
            .withEndAction(new ImageViewerRunnable(this, 0))
            .start();
    }

    /**
     * Undoes the hiding: it shows the bars, turns fitsSystemWindows back on for the app bar, makes
     * the toolbar visible and animates the app bar back to translation 0 over the same 400 ms.
     */
    public final void showControls() {
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        DecorController decorController = new DecorController(decorView);
        int sdk = Build.VERSION.SDK_INT;
        InsetsController controller;
        if (sdk >= 30) {
            InsetsControllerApi30 controllerApi30 = new InsetsControllerApi30(window.getInsetsController(), decorController);
            controller = controllerApi30;
            controllerApi30.window = window;
        } else if (sdk >= 26) {
            controller = new InsetsControllerApi26(window, decorController);
        } else {
            controller = new InsetsControllerLegacy(window, decorController);
        }
        controller.show(7);
        controller.setLightStatusBars(false);
        controller.setLightNavigationBars(false);
        ((AppBarLayout) binding.appBar).setFitsSystemWindows(true);
        ((MaterialToolbar) binding.toolbar).setVisibility(View.VISIBLE);
        ((AppBarLayout) binding.appBar).animate().translationY(0.0F).setDuration(400L).start();
    }
}
