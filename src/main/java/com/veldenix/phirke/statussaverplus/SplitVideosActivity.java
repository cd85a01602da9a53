/*
 * Lists the parts of one split video in a two-column grid, where the user can select, share or
 * delete them. The launching Intent supplies video_path and the caller's adapter position.
 * onResume starts a MediaScanTask, with the refresh spinner showing, whenever the list is empty
 * and a path is known. deleteVideo removes a part's file and its adapter row, then records the
 * position in one of two DownloadConfig collections depending on whether any parts remain. Ads are
 * created only when AppSettings enables them, and onDestroy releases the ads, the scan executor
 * and the view references.
 */
package com.veldenix.phirke.statussaverplus;

import selection.SelectionObserver;
import selection.SelectionStorage;
import selection.SelectionTracker;
import selection.SelectionTrackerBuilder;

import files.FileUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.actions.MediaScanTask;
import app.actions.MenuActionListener;
import app.actions.SplitShareListener;
import app.customtabs.EmptyStateBinding;
import app.download.AppSettings;
import app.download.DownloadConfig;
import app.media.KeyProviderAdapter;
import app.media.MediaAdapter;
import app.media.RecyclerViewItemDetailsLookup;
import navigation.BackPressedCallback;
import app.util.AppUtils;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;

import ads.BannerAdController;
import ads.NativeAdLoader;

import androidx.activity.result.ActivityResultLauncher;
import contracts.ActivityResultContract;

import core.BaseActivity;

import app.model.VideoItem;

import java.io.File;
import java.util.concurrent.ExecutorService;

import androidx.appcompat.view.ActionMode;
import androidx.viewbinding.ViewBindings;

import widgets.SplitVideosBinding;

import sharing.ShareContext;

import clicks.NavigationClickListener;

public class SplitVideosActivity extends BaseActivity {

    public SelectionTracker selectionTracker;
    public MediaAdapter splitAdapter;
    public BannerAdController bannerAd;
    public ActionMode actionMode;
    public NativeAdLoader nativeAdLoader;
    public SplitVideosBinding binding;
    /**
     * Stays -1 only when the Intent has no extras at all; if extras exist without the key, getInt
     * yields 0.
     */
    public int adapterPosition = -1;
    /**
     * Set true in onStop and not reset within this class.
     */
    public boolean isStopped = false;
    public String videoPath;
    public BackPressedCallback backCallback;
    /**
     * Registered in the constructor, since activity-result launchers must be registered before the
     * activity reaches the started state.
     */
    public final ActivityResultLauncher deleteLauncher;
    public MediaScanTask videoLoader;

    public SplitVideosActivity() {
        ActivityResultContract contract = new ActivityResultContract();
        deleteLauncher = this.registerForActivityResult(contract, new SplitShareListener(this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558435, null, false);
        // id of the child view that is looked up next, reported if it is missing
        int missingId = 2131362119;
        View emptyView = ViewBindings.findChildViewById(view, R.id.emptyState);
        if (emptyView != null) {
            EmptyStateBinding emptyBinding = EmptyStateBinding.bind(emptyView);
            // Updated before each lookup, so the exception below names the first view that is
            // missing.
            missingId = 2131362142;
            View adView = ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adView != null) {
                RelativeLayout adLayout = (RelativeLayout) adView;
                x_2 adContainer = new x_2(adLayout, 25, adLayout);
                ConstraintLayout root = (ConstraintLayout) view;
                missingId = 2131362334;
                RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.partsRecyclerView);
                if (recyclerView != null) {
                    missingId = 2131362414;
                    SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(view, R.id.partsRefreshLayout);
                    if (swipeRefresh != null) {
                        missingId = 2131362454;
                        MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (toolbar != null) {
                            // initialise binding
                            binding = new SplitVideosBinding(root, emptyBinding, adContainer, root, recyclerView, swipeRefresh, toolbar, 17);
                            // The binding is created only after every required view was found.
                            setContentView(binding.getRoot());

                            AppSettings settings = AppSettings.getInstance();

                            //setSupportActionbar
                            ((MaterialToolbar) binding.toolbar).setNavigationIcon(R.drawable.icon_back);
                            setSupportActionBar((MaterialToolbar) binding.toolbar);

                            // assign back callback
                            ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new NavigationClickListener(12, this));
                            backCallback = new BackPressedCallback(4, this, true);
                            getOnBackPressedDispatcher().addCallback(this, backCallback);

                            // receive position of adapter
                            Bundle extras = getIntent().getExtras();

                            if (extras != null) {
                                this.adapterPosition = extras.getInt("split_adapter_position");
                                // getString yields null when the key is absent; onResume then
                                // never starts a scan.
                                this.videoPath = extras.getString("video_path");
                            }

                            ((TextView) ((EmptyStateBinding) binding.emptyState).title).setText(2131951985);
                            ((TextView) ((EmptyStateBinding) binding.emptyState).message).setText(R.string.videos_split);
                            ((ImageView) ((EmptyStateBinding) binding.emptyState).icon).setImageResource(R.drawable.ic_splitvideos);

                            // setup items in recyclerview
                            GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
                            ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);

                            // setup RecyclerView and split adapter
                            splitAdapter = new MediaAdapter(this);
                            ((RecyclerView) binding.recyclerView).setAdapter(splitAdapter);
                            // Configured after the adapter is attached, on the same RecyclerView.
                            AppUtils.configureRecyclerView((RecyclerView) binding.recyclerView);

                            // create selection tracker
                            selectionTracker = new SelectionTrackerBuilder(
                                    "split_videos_selection",
                                    (RecyclerView) binding.recyclerView,
                                    new KeyProviderAdapter(splitAdapter, 2),
                                    new RecyclerViewItemDetailsLookup(2, (RecyclerView) binding.recyclerView),
                                    new SelectionStorage(0))
                                    .build();

                            // Gives the adapter the tracker that was built over its own key
                            // provider.
                            splitAdapter.setTracker(selectionTracker);

                            selectionTracker.addObserver(new SelectionObserver(2, this));

                            // setup SwipeRefreshLayout on refresh listener
                            ((SwipeRefreshLayout) binding.swipeRefresh).setColorSchemeResources(
                                    R.color.app_accent_green,
                                    android.R.color.holo_green_dark,
                                    android.R.color.holo_orange_dark,
                                    android.R.color.holo_blue_dark
                            );

                            ((SwipeRefreshLayout) binding.swipeRefresh).setOnRefreshListener(new SplitShareListener(this));

                            ShareContext shareContext = new ShareContext(13, this);

                            // Cleared in onDestroy so that the adapter no longer refers to this
                            // activity.
                            splitAdapter.host = shareContext;

                            // banner ad
                            if (settings.adsEnabled) {
                                // Ad objects are created only if not already present, then asked
                                // to load.
                                if (this.bannerAd == null) {
                                    this.bannerAd = new BannerAdController(this, this, (RelativeLayout) ((x_2) binding.adContainer).c);
                                }

                                this.bannerAd.loadAd(DownloadConfig.bannerAdUnitId);

                                if (this.nativeAdLoader == null) {
                                    this.nativeAdLoader = new NativeAdLoader(this, DownloadConfig.nativeAdUnitId);
                                }

                                this.nativeAdLoader.refreshAd();

                            }

                            // Adds this activity's menu handling through a MenuActionListener.
                            addMenuProvider(new MenuActionListener(1, this));
                            return;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        // 1. Destroy the banner ad
        if (this.bannerAd != null) {
            this.bannerAd.destroy();
        }

        // 2. Cancel background tasks
        if (this.videoLoader != null) {
            // shutdownNow stops the running scan and drops queued work, so results do not reach a
            // destroyed activity.
            ExecutorService executor = (ExecutorService) this.videoLoader.executor;
            if (executor != null) {
                executor.shutdownNow();
            }
        }

        // 3. Destroy the native ad
        if (this.nativeAdLoader != null) {
            this.nativeAdLoader.destroy();
        }

        // 4. Clear adapter callbacks
        if (this.splitAdapter != null) {
            // Cleared before the references are dropped, so the adapter no longer refers to this
            // activity.
            this.splitAdapter.host = null;
        }

        // 5. Release references
        this.bannerAd = null;
        this.splitAdapter = null;
        ((RecyclerView) this.binding.recyclerView).setAdapter(null);
        this.selectionTracker = null;
        this.splitAdapter = null;
        this.actionMode = null;
        this.bannerAd = null;
        this.nativeAdLoader = null;
        this.binding = null;

        // 6. Super call
        super.onDestroy();
    }

    /**
     * Turning off swipe-to-refresh while paused blocks refresh gestures; onResume turns it back
     * on.
     */
    @Override
    public final void onPause() {
        // Cancel active animations

        ((SwipeRefreshLayout) binding.swipeRefresh).clearAnimation();
        ((SwipeRefreshLayout) binding.swipeRefresh).setEnabled(false);

        super.onPause();
    }

    @Override
    public final void onResume() {
        // For example, after every part has been deleted the count is 0, so returning to this
        // screen scans the folder again if video_path was given.
        super.onResume();

        // Load the split videos while the list is empty
        if (this.splitAdapter.getItemCount() == 0 && this.videoPath != null) {
            ((SwipeRefreshLayout) binding.swipeRefresh).setRefreshing(true);
            // The new task replaces the field, so onDestroy stops only the executor of the most
            // recent scan.
            videoLoader = new MediaScanTask(this);
            videoLoader.execute();
        }

        ((SwipeRefreshLayout) binding.swipeRefresh).clearAnimation();
        ((SwipeRefreshLayout) binding.swipeRefresh).setEnabled(true);

    }

    @Override
    public final void onStop() {
        // Marks that the activity has been stopped.
        this.isStopped = true;
        super.onStop();
    }

    // Delete video
    public final void deleteVideo(VideoItem splitVideoItem, int position) {
        (new File(splitVideoItem.path)).delete();
        // The adapter count is read next, so the row must be removed first.
        this.splitAdapter.removeAt(position);

        // With three parts, deleting one leaves 2, so the folder thumbnail is saved and the
        // position is added to cachedFiles. Deleting the last part leaves 0, so the position goes
        // to failedDownloads and the file at videoPath is deleted.
        if (this.splitAdapter.getItemCount() == 0) {
            DownloadConfig.failedDownloads.add(Integer.valueOf(this.adapterPosition));
            FileUtils.deleteFile(new File(this.videoPath));
        } else {
            AppUtils.saveFolderThumbnail(this, new File(this.videoPath));
            DownloadConfig.cachedFiles.add(Integer.valueOf(this.adapterPosition));
        }
    }

}
