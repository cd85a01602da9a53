/*
 * Shows a two-column, reorderable grid of video file paths that arrive as the "videos"
 * string-array extra, and wires up the merge, add, back and menu actions. onCreate builds the view
 * binding and may load interstitial and native ads. It then fills videoPaths from the intent,
 * hands the list to VideoMergerAdapter, and attaches a DragSwipeHelper driven by
 * VideoMergerTouchCallback; onStartDrag forwards the adapter's drag requests to that helper.
 * updateEmptyState switches between the grid and the empty-state panel based on whether videoPaths
 * is empty, and openPreview opens a tapped path in VideoPlayerActivity. onDestroy releases ads and
 * the adapter before clearing the binding.
 */
package com.veldenix.phirke.statussaverplus;

import itemtouch.DragSwipeHelper;

import app.interstitial.InterstitialAdHelper;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.actions.MenuActionListener;
import app.actions.VideoMergerClickListener;
import app.actions.VideoMergerResultCallback;

import app.download.AppSettings;
import app.download.DownloadConfig;

import backpress.BackPressCallback;

import app.util.AppUtils;

import app.customtabs.EmptyStateBinding;

import ads.NativeAdLoader;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import core.BaseActivity;
import core.VideoItemListener;
import core.VideoMergerTouchCallback;


import bindings.ActivityVideoMergerBinding;

import events.AdapterEventListener;

import widgets.VideoMergerAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class VideoMergerActivity extends BaseActivity implements VideoItemListener {

    //values
    public MenuItem menuItem;
    /**
     * Raw list of String file paths; it starts empty and is replaced by a list built from the
     * intent's array when one is present, and openPreview casts each element to String.
     */
    public ArrayList videoPaths;
    public File outputFile;

    //layout
    public TextView statusText;

    //back press callback
    public BackPressCallback backCallback;

    //adapters
    public VideoMergerAdapter adapter;

    //binding
    public ActivityVideoMergerBinding binding;

    //interstitial loader
    public InterstitialAdHelper adManager;

    //drag and swipe
    public DragSwipeHelper itemTouchHelper;

    //native ad
    public NativeAdLoader nativeAd;

    //status logic
    public ConstraintLayout contentLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Bind views
        View root = getLayoutInflater().inflate(2131558438, null, false);
        // missingId is set to each view's id just before that view is looked up, so when a lookup
        // returns null the exception below names the first missing view; the binding is built only
        // once every required child is found.
        int missingId = 2131361912;
        MaterialButton mergeButton = ViewBindings.findChildViewById(root, R.id.mergeButton);
        if (mergeButton != null) {
            missingId = 2131361916;
            MaterialButton addButton = ViewBindings.findChildViewById(root, R.id.addButton);
            if (addButton != null) {
                missingId = 2131362119;
                View emptyView = ViewBindings.findChildViewById(root, R.id.emptyState);
                if (emptyView != null) {
                    EmptyStateBinding emptyState = EmptyStateBinding.bind(emptyView);
                    missingId = 2131362165;
                    CoordinatorLayout coordinator = ViewBindings.findChildViewById(root, R.id.coordinator);
                    if (coordinator != null) {
                        missingId = 2131362336;
                        RecyclerView list = ViewBindings.findChildViewById(root, R.id.mergeRecyclerView);
                        if (list != null) {
                            missingId = 2131362454;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                            if (toolbar != null) {
                                binding = new ActivityVideoMergerBinding((ConstraintLayout) root, mergeButton, addButton,
                                        emptyState, coordinator, list, toolbar, 18);
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }
        setContentView(binding.getRoot());

        ((MaterialToolbar) binding.toolbar).setNavigationIcon(R.drawable.ic_ab_back);
        setSupportToolbar((MaterialToolbar) binding.toolbar);
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new VideoMergerClickListener(this, 0));

        // Interstitial Ad Loader
        if (DownloadConfig.initialized && AppSettings.getInstance()
                .adsEnabled) {
            // Each helper is created only when absent, so running this block again reuses it; the
            // whole block is skipped unless DownloadConfig is initialized and adsEnabled is set.
            if (adManager == null) {
                adManager = new InterstitialAdHelper(getApplicationContext(), new VideoMergerResultCallback(this));
            }
            adManager.load();
            if (nativeAd == null) {
                nativeAd = new NativeAdLoader(this, DownloadConfig.nativeAdUnitId);
            }
            nativeAd.refreshAd();
        }

        //status
        contentLayout = findViewById(R.id.main_content);
        // contentLayout and statusText are looked up by id on the activity window rather than
        // through the binding.
        statusText = findViewById(R.id.emptyText);
        contentLayout.setVisibility(View.INVISIBLE);

        // Empty state
        ((TextView) ((EmptyStateBinding) binding.emptyState).title).setText(R.string.creation_empty_title);
        // The two description strings are joined with a blank line between them.
        String description = getResources().getString(R.string.video_merger_empty_description_1) + "\n\n" + getResources().getString(R.string.video_merger_empty_description_2);
        ((TextView) ((EmptyStateBinding) binding.emptyState).message).setText(description);
        ((ImageView) ((EmptyStateBinding) binding.emptyState).icon).setImageResource(R.drawable.ic_creations_video_merge_empty);

        //video paths from the intent
        videoPaths = new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {

            // A missing extras bundle or a missing "videos" array leaves videoPaths as the empty
            // list created above.
            String[] vids = bundle.getStringArray("videos");

            if (vids != null) {

                videoPaths = new ArrayList<>(Arrays.asList(vids));
                // Refreshes the panels as soon as the list is replaced; the call after the adapter
                // is attached repeats this and also covers launches without extras.
                updateEmptyState();

                // The menu item is made visible only for a non-empty list and only if menuItem has
                // already been assigned; updateEmptyState hides it again when the list is empty.
                if (!videoPaths.isEmpty() && menuItem != null) {
                    menuItem.setVisible(true);
                }

            }
        }

        //make the recyclerView 2 column
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

        //Recyclerview configuration
        AppUtils.configureRecyclerView((RecyclerView) binding.recyclerView);

        //adapter make set listener and adapter
        adapter = new VideoMergerAdapter(this, videoPaths, this);
        ((RecyclerView) binding.recyclerView).setAdapter(adapter);
        // Also reached when no paths arrived, so an empty list shows the empty-state panel and
        // leaves the grid invisible.
        updateEmptyState();

        //itemTouchHelper use for drag and swipe actions
        VideoMergerTouchCallback callback = new VideoMergerTouchCallback(adapter);
        itemTouchHelper = new DragSwipeHelper(callback);

        // attach the helper to the recycler view, detaching it from any previous one
        RecyclerView recyclerView = (RecyclerView) binding.recyclerView;
        itemTouchHelper.attachToRecyclerView(recyclerView);

        //adapter listener send
        adapter.eventListener = new AdapterEventListener(19, this);

        //merge logic here
        ((MaterialButton) binding.mergeButton).setOnClickListener(new VideoMergerClickListener(this, 1));

        //add video on button for back
        ((MaterialButton) binding.addButton).setOnClickListener(new VideoMergerClickListener(this, 2));

        //default back press process
        backCallback = new BackPressCallback(6, this, true);
        getBackDispatcher().addCallback(this, backCallback);


        //menus
        addMenuHandler(new MenuActionListener(3, this));

    }

    @Override
    public final void onDestroy() {
        // Resources are released while binding is still set, because releaseResources detaches the
        // adapter through binding.recyclerView; clearing binding first would turn that into a
        // NullPointerException.
        releaseResources();
        binding = null;
        super.onDestroy();
    }

    /**
     * Destroys the native ad and the interstitial helper, drops the interstitial's dismiss
     * listener and reference so a later load would create a new helper, then clears the adapter
     * field and detaches the adapter from the list.
     */
    public final void releaseResources() {

        if (nativeAd != null) {
            nativeAd.destroy();
        }

        if (adManager != null) {
            adManager.destroy();
            adManager.dismissListener = null;
            adManager = null;
        }
        adapter = null;
        ((RecyclerView) binding.recyclerView).setAdapter(null);
    }

    /** Opens the video at position in the player. */
    @Override
    public void openPreview(ShapeableImageView view, int position) {
        // Positions outside the list, such as -1 for a holder that is no longer bound, return
        // without starting anything; with two paths, position 1 opens the second path and position
        // 2 is ignored.
        if (position < 0 || position >= videoPaths.size()) {
            return;
        }
        Intent intent = new Intent(this, VideoPlayerActivity.class);
        intent.putExtra("mediaUri", Uri.fromFile(new File((String) videoPaths.get(position))).toString());
        intent.putExtra("showingFrom", 3);
        startActivity(intent);
    }

    /** Starts dragging a row by its handle. */
    @Override
    public void onStartDrag(RecyclerView.ViewHolder holder) {
        // The helper is created in onCreate; a drag request that arrives before then is ignored.
        if (itemTouchHelper != null) {
            itemTouchHelper.startDrag(holder);
        }
    }

    /**
     * Keeps the grid and the empty panel mutually exclusive so exactly one of them is VISIBLE;
     * this method only ever hides the menu item, and showing it is left to the check in onCreate.
     */
    public final void updateEmptyState() {

        if (!videoPaths.isEmpty()) {
            ((ConstraintLayout) ((EmptyStateBinding) binding.emptyState).root).setVisibility(View.INVISIBLE);
            ((RecyclerView) binding.recyclerView).setVisibility(View.VISIBLE);
        } else {
            ((RecyclerView) binding.recyclerView).setVisibility(View.INVISIBLE);
            ((ConstraintLayout) ((EmptyStateBinding) binding.emptyState).root).setVisibility(View.VISIBLE);
            if (menuItem != null) {
                menuItem.setVisible(false);
            }
        }
    }
}
