/*
 * Shows saved media in a two-column grid filled by MediaLoadTask, which refresh() starts when the
 * view is built and again from onResume whenever the list is empty. Views are looked up in a fixed
 * order, then the adapter, selection tracker, refresh listener, media observer and menu are all
 * wired to the same binding; onDestroyView cancels the task and drops all of them. EventBus
 * messages, received from onAttach until onDestroy, trim the list after new saves and finish the
 * tab listener when another tab is shown.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldenix.phirke.statussaverplus.R;

import app.task2.BaseFragment;

import app.media.MediaAdapter;
import app.media.KeyProviderAdapter;
import app.media.RecyclerViewItemDetailsLookup;

import app.customtabs.EmptyStateBinding;

import app.download.AppSettings;
import app.download.DownloadConfig;

import app.actions.MenuActionListener;

import app.statussaver.ActionHandler;

import app.util.AppUtils;

import ads.NativeAdLoader;
import ads.BannerAdController;

import databinding.FragmentBinding;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;

import contracts.IntentResultContract;

import app.notice.ViewHelper;

import selection.SelectionTracker;
import selection.SelectionTrackerBuilder;
import selection.SelectionStorage;
import selection.SelectionCallbacks;

import gesture.GestureListener;

import tasks.MediaObserver;

import tabs.TabListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events.Event;

import java.util.ArrayList;

import org.greenrobot.eventbus.ThreadMode;

public class SavedFragment extends BaseFragment {
    public static final int DEFAULT_TAB = 0;
    /**
     * Registered in the constructor because AndroidX accepts registerForActivityResult only before
     * the fragment is created; IntentCallback launches share intents through it.
     */
    public final ActivityResultLauncher intentLauncher;
    public boolean paused = false;
    public SelectionTracker selectionTracker;
    public MediaAdapter adapter;
    public TabListener tabListener;
    public ViewHelper cachedHelper;
    public AppSettings prefs;
    public NativeAdLoader adLoader;
    public BannerAdController bannerAd;
    public FragmentBinding binding;
    /**
     * Kept so that onDestroyView can cancel the scan in progress.
     */
    public MediaLoadTask loadTask;

    public SavedFragment() {
        intentLauncher = registerForActivityResult(new IntentResultContract(), new SavedFragmentCallbacks(this));
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        prefs = AppSettings.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = getLayoutInflater().inflate(2131558483, container, false);
        // onDestroyView drops prefs with the view, so each new view takes it again.
        prefs = AppSettings.getInstance();
        // bindView always holds the id of the last view looked up, so when a lookup returns null
        // the exception below names that view.
        int bindView = R.id.banner;
        View bannerView = ViewBindings.findChildViewById(rootView, bindView);
        if (bannerView != null) {
            RelativeLayout bannerLayout = (RelativeLayout) bannerView;
            com.google.android.gms.internal.measurement.x_2 bannerBinding
                    = new com.google.android.gms.internal.measurement.x_2(
                    bannerLayout, 25, bannerLayout);
            bindView = R.id.emptyState;
            View emptyView = ViewBindings.findChildViewById(rootView, bindView);
            if (emptyView != null) {
                EmptyStateBinding emptyStateBinding = EmptyStateBinding.bind(emptyView);
                ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                bindView = 2131362331;
                RecyclerView mediaList = ViewBindings.findChildViewById(rootView, bindView);
                if (mediaList != null) {
                    bindView = 2131362412;
                    SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, bindView);
                    if (refresher != null) {
                        binding = new FragmentBinding(rootLayout, bannerBinding, emptyStateBinding, rootLayout, mediaList, refresher, DEFAULT_TAB);
                        ((TextView) emptyStateBinding.title).setText(2131951983);
                        String empty = getResources()
                                .getString(2131951994) + "\n\n" +
                                getResources().getString(2131951995);
                        ((TextView) binding.emptyState.message).setText(empty);
                        ((ImageView) binding.emptyState.icon).setImageResource(2131231017);

                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        adapter = new MediaAdapter(getContext(), new ArrayList<>(), DEFAULT_TAB);
                        binding.recyclerView.setAdapter(adapter);
                        AppUtils.configureRecyclerView(binding.recyclerView);

                        GestureDetector mGestureDetector = new GestureDetector(getActivity(),
                                new GestureListener(binding.recyclerView));
                        binding.recyclerView.addOnItemTouchListener(new GestureTouchListener(
                                mGestureDetector, DEFAULT_TAB));

                        // The tracker needs the adapter for its key provider, and the adapter in
                        // turn receives the tracker, so the adapter must exist first.
                        selectionTracker = new SelectionTrackerBuilder(
                                "saved_selection", binding.recyclerView,
                                new KeyProviderAdapter(adapter, DEFAULT_TAB),
                                new RecyclerViewItemDetailsLookup(DEFAULT_TAB, binding.recyclerView),
                                new SelectionStorage(0)).build();
                        adapter.setTracker(selectionTracker);

                        SelectionCallbacks selectionObserver =
                                new SelectionCallbacks(3, this);
                        selectionTracker.addObserver(selectionObserver);

                        binding.refreshLayout.setColorSchemeResources(2131099706, android.R.color.holo_green_dark,
                                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
                        binding.refreshLayout.setOnRefreshListener(new SavedFragmentCallbacks(this));
                        adapter.host = new ActionHandler(21, this);

                        // The first scan starts as soon as the views exist, before the observer
                        // and menu are attached.
                        refresh();

                        Context context = requireContext();

                        MediaObserver observer = new MediaObserver(context);
                        observer.observe(getViewLifecycleOwner(), new SavedFragmentCallbacks(this));

                        // Menu items are provided only while the view lifecycle is at least
                        // RESUMED, and the provider is removed along with the view.
                        requireActivity().addMenuProvider(new MenuActionListener(7, this), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);

                        return rootLayout;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(bindView)));
    }

    @Override
    public void onDestroyView() {
        // The running scan is cancelled so its loop stops early; if its onPostExecute still runs
        // later, it finds binding null and returns.
        if (loadTask != null)
            loadTask.cancel();
        if (adLoader != null)
            adLoader.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        if (adapter != null)
            adapter.host = null;
        loadTask = null;
        adapter = null;
        // The RecyclerView is detached from the adapter while binding is still set; binding is
        // cleared last.
        binding.recyclerView.setAdapter(null);
        selectionTracker = null;
        tabListener = null;
        cachedHelper = null;
        prefs = null;
        adLoader = null;
        bannerAd = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // When the list is empty, the pending paths in activeDownloads are discarded and a full
        // scan is started instead.
        if (adapter.getItemCount() == 0) {
            DownloadConfig.activeDownloads.clear();

            refresh();
        }
    }

    @Override
    public void onPause() {
        this.paused = true;
        super.onPause();
    }

    public void refresh() {
        // The spinner is switched on here and switched off by MediaLoadTask.onPostExecute. Each
        // call replaces loadTask, so only the latest task is kept for cancellation.
        binding.refreshLayout.setRefreshing(true);
        loadTask = new MediaLoadTask(this);
        loadTask.execute(new Integer[0]);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event.message.equals("NEW_ADDED")) {
            ArrayList<String> files = DownloadConfig.activeDownloads;
            // Without a view there is no list to add to; a new view scans the folder anew.
            if (!files.isEmpty() && adapter != null) {
                // Each pending path that is already listed is removed; for example, a path found
                // at position 3 is removed and the items after it shift up by one.
                for (String path : files) {
                    int position = adapter.indexOfPath(path);
                    if (position > -1) {
                        adapter.removeAt(position);
                    }
                }
                binding.recyclerView.scrollToPosition(0);
                // The list scrolls to the top, and SavedMediaScanner is posted to the main thread
                // 200 ms later, after the removals have been applied; the empty state is hidden
                // straight away.
                new Handler(Looper.getMainLooper()).postDelayed(
                        new SavedMediaScanner(this, 0), 200);
                ((ConstraintLayout) binding.emptyState.root).setVisibility(View.GONE);
            }
        } else if (event.message.startsWith("CURRENT_TAB=")) {
            String extra = event.message;
            // The tab number is whatever follows the first '='. For example, "CURRENT_TAB=2" gives
            // 2, which differs from DEFAULT_TAB 0 and so finishes the tab listener; a non-numeric
            // suffix makes parseInt throw.
            int tabId = Integer.parseInt(extra.substring(extra.indexOf('=') + 1));
            if (tabId != DEFAULT_TAB) {
                if (tabListener != null) {
                    tabListener.finish();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts until onDestroy, so events arriving after onDestroyView can meet a
        // null adapter or tabListener, which the handler checks for.
        EventBus.getDefault().register(this);
    }
}
