/*
 * Shows saved statuses in a two-column selectable grid with pull-to-refresh and an empty-state
 * panel. A registers the settings and z registers the EventBus. B builds the binding, adapter,
 * selection tracker, gesture, refresh, media-observer and menu hooks. H reads the stored folder
 * URIs and may schedule a reload. loadStatuses starts a StatusLoadTask guarded by the loading
 * flag, and updateEmptyState picks one of three messages from the DownloadConfig counters and
 * access flags. D cancels the load and drops every view-bound field, and E unregisters from the
 * bus.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldenix.phirke.statussaverplus.R;
import androidx.activity.result.ActivityResultLauncher;
import androidx.viewbinding.ViewBindings;
import contracts.IntentResultContract;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import ads.BannerAdController;
import ads.NativeAdLoader;
import app.actions.MenuActionListener;
import app.analytics.Analytics;
import app.binding.FragmentBinding;
import app.customtabs.EmptyStateBinding;
import app.data.MediaObserver;
import common.PrefsStore;
import app.download.AppSettings;
import app.download.DownloadConfig;
import app.events.Event;
import app.gesture.GestureListener;
import app.media.MediaAdapter;
import app.media.KeyProviderAdapter;
import app.media.RecyclerViewItemDetailsLookup;
import app.paths.PathUtils;
import datastore.DataStoreDelegate;
import app.statussaver.ActionHandler;
import app.tabs.TabListener;
import app.util.AppUtils;
import selection.SelectionCallbacks;

public class StatusesFragment extends n0.z_2 {
    /**
     * Candidate status folders under the external storage root: the app media location for each of
     * the two messaging apps, followed by the older root-level locations.
     */
    public static final String waStatusesDir = PathUtils.join(Environment.getExternalStorageDirectory().toString(), "/Android/media/com.whatsapp/WhatsApp/Media/.Statuses");
    public static final String w4bStatusesDir = PathUtils.join(Environment.getExternalStorageDirectory().toString(), "/Android/media/com.whatsapp.w4b/WhatsApp Business/Media/.Statuses");
    public static final String waStatusesDirLegacy = PathUtils.join(Environment.getExternalStorageDirectory().toString(), "/WhatsApp/Media/.Statuses");
    public static final String w4bStatusesDirLegacy = PathUtils.join(Environment.getExternalStorageDirectory().toString(), "/WhatsApp Business/Media/.Statuses");
    /**
     * Registered while the instance is constructed; results go to a StatusFragmentListener bound
     * to this fragment.
     */
    public final ActivityResultLauncher permissionLauncher = registerForActivityResult(new IntentResultContract(), new StatusFragmentListener(this));
    public MediaObserver mediaObserver;
    public AppSettings settings;
    public selection.SelectionTracker selectionTracker;
    public NativeAdLoader fileWatcher;
    public MediaAdapter adapter;
    public FragmentBinding layoutBinding;
    public StatusLoadTask loadTask;
    public Snackbar snackbar;
    public Menu menu;
    public boolean paused = false;
    /**
     * Makes the one-second delayed StatusDelayedTask in H run at most once per fragment instance,
     * even across several H calls.
     */
    public boolean startupHandled = false;
    public TabListener tabBinding;
    /**
     * Cached copies of the stored "uri_wa" and "uri_w4b" values, where empty means none is stored.
     * H fills them only while empty, but loadStatuses rereads both on every call.
     */
    public String waUri = "";
    public String w4bUri = "";
    public BannerAdController bannerAd;
    public boolean showingPermissionPrompt = false;
    public PrefsStore preferences;
    /**
     * Set when a StatusLoadTask is started so that overlapping loadStatuses calls start only one
     * task; D resets it.
     */
    public boolean loading = false;
    /**
     * A single shared instance, so updateEmptyState can remove a pending post before posting again
     * and keep at most one queued.
     */
    public final StatusDelayedTask reloadTask = new StatusDelayedTask(this, 0);

    /**
     * Shows two strings joined by a newline in a 4000 ms snackbar, then reloads. layoutBinding
     * must be non-null, because contentLayout is read before loadStatuses makes its own null
     * check.
     */
    public static void showMessageAndReload(StatusesFragment fragment) {
        fragment.snackbar = Snackbar.make(fragment.layoutBinding.contentLayout,
                fragment.p().getString(2131952107) + "\n" + fragment.p().getString(2131952056), 4000);
        fragment.snackbar.show();
        fragment.loadStatuses();
    }

    /**
     * Unlike showMessageAndReload, only the item at position is rebound; the list is not reloaded.
     */
    public static void showMessageAndUpdateItem(StatusesFragment fragment, int position) {
        fragment.snackbar = Snackbar.make(fragment.layoutBinding.contentLayout, 2131952117, 4000);
        fragment.snackbar.show();
        fragment.adapter.notifyItemChanged(position);
    }

    @Override
    public final void A(Bundle savedInstanceState) {
        super.A(savedInstanceState);
        settings = AppSettings.getInstance();
    }

    @Override
    public final View B(LayoutInflater inflater, ViewGroup container) {
        // Passing false uses the container for layout parameters without attaching; the returned
        // root is attached by the caller.
        View view = m().inflate(2131558485, container, false);
        // D() drops settings with the view, so each new view takes it again.
        settings = AppSettings.getInstance();
        // Each required child is looked up in turn and id keeps the last one tried, so the
        // exception at the end names the first view that is missing.
        int id = R.id.draw_inset_layout;
        View draw_inset_layout = ViewBindings.findChildViewById(view, id);
        if (draw_inset_layout != null) {
            RelativeLayout draw_inset_root = (RelativeLayout) draw_inset_layout;
            com.google.android.gms.internal.measurement.x_2 draw_inset_layout2 =
                    new com.google.android.gms.internal.measurement.x_2(draw_inset_root, 25, draw_inset_root);
            id = R.id.empty_state;
            View empty_state = ViewBindings.findChildViewById(view, id);
            if (empty_state != null) {
                EmptyStateBinding empty_state2 = EmptyStateBinding.bind(empty_state);
                ConstraintLayout root_layout = (ConstraintLayout) view;
                id = R.id.recycler_view;
                RecyclerView recycler_view = ViewBindings.findChildViewById(view, id);
                if (recycler_view != null) {
                    id = R.id.refresh_layout;
                    SwipeRefreshLayout refresh_layout = ViewBindings.findChildViewById(view, id);
                    if (refresh_layout != null) {
                        // The root layout fills two slots of the binding, as the outer root and as
                        // the content layout used for snackbars.
                        layoutBinding = new FragmentBinding(root_layout, draw_inset_layout2, empty_state2, root_layout, recycler_view, refresh_layout, 2);
                        refresh_layout.setColorSchemeResources(2131099706, android.R.color.holo_green_dark, android.R.color.holo_orange_dark, android.R.color.holo_blue_dark);
                        l();
                        GridLayoutManager gridLayoutManager = new GridLayoutManager(l(), 2);
                        layoutBinding.recyclerView.setLayoutManager(gridLayoutManager);
                        // The adapter starts with an empty list; loaded statuses are supplied to
                        // it later.
                        adapter = new MediaAdapter(l(), new ArrayList<>(), 3);
                        layoutBinding.recyclerView.setAdapter(adapter);
                        AppUtils.configureRecyclerView(layoutBinding.recyclerView);
                        
                        // Initialize SelectionTracker
                        selectionTracker = new selection.SelectionTrackerBuilder(
                            "status_selection",
                            layoutBinding.recyclerView,
                            new KeyProviderAdapter(adapter),
                            new RecyclerViewItemDetailsLookup(3, layoutBinding.recyclerView),
                            new selection.SelectionStorage(1)
                        ).build();
                        
                        // The tracker is given to the adapter before any observer is added, so the
                        // adapter can read selection state as soon as items are bound.
                        adapter.setTracker(selectionTracker);
                        selectionTracker.addObserver(new SelectionCallbacks(5, this));
                        
                        ((ImageView) layoutBinding.emptyState.icon).setImageResource(2131231017);
                        updateEmptyState();
                        final GestureDetector gestureDetector = new GestureDetector(j(), new GestureListener(layoutBinding.recyclerView));
                        layoutBinding.recyclerView.addOnItemTouchListener(new GestureTouchListener(gestureDetector, 2));
                        layoutBinding.refreshLayout.setOnRefreshListener(new StatusFragmentListener(this));
                        // D clears this again so that the adapter no longer refers to the fragment
                        // after the view is gone.
                        adapter.host = new ActionHandler(22, this);
                        // Created once per fragment instance and observed again by each new
                        // view, since an observer goes with the view it was bound to.
                        if (mediaObserver == null) {
                            mediaObserver = new MediaObserver(P());
                        }
                        mediaObserver.observe(r(), new StatusFragmentListener(this));
                        // The menu provider is active only while the view's owner is at least
                        // RESUMED.
                        O().addMenuProvider(new MenuActionListener(9, this), r(), androidx.lifecycle.Lifecycle.State.RESUMED);
                        return root_layout;
                    }
                }
            }
        }
        // At this point id is the first lookup that returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void E() {
        l0_3 = true;
        // Pairs with the registration in z; events are delivered only between the two calls.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void D() {
        // Teardown order matters: the load is cancelled and the ads are destroyed while their
        // references still exist, and the RecyclerView's adapter is cleared before layoutBinding
        // itself is nulled.
        if (loadTask != null) {
            loadTask.cancel();
        }
        if (fileWatcher != null) {
            fileWatcher.destroy();
        }
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        if (adapter != null) {
            adapter.host = null;
        }
        loadTask = null;
        // The cancelled load never clears loading, so a new view could not load again.
        loading = false;
        adapter = null;
        // Detaches the adapter from the RecyclerView, which would otherwise keep holding it.
        layoutBinding.recyclerView.setAdapter(null);
        adapter = null;
        tabBinding = null;
        menu = null;
        snackbar = null;
        settings = null;
        fileWatcher = null;
        bannerAd = null;
        layoutBinding = null;
        selectionTracker = null;
        l0_3 = true;
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        // Registration lasts until E, which outlives the view, so the event handler checks for a
        // null tracker.
        EventBus.getDefault().register(this);
    }

    @Override
    public final void H() {
        l0_3 = true;
        // Any exception from reading preferences is only logged; H goes on with whatever URIs are
        // already cached.
        try {
            initPreferences();
            if (waUri.isEmpty()) {
                waUri = preferences.getString("uri_wa", "");
            }
            if (w4bUri.isEmpty()) {
                w4bUri = preferences.getString("uri_w4b", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!startupHandled) {
            startupHandled = true;
            // Fires only if any of the three access flags is set, and posts StatusDelayedTask kind
            // 1 on the main looper after 1000 ms.
            if (DownloadConfig.whatsAppAccess || DownloadConfig.storageGranted || DownloadConfig.businessAccess) {
                new Handler(Looper.getMainLooper()).postDelayed(new StatusDelayedTask(this, 1), 1000L);
            }
        }
        // settings.premium acts as a one-shot flag and is cleared as soon as access exists.
        // Because && binds tighter than ||, the test reads (wa set and lacking ".Statuses") or
        // (w4b set and lacking ".Statuses"). With waUri set to a path without ".Statuses", the
        // first part is true and the toast is shown. With both URIs empty, neither part holds and
        // kind 3 runs on a new thread.
        if (settings.premium && (DownloadConfig.whatsAppAccess || DownloadConfig.storageGranted || DownloadConfig.businessAccess)) {
            settings.premium = false;
            if (adapter != null && l() != null) {
                // A stored folder that is not the statuses folder needs a new permission grant
                if (!waUri.isEmpty() && !waUri.contains(".Statuses") || !w4bUri.isEmpty() && !w4bUri.contains(".Statuses")) {
                    Toast.makeText(P(), "Please grant permission to proper folder!", Toast.LENGTH_SHORT).show();
                    Analytics.logEvent("ASK_PERM", EventBus.getDefault());
                } else {
                    new Thread(new StatusDelayedTask(this, 3)).start();
                }
            }
        }
    }

    @Override
    public final void K() {
        paused = true;
        l0_3 = true;
    }

    /**
     * Returns early when there is no view or when installedCount is 0. Otherwise the refresh
     * spinner is shown even if a load is already running, and the URIs are reread before the
     * loading guard is checked.
     */
    public final void loadStatuses() {
        if (layoutBinding == null) {
            return;
        }
        if (DownloadConfig.installedCount == 0) {
            return;
        }
        layoutBinding.refreshLayout.setRefreshing(true);
        initPreferences();
        waUri = preferences.getString("uri_wa", "");
        w4bUri = preferences.getString("uri_w4b", "");
        if (!loading) {
            loading = true;
            loadTask = new StatusLoadTask(this);
            loadTask.execute(new Integer[0]);
        }
    }

    /**
     * Creates the shared data store at most once on PrefsStore.shared and reuses it afterwards; a
     * fresh PrefsStore wrapper around it is made on every call.
     */
    public final void initPreferences() {
        PrefsStore preferenceStore = PrefsStore.shared;
        store.PrefsDataStore dataStore = preferenceStore.dataStore;
        if (dataStore == null) {
            dataStore = new DataStoreDelegate(2, P(), "DataStoreEditor").create();
            preferenceStore.dataStore = dataStore;
        }
        this.preferences = new PrefsStore(dataStore);
    }

    /**
     * Has three outcomes. With no app installed, or with no access granted, it shows the empty
     * panel with its own title, message and icon. When access exists, it sets the text but leaves
     * the panel's visibility unchanged and queues reloadTask instead.
     */
    public final void updateEmptyState() {
        if (layoutBinding == null) {
            return;
        }
        String message;
        if (DownloadConfig.installedCount == 0) {
            ((TextView) layoutBinding.emptyState.title).setText(2131951989);
            message = p().getString(2131952005) + "\n\n" + p().getString(2131952006);
            ((TextView) layoutBinding.emptyState.message).setText(message);
            ((ConstraintLayout) layoutBinding.emptyState.root).setVisibility(View.VISIBLE);
            showingPermissionPrompt = false;
            ((ImageView) layoutBinding.emptyState.icon).setImageResource(2131231017);
        } else if (DownloadConfig.whatsAppAccess || DownloadConfig.storageGranted || DownloadConfig.businessAccess) {
            ((TextView) layoutBinding.emptyState.title).setText(2131951987);
            message = p().getString(2131952001) + "\n\n" + p().getString(2131952002) + "\n\n" + p().getString(2131952053);
            ((TextView) layoutBinding.emptyState.message).setText(message);
            // Removing the callback first means repeated calls leave only one reload pending.
            layoutBinding.refreshLayout.removeCallbacks(reloadTask);
            layoutBinding.refreshLayout.post(reloadTask);
            showingPermissionPrompt = false;
            ((ImageView) layoutBinding.emptyState.icon).setImageResource(2131231017);
        } else {
            ((TextView) layoutBinding.emptyState.title).setText(2131951988);
            message = p().getString(2131952003) + "\n\n" + p().getString(2131952004) + "\n\n" + p().getString(2131952053);
            ((TextView) layoutBinding.emptyState.message).setText(message);
            ((ConstraintLayout) layoutBinding.emptyState.root).setVisibility(View.VISIBLE);
            // Set to true only in the no-access branch; the other two branches set it to false.
            showingPermissionPrompt = true;
            ((ImageView) layoutBinding.emptyState.icon).setImageResource(2131230857);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        String str = event.message;
        if (str.equals("PERM_OK")) {
            updateEmptyState();
        } else if (str.startsWith("CURRENT_TAB=") && Integer.parseInt(str.substring(str.indexOf(61) + 1)) != 1) {
            selection.SelectionTracker tracker = selectionTracker;
            if (tracker != null) {
                tracker.clearSelection();
            }
        }
    }
}
