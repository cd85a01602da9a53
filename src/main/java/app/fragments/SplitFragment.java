/*
 * Shows folder entries from the media folder in a two-column grid scanned by MediaScanTask.
 * Building the view only wires the adapter, selection tracker, refresh listener and menu. onResume
 * attaches the media observer and deletes folders left without matching files. It then either
 * starts a full scan when the list is empty or applies the pending changes recorded in
 * DownloadConfig's shared lists. shareFiles turns one folder into a captioned share through
 * ShareOptionsDialogFragment and IntentCallback, and onDestroyView stops the scan's executor and
 * drops the view-bound state.
 */
package app.fragments;

import android.content.Context;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldenix.phirke.statussaverplus.R;

import app.task2.BaseFragment;

import app.actions.MediaScanTask;
import app.actions.DeferredActionTask;
import app.actions.MediaFileFilter;
import app.actions.ShareOptionsDialogFragment;
import app.actions.MenuActionListener;

import app.parcel.ActionCallbacks;

import app.media.MediaAdapter;
import app.media.KeyProviderAdapter;
import app.media.RecyclerViewItemDetailsLookup;

import app.download.AppSettings;
import app.download.DownloadConfig;

import app.util.AppUtils;

import app.customtabs.EmptyStateBinding;

import ads.NativeAdLoader;
import ads.BannerAdController;

import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;

import contracts.IntentResultContract;

import databinding.FragmentBinding;

import filters.ExtensionFilter;

import app.notice.ViewHelper;

import selection.SelectionTracker;
import selection.SelectionTrackerBuilder;
import selection.SelectionStorage;
import selection.SelectionCallbacks;

import gesture.GestureListener;

import app.core.AsyncTaskBase;
import tasks.MediaObserver;

import files.FileUtils;

import app.model.SplitItem;

import tabs.TabListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events.Event;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;

import org.greenrobot.eventbus.ThreadMode;

public class SplitFragment extends BaseFragment {
    /**
     * Registered in the constructor, as AndroidX requires before creation; IntentCallback mode 1
     * launches the captioned share through it.
     */
    public final ActivityResultLauncher intentLauncher;
    /**
     * Cleared just before the share dialog opens and set by onPause, so
     * SplitFragmentListener.onActivityResult posts SHARE_COMPLETE when the fragment was paused
     * after the flag was last cleared.
     */
    public boolean paused = false;
    public SelectionTracker selectionTracker;
    public MediaAdapter adapter;
    public TabListener tabListener;
    public ViewHelper cachedHelper;
    public AppSettings prefs;
    public NativeAdLoader adLoader;
    public BannerAdController bannerAd;
    public FragmentBinding binding;
    public MediaScanTask loadTask;
    public MediaObserver mediaObserver;

    public SplitFragment() {
        intentLauncher = registerForActivityResult(new IntentResultContract(), new SplitFragmentListener(this));
    }

    @Override
    public void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        prefs = AppSettings.getInstance();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View rootView = getLayoutInflater().inflate(2131558484, container, false);
        // onDestroyView drops prefs with the view, so each new view takes it again.
        prefs = AppSettings.getInstance();
        // bindView tracks the id of the last lookup, so the exception below names the missing
        // view.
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
                bindView = 2131362333;
                RecyclerView mediaList = ViewBindings.findChildViewById(rootView, bindView);
                if (mediaList != null) {
                    bindView = 2131362413;
                    SwipeRefreshLayout refresher = ViewBindings.findChildViewById(rootView, bindView);
                    if (refresher != null) {
                        binding = new FragmentBinding(rootLayout, bannerBinding, emptyStateBinding, rootLayout, mediaList, refresher, 1);
                        ((TextView) emptyStateBinding.title).setText(2131951984);
                        String empty = getResources()
                                .getString(2131951996) + "\n\n" +
                                getResources().getString(2131951997);
                        ((TextView) binding.emptyState.message).setText(empty);
                        ((ImageView) binding.emptyState.icon).setImageResource(2131230869);

                        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
                        binding.recyclerView.setLayoutManager(layoutManager);
                        adapter = new MediaAdapter(getContext(), new ArrayList<>(), 1);
                        binding.recyclerView.setAdapter(adapter);
                        AppUtils.configureRecyclerView(binding.recyclerView);

                        GestureDetector mGestureDetector = new GestureDetector(getActivity(),
                                new GestureListener(binding.recyclerView));
                        binding.recyclerView.addOnItemTouchListener(new GestureTouchListener(
                                mGestureDetector, 1));

                        // The tracker is built with the adapter's key provider before being handed
                        // back to the adapter through setTracker.
                        selectionTracker = new SelectionTrackerBuilder(
                                "split_selection", binding.recyclerView,
                                new KeyProviderAdapter(adapter, 1),
                                new RecyclerViewItemDetailsLookup(1, binding.recyclerView),
                                new SelectionStorage(0)).build();
                        final SelectionCallbacks selectionObserver =
                                new SelectionCallbacks(4, this);
                        selectionTracker.addObserver(selectionObserver);
                        adapter.setTracker(selectionTracker);

                        binding.refreshLayout.setColorSchemeResources(2131099706, android.R.color.holo_green_dark,
                                android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
                        binding.refreshLayout.setOnRefreshListener(new SplitFragmentListener(this));
                        adapter.host = new ActionCallbacks(17, this);

                        requireActivity().addMenuProvider(new MenuActionListener(8, this), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
                        // No scan starts here; the first onResume sees an empty adapter and starts
                        // one.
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
        // Stopping the scan means calling shutdownNow on its executor, which interrupts running
        // work and discards queued work; a task without an executor is left as it is.
        AsyncTaskBase task = loadTask;
        if (task != null) {
            ExecutorService executor = (ExecutorService) task.executor;
            if (executor != null)
                executor.shutdownNow();
        }
        if (adLoader != null)
            adLoader.destroy();
        if (bannerAd != null)
            bannerAd.destroy();
        if (adapter != null)
            adapter.host = null;
        adapter = null;
        // The list is detached while binding is still set, since binding is cleared last.
        binding.recyclerView.setAdapter(null);
        selectionTracker = null;
        adapter = null;
        tabListener = null;
        cachedHelper = null;
        prefs = null;
        adLoader = null;
        bannerAd = null;
        // The observer goes with this view; onResume attaches a new one to the next view.
        mediaObserver = null;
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

        // The observer is attached once per view, bound to the view lifecycle owner current at
        // its first resume.
        if (mediaObserver == null) {
            mediaObserver = new MediaObserver(requireContext());
            mediaObserver.observe(getViewLifecycleOwner(), new SplitFragmentListener(this));
        }

        // Remove folders that no longer hold any matching files
        File[] folders = new File(DownloadConfig.mediaFolder)
                .listFiles(new MediaFileFilter(5));
        // A null listing, as for a missing folder, skips the cleanup. Inside the loop, a folder is
        // deleted only when its filtered listing is non-null and empty, so a folder that cannot be
        // listed survives.
        if (folders != null) {
            for (File folder : folders) {
                File[] files = folder.listFiles(new MediaFileFilter(6));
                if (files != null)
                    if (files.length == 0)
                        FileUtils.deleteRecursively(folder);
            }
        }

        // With an empty list, the pending completed paths are dropped and a full MediaScanTask
        // scan is started instead, with the spinner turned on first.
        if (adapter.getItemCount() == 0) {
            DownloadConfig.completedDownloads.clear();

            binding.refreshLayout.setRefreshing(true);

            loadTask = new MediaScanTask(this);
            // loadTask is replaced on each start, and onDestroyView reaches only the newest task's
            // executor.
            loadTask.start();
        } else {
            // failedDownloads holds adapter positions. Only the first entry is removed, and then
            // the whole list is cleared; for example, [3, 5] removes position 3 and leaves nothing
            // pending.
            ArrayList<Integer> failedDownloads = DownloadConfig.failedDownloads;
            if (!failedDownloads.isEmpty()) {
                adapter.removeAt(failedDownloads.get(0));
                failedDownloads.clear();
            }

            ArrayList<Integer> cachedDownloads = DownloadConfig.cachedFiles;
            if (!cachedDownloads.isEmpty()) {
                // The first position in cachedFiles names an entry to move to the top. For [4],
                // the item at 4 is removed, its lastModified is refreshed from disk, it is
                // prepared again and it is inserted at 0. If getSplitAt returns null, the list is
                // still cleared.
                SplitItem mediaItem = adapter.getSplitAt(cachedDownloads.get(0));
                if (mediaItem != null) {
                    adapter.removeAt(cachedDownloads.get(0));
                    File fileToPlay = new File(mediaItem.path);
                    mediaItem.lastModified = fileToPlay.lastModified();
                    mediaItem.prepare();

                    adapter.items.add(0, mediaItem);
                    // notifyItemInserted is followed by a full notifyDataSetChanged, which
                    // refreshes every row.
                    adapter.notifyItemInserted(0);
                    adapter.notifyDataSetChanged();
                }
                cachedDownloads.clear();
            }

            ArrayList<String> files = DownloadConfig.completedDownloads;
            if (!files.isEmpty()) {
                // Each completed path already in the list is removed, then the grid scrolls to the
                // top and DeferredActionTask runs on the main thread 200 ms later;
                // completedDownloads itself is not cleared in this branch.
                for (String path : files) {
                    int position = adapter.indexOfPath(path);
                    if (position > -1) {
                        adapter.removeAt(position);
                    }
                }
                binding.recyclerView.scrollToPosition(0);
                new Handler(Looper.getMainLooper()).postDelayed(
                        new DeferredActionTask(1, this), 200);
            }
        }

    }

    @Override
    public void onPause() {
        this.paused = true;
        super.onPause();
    }

    public static void shareFiles(SplitFragment splitFragment, File fileToPlay) {
        // listFiles returns null when the folder cannot be listed, and that case only shows a
        // toast; an empty but readable folder still opens the dialog with no URIs.
        File[] files = fileToPlay.listFiles(new ExtensionFilter(6));
        ArrayList<Uri> uris;
        if (files == null) {
            Toast.makeText(splitFragment.requireContext(), 2131952104, Toast.LENGTH_SHORT).show();
        } else {
            uris = new ArrayList<>();
            for (File file : files) {
                // Each file becomes a content URI under the authority packageName + ".provider",
                // which must match a FileProvider declared by the app.
                uris.add(FileProvider.getUriForFile(
                        splitFragment.requireContext(), splitFragment.requireContext().getPackageName() + ".provider", new File(file.getAbsolutePath())));
            }
            // The caption comes from the first file matching ExtensionFilter(7); when there is
            // none, text stays empty.
            File[] meFile = fileToPlay.listFiles(new ExtensionFilter(7));
            String text = "";
            if (meFile != null)
                if (meFile.length > 0)
                    text = AppUtils.readFileText(meFile[0].getAbsolutePath());

            splitFragment.paused = false;
            ShareOptionsDialogFragment dialogFragment =
                    ShareOptionsDialogFragment.newInstance(splitFragment.adLoader, true);
            // Mode 1 makes IntentCallback treat this fragment as the owner, the URIs as paths and
            // the caption as the extra text.
            dialogFragment.shareCallback = new IntentCallback(
                    splitFragment, uris, text, 1);
            dialogFragment.show(splitFragment.getChildFragmentManager(), "ActionBottomDialog");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event.message.startsWith("CURRENT_TAB=")) {
            String extra = event.message;
            final int tabId = Integer.parseInt(extra.substring(extra.indexOf('=') + 1));
            // Only tab number 5 keeps the tab listener; any other number, for example
            // "CURRENT_TAB=0", finishes it.
            if (tabId != 5) {
                if (tabListener != null) {
                    tabListener.finish();
                }
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts until onDestroy, so the handler's null check on tabListener covers
        // events that arrive after onDestroyView.
        EventBus.getDefault().register(this);
    }
}
