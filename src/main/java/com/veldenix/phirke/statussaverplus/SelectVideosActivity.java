/*
 * Shows a three-column grid of videos for the user to pick, set up according to the launching
 * Intent. onCreate inflates the layout and looks up each required child view in turn, throwing
 * with the resource name of the first one missing. It then wires the adapter, starts a
 * MediaScanTask on the configured media folder, and builds a selection tracker whose mode depends
 * on the Intent. The tracker, the floating button and the toolbar each get a listener that holds
 * this activity, so those listeners can read fields such as mimeType and allowMultiple. onDestroy
 * stops the scan task's executor and detaches the adapter.
 */
package com.veldenix.phirke.statussaverplus;

import selection.SelectionMode;
import selection.SelectionObserver;
import selection.SelectionStorage;
import selection.SelectionTracker;
import selection.SelectionTrackerBuilder;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.actions.KeyConverter;
import app.actions.MediaScanTask;
import app.actions.SelectVideosAdapter;
import app.actions.SelectVideosClickListener;
import app.download.DownloadConfig;
import app.media.RecyclerViewItemDetailsLookup;
import navigation.BackPressedCallback;
import app.util.AppUtils;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.core.AsyncTaskBase;
import core.BaseActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import views.SelectVideosBinding;

public class SelectVideosActivity extends BaseActivity {

    public ConstraintLayout emptyContainer;
    public TextView emptyText;
    /**
     * Raw list that starts empty once onCreate has run; it is not filled anywhere in this class.
     */
    public ArrayList videoList;
    public SelectVideosAdapter videoAdapter;
    public MediaScanTask videoLoader;
    public SelectVideosBinding binding;
    public SelectionTracker selectionTracker;
    /**
     * Stays false unless the Intent carries EXTRA_ALLOW_MULTIPLE; together with isGetContent it
     * chooses both the toolbar title and the selection mode.
     */
    public boolean allowMultiple = false;
    /**
     * The empty default is overwritten in onCreate by intent.getType(), which returns null when
     * the Intent has no type.
     */
    public String mimeType = "";
    public boolean isGetContent = false;

    public BackPressedCallback backCallback;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View view = getLayoutInflater().inflate(2131558433, null, false);
        // id of the child view that is looked up next, reported if it is missing
        int missingId = 2131362065;
        FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.selectFab);
        if (fab != null) {
            // Each successful lookup moves missingId to the next view before that view is
            // searched. For example, if the button is found but the recycler view is not, the
            // exception reports the second id.
            missingId = 2131362332;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.selectRecyclerView);
            if (recyclerView != null) {
                missingId = 2131362454;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    ConstraintLayout root = (ConstraintLayout) view;
                    // The binding is built only after all three lookups succeed, so its fields are
                    // never null.
                    binding = new SelectVideosBinding(root, fab, recyclerView, toolbar, 2);
                    setContentView(root);

                    ((MaterialToolbar) binding.toolbar).setNavigationIcon(R.drawable.icon_back);
                    setSupportActionBar((MaterialToolbar) binding.toolbar);

                    // These views are found through the activity rather than the binding, so the
                    // lookup only works after setContentView has attached the layout.
                    emptyContainer = (ConstraintLayout) findViewById(R.id.emptyContainer);
                    emptyText = (TextView) findViewById(R.id.txtEmpty);

                    GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
                    ((RecyclerView) binding.recyclerView).setLayoutManager(layoutManager);
                    AppUtils.configureRecyclerView((RecyclerView) binding.recyclerView);
                    videoAdapter = new SelectVideosAdapter(this);
                    ((RecyclerView) binding.recyclerView).setAdapter(videoAdapter);
                    videoList = new ArrayList<>();

                    String langFilter = DownloadConfig.mediaFolder;

                    // The empty message is made visible before any scan result arrives.
                    emptyText.setText(R.string.no_videos);
                    emptyContainer.setVisibility(View.VISIBLE);

                    // The scan reads the folder held in DownloadConfig.mediaFolder. onDestroy
                    // shuts down this task's executor, so the field must keep the task that is
                    // actually running.
                    videoLoader = new MediaScanTask(this, langFilter, 0);
                    videoLoader.execute();

                    // Passing FLAG_NOT_TOUCHABLE as both value and mask makes the window ignore
                    // touches until the flag is cleared again.
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);

                    // save mime type
                    Intent intent = getIntent();

                    this.mimeType = intent.getType();
                    // Checking for a null action first keeps equals from throwing when the Intent
                    // has no action.
                    this.isGetContent = (intent.getAction() != null && intent.getAction().equals(Intent.ACTION_GET_CONTENT));

                    // save allowMultiple flag
                    if (intent.hasExtra(Intent.EXTRA_ALLOW_MULTIPLE)) {
                        // The false default only applies when the extra is present but is not a
                        // boolean.
                        this.allowMultiple = intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false);
                    }

                    ((MaterialToolbar) binding.toolbar).setTitle(allowMultiple && !isGetContent ? R.string.select_multiple_videos : R.string.select_a_video);

                    // multiple selection tracker when multiple files are allowed and the request is not ACTION_GET_CONTENT
                    if (allowMultiple && !isGetContent) {
                        // The two branches build the tracker from the same key converter, lookup
                        // and storage; they differ only in the SelectionMode argument. They test
                        // the same condition as the title, so the title and the mode always agree.
                        SelectionTrackerBuilder builder = new SelectionTrackerBuilder(
                                "select_videos",
                                (RecyclerView) binding.recyclerView,
                                new KeyConverter(1),
                                new RecyclerViewItemDetailsLookup(this),
                                new SelectionStorage(0));
                        builder.mode = new SelectionMode(0);
                        selectionTracker = builder.build();
                    } else {
                        //single selection tracker
                        SelectionTrackerBuilder builder = new SelectionTrackerBuilder(
                                "select_videos",
                                (RecyclerView) binding.recyclerView,
                                new KeyConverter(1),
                                new RecyclerViewItemDetailsLookup(this),
                                new SelectionStorage(0));
                        builder.mode = new SelectionMode(1);
                        selectionTracker = builder.build();
                    }

                    selectionTracker.addObserver(new SelectionObserver(1, this));

                    ((FloatingActionButton) binding.fab).setOnClickListener(new SelectVideosClickListener(this, 0));

                    ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new SelectVideosClickListener(this, 1));

                    //for back gesture and button
                    backCallback = new BackPressedCallback(3, this, true);
                    // The callback is registered with this activity as lifecycle owner, so the
                    // dispatcher drops it when the activity is destroyed.
                    getOnBackPressedDispatcher().addCallback(this, backCallback);
                    return;
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds the id of that view.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {

        AsyncTaskBase videoLoader = this.videoLoader;
        if (videoLoader != null) {
            // shutdownNow interrupts running work and discards queued tasks, so no scan result is
            // delivered after the activity is gone.
            ExecutorService executor = (ExecutorService) videoLoader.executor;
            if (executor != null) {
                executor.shutdownNow();
            }
        }

        ((RecyclerView) binding.recyclerView).setAdapter(null);
        // The RecyclerView is detached from the adapter before the reference is dropped, so
        // neither keeps the other alive past destruction.
        this.videoAdapter = null;
        super.onDestroy();
    }
}
