/*
 * Main screen of the app. onCreate binds the inflated layout, links a six-page ViewPager2 with the
 * tab strip and the floating button, loads preferences, starts an UpdateHelper check and then runs
 * either the first-run language dialog or the storage checks. Other components reach it through
 * EventBus string messages, which onMessageEvent turns into permission requests, tab switches,
 * ads, an in-app review request or a tooltip; the subscription spans onStart to onDestroy.
 * requestAppUpdateInfo fetches Play update info for a MainActivityCallbacks listener,
 * startUpdateFlow launches the flow with request code 124, onActivityResult handles that code, and
 * onStop removes any progress listener. Much state is shared through static DownloadConfig fields
 * and a PrefsStore.
 */
package com.veldenix.phirke.statussaverplus;

import app.parcel.ActionCallbacks;

import appupdate.AppUpdateClient;
import appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import appupdate.ListenerRegistry;
import appupdate.UpdateManagerFactory;
import appupdate.UpdateServiceClient;
import appupdate.UpdateTask;


import service.UpdateManagerProvider;
import service.UpdateService;

import recycler.AdapterBase;

import consentinfo.DrawableLoader;
import consentinfo.HelperFactory;
import consentinfo.ShareContext;
import consentinfo.UpdateHelper;
import consentinfo.UpdateHelperProvider;

import tasks.UpdateCheckTask;

import app.interstitial.InterstitialAdHelper;
import admanager.TooltipShowRunnable;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.IntentSender;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.actions.DialogDismissListener;
import app.actions.DialogPageListener;
import app.actions.LanguageCancelListener;
import app.actions.LanguageDoneListener;
import app.actions.LocaleChoiceListener;
import app.actions.MainActivityCallbacks;
import app.actions.MainClickListener;
import app.actions.MainMenuProvider;
import app.actions.MainNavigationHandler;
import app.actions.OpenAppSettingsListener;
import app.actions.OpenDocumentTreeListener;
import app.actions.PermissionDialogListener;
import app.actions.PlayCoreDialogCallback;
import app.actions.PostEventRunnable;
import app.actions.TabPagerAdapter;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import ads.NativeAdLoader;

import result.ResultLauncher;

import contracts.ResultContract;

import common.AppStartHelper;
import core.BaseActivity;
import common.PrefsStore;

import taskutil.TaskFactory;

import compat.AlertBuilder;
import compat.AlertParams;
import compat.AppLocaleManager;
import compat.DialogHolder;

import app.download.AppSettings;
import app.download.DownloadConfig;
import app.download.PlayStoreLinks;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import tooltipbuilder.DelayedActivityTask;
import tooltipbuilder.TooltipBuilder;

import binding.MainBinding;

import backpress.BackPressCallback;

import app.media.LanguageAdapter;

import materialdialog.MaterialDialogBuilder;

import permissionresult.PermissionResultCallback;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.tabs.TabLayout.Tab;
import tabs.TabSelectedCallback;
import com.google.android.material.tabs.TabLayout.TabView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.events.Event;

import review.ReviewClient;

import reviewservice.ReviewServiceConnector;
import reviewservice.ServiceTask;

import logging.ReviewLogger;

import updatelogging.PlayLogger;

import listeners.SourceRemover;

import taskapi.MainExecutors;
import taskapi.TaskResult;
import taskapi.TaskSource;

import errors.ApiFailure;

import interstitial.LoadedInterstitial;

import splash.SplashScreenImpl;
import splash.SplashScreenImpl31;

import consent.UpdateConfig;

import handlers.ResultCallback;

import work.RequestWorker;

import app.util.AppUtils;

import datastore.DataStoreDelegate;

import store.PrefsDataStore;

import app.notice.ViewHelper;

import tooltip.TooltipPosition;
import tooltip.TooltipView;

import animation.TooltipAnimator;

import colors.ColorResolver;

import documents.DocumentHelper;

import docfile.DocumentInfo;

import modules.ContextModule;

import permissions.PermissionUtils;

import intrinsics.KotlinIntrinsics;

import locale.LocaleListWrapper;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Static, so it outlives one activity instance. onCreate loads it from prefs, SHARE_COMPLETE
     * increments it, and onPause writes it back under the same key.
     */
    public static int userShareCount;
    /**
     * True only between the listener add in startUpdateFlow and the removal in
     * unregisterUpdateListener, so onStop removes a listener only when one was added.
     */
    public boolean listenerRegistered = false;
    public MainNavigationHandler updateListener;
    public AppSettings appSettings;
    public int pendingTabIndex;
    public boolean isInitialized = false;
    /**
     * When true, the next window focus change skips the clipboard check and clears the flag.
     * onCreate and onResume reset it to false.
     */
    public boolean skipFocusCheck = false;
    /**
     * Filled by updateLanguageFromLocale with a bare language code. showLanguageDialog matches it
     * by prefix against its own code list.
     */
    public String languageCode = "";
    /**
     * Lets onResume skip package detection on the first resume, because onCreate has just run it.
     */
    public boolean resumedOnce = false;
    /**
     * getAndSet(true) returns false only for the first caller, so the ad initialisation it guards
     * runs at most once per instance.
     */
    public final AtomicBoolean startupHandled = new AtomicBoolean(false);
    /**
     * Set when the intent carried url_string. checkClipboard still records the clip but offers no
     * download dialog.
     */
    public boolean openedFromUrl = false;
    /**
     * Assigned in onCreate and nulled in onDestroy. Every UI method here dereferences it without a
     * check, so none may run after onDestroy.
     */
    public MainBinding binding;
    public TabLayoutMediator tabMediator;
    public DialogHolder progressDialog;
    /**
     * Assigned only by requestAppUpdateInfo. startUpdateFlow and its synchronized block need it
     * non-null, so update info must be requested first.
     */
    public AppUpdateClient updateManager;
    public NativeAdLoader nativeAdLoader;
    public InterstitialAdHelper interstitialAd;
    public UpdateHelper updateHelper;
    public PrefsStore prefs;
    /**
     * Six entries, one per tab. Its length is the pager's offscreen limit, so all six pages are
     * kept once created.
     */
    public final int[] tabIcons = {2131230849, 2131231147, 2131231044, 2131231150, 2131231160, 2131231156};
    /**
     * The three permission launchers are each launched with a single permission name and report to
     * their own callback object.
     */
    public final ResultLauncher readPermissionLauncher;
    public final ResultLauncher writePermissionLauncher;
    public final ResultLauncher notificationPermissionLauncher;
    /**
     * Kept in a final field so onDestroy can remove the same instance it added.
     */
    public final TabSelectedCallback tabSelectedListener;

    /**
     * registerForActivityResult must be called before the activity reaches STARTED. Registering in
     * the constructor meets that rule, and registering later in the lifecycle throws
     * IllegalStateException.
     */
    public MainActivity() {
        this.readPermissionLauncher = new ResultLauncher(registerForActivityResult(new ResultContract(0), new ShareContext(12, this)));
        this.writePermissionLauncher = new ResultLauncher(registerForActivityResult(new ResultContract(0), new ActionCallbacks(15, this)));
        this.notificationPermissionLauncher = new ResultLauncher(registerForActivityResult(new ResultContract(0), new PermissionResultCallback(18, this)));
        this.tabSelectedListener = new TabSelectedCallback(this);
    }

    /**
     * Static helper taking the activity explicitly. The title is a fixed resource. packageName and
     * titleRes go only to OpenAppSettingsListener, which the positive button triggers, and the
     * negative button just dismisses.
     */
    public static void showUrlDialog(MainActivity activity, String packageName, String message, String titleRes) {
        MaterialDialogBuilder builder = new MaterialDialogBuilder(activity);
        builder.title(2131952043);
        builder.params.message = message;
        builder.positiveButton(R.string.action_settings, new OpenAppSettingsListener(activity, packageName, titleRes));
        builder.negativeButton(R.string.abc_action_mode_done, new DialogDismissListener(1));
        builder.show();
    }

    /**
     * The preselected row is the first code that is a prefix of languageCode, falling back to row
     * 0 when none matches. For example, "pt" stops the scan at index 10 and "ur" at 13.
     */
    public final void showLanguageDialog(boolean isFirstLaunch) {
        String[] languages = {"en", "ar", "bn", "zh", "fr", "de", "hi", "in", "it", "ja", "pt", "ru", "es", "ur"};
        int selected = -1;
        int i = 0;
        while (true) {
            // The bound 14 equals the array length, so adding or removing a code means changing
            // this number as well.
            if (i >= 14) {
                break;
            } else if (!this.languageCode.startsWith(languages[i])) {
                i++;
            } else {
                selected = i;
                break;
            }
        }
        if (selected == -1) {
            selected = 0;
        }
        LanguageAdapter adapter = new LanguageAdapter(this, selected);
        MaterialDialogBuilder builder = new MaterialDialogBuilder(this);
        builder.title(R.string.selectChannelLang);
        AlertParams params = builder.params;
        params.iconId = 2131230855;
        // Cancelable, so back or an outside tap fires LanguageCancelListener instead of the done
        // button's listener.
        params.cancelable = true;
        // The listener gets the code array so the tapped index can be mapped back to a code.
        builder.singleChoiceItems(adapter, selected, new LocaleChoiceListener(0, languages));
        // isFirstLaunch reaches both the done and the cancel paths, so either way of leaving the
        // dialog knows whether it came from first-run startup.
        AlertBuilder dialog = builder.negativeButton(R.string.done, new LanguageDoneListener(this, isFirstLaunch));
        dialog.params.onCancelListener = new LanguageCancelListener(this, isFirstLaunch);
        dialog.show();
    }

    /**
     * Sets the button's icon and content description for pages 0 to 5, and any other position
     * leaves the button unchanged. Pages 2, 3 and 4 also expand the app bar with animation.
     */
    public final void updateFabForTab(int position) {
        if (position == 0) {
            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231147));
            ((FloatingActionButton) this.binding.fab).setContentDescription("Go to status tab");
            return;
        }
        if (position == 1) {
            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231159));
            ((FloatingActionButton) this.binding.fab).setContentDescription("Open WhatsApp");
        } else if (position == 2) {
            ((AppBarLayout) this.binding.appBar).setExpanded(true, true);
            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231045));
            ((FloatingActionButton) this.binding.fab).setContentDescription("Open Instagram");
        } else if (position == 3) {
            ((AppBarLayout) this.binding.appBar).setExpanded(true, true);
            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231152));
            ((FloatingActionButton) this.binding.fab).setContentDescription("Open Threads");
        } else if (position == 4) {
            ((AppBarLayout) this.binding.appBar).setExpanded(true, true);
            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231161));
            ((FloatingActionButton) this.binding.fab).setContentDescription("Open Twitter");
        } else if (position == 5) {
            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231156));
            ((FloatingActionButton) this.binding.fab).setContentDescription("Open video splitter");
        }
    }

    /**
     * Opens the Play update flow for the given info. When immediateUpdate is false, a progress
     * listener is registered first; it stays registered until onStop removes it through
     * unregisterUpdateListener.
     */
    public final void startUpdateFlow(AppUpdateInfo updateInfo) {
        if (!DownloadConfig.immediateUpdate) {
            MainNavigationHandler handler = new MainNavigationHandler(this);
            this.updateListener = handler;
            // Locks the manager and then its registry, the same order as unregisterUpdateListener,
            // so the two paths never take these locks in opposite order.
            synchronized (this.updateManager) {
                ListenerRegistry registry = this.updateManager.listenerRegistry;
                synchronized (registry) {
                    registry.logger.info("registerListener");
                    registry.listeners.add(handler);
                    registry.refresh();
                }
            }
            // Set only when a listener was actually added. unregisterUpdateListener checks this
            // flag, so immediateUpdate mode never attempts a removal.
            this.listenerRegistered = true;
        }
        try {
            // The immediateUpdate flag selects update type 1 instead of 0. The same flag decides in
            // onActivityResult whether a cancel closes the activity.
            AppUpdateOptions options = AppUpdateOptions.defaultOptions(DownloadConfig.immediateUpdate ? 1 : 0);
            // Launch the update flow only once per update info
            if (updateInfo != null && updateInfo.isUpdateTypeAllowed(options) && !updateInfo.flowStarted) {
                // The flag is set before the launch call, so even a launch that throws below marks
                // this info object as started and it is not relaunched.
                updateInfo.flowStarted = true;
                this.updateManager.startUpdateFlowForResult(updateInfo, this, options, 124);
            }
        } catch (IntentSender.SendIntentException e) {
            // A failed launch is only logged. No retry happens here, and the listener registered
            // above stays in place.
            e.printStackTrace();
        }
    }

    /**
     * Handles only request code 124, the code startUpdateFlow launches with. A cancel (0) closes
     * the activity only in immediateUpdate mode. Any result other than cancel or OK (-1) asks for
     * update info again, and OK does nothing here.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 124) {
            if (resultCode == 0) {
                if (DownloadConfig.immediateUpdate) {
                    finish();
                }
            } else if (resultCode != -1) {
                requestAppUpdateInfo();
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        SplashScreenImpl splashTransition;
        // API 31 and later use SplashScreenImpl31, and older versions use SplashScreenImpl.
        if (Build.VERSION.SDK_INT >= 31) {
            splashTransition = new SplashScreenImpl31(this);
        } else {
            splashTransition = new SplashScreenImpl(this);
        }
        // Installed before super.onCreate and setContentView, the order the splash screen API
        // expects. The MainActivityCallbacks condition decides how long the splash stays up.
        splashTransition.install();
        splashTransition.setKeepOnScreenCondition(new MainActivityCallbacks(this));
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // missingId is updated just before each lookup. If a child is missing, the code falls
        // through to the exception at the end, which names the resource of the first view not
        // found.
        int missingId = 2131361878;
        AppBarLayout appBarLayout = ViewBindings.findChildViewById(view, R.id.appBar);
        if (appBarLayout != null) {
            missingId = 2131362064;
            FloatingActionButton fab = ViewBindings.findChildViewById(view, R.id.fab);
            if (fab != null) {
                CoordinatorLayout rootLayout = (CoordinatorLayout) view;
                missingId = 2131362417;
                TabLayout tabs = ViewBindings.findChildViewById(view, R.id.tabs);
                if (tabs != null) {
                    missingId = 2131362454;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = 2131362507;
                        ViewPager2 pager = ViewBindings.findChildViewById(view, R.id.pager);
                        if (pager != null) {
                            // The root CoordinatorLayout is passed twice because it serves as both
                            // root and coordinator in the binding.
                            this.binding = new MainBinding(rootLayout, appBarLayout, fab, rootLayout, tabs, toolbar, pager, 16);
                            setContentView(rootLayout);
                            // Runs before the branch further down that reads
                            // DownloadConfig.installedCount, which this call sets.
                            detectWhatsAppInstalls();
                            this.skipFocusCheck = false;
                            this.appSettings = AppSettings.getInstance();
                            UpdateConfig updateConfig = new UpdateConfig();
                            updateConfig.restricted = false;
                            updateConfig.settings = null;
                            updateConfig.extras = null;
                            UpdateHelper updateHelper2 = (UpdateHelper) ((UpdateHelperProvider) HelperFactory.getInstance(this).helperProvider).get();
                            this.updateHelper = updateHelper2;
                            MainActivityCallbacks successListener = new MainActivityCallbacks(this);
                            ResultCallback resultCallback = new ResultCallback(28);
                            UpdateHelper updateHelper3 = this.updateHelper;
                            // The requested flag is written under the helper's lock. config is set
                            // after the lock is released.
                            synchronized (updateHelper3.lock) {
                                updateHelper3.requested = true;
                            }
                            updateHelper3.config = updateConfig;
                            RequestWorker worker = updateHelper3.worker;
                            ((Executor) worker.executor).execute(new UpdateCheckTask(worker, this, updateConfig, successListener, resultCallback, 3, 0));
                            // Ads start here only if the helper already reports ready; getAndSet
                            // makes this a one-time action for the instance.
                            if (this.updateHelper.isReady() && !this.startupHandled.getAndSet(true)) {
                                AppUtils.initializeAds(this);
                            }
                            TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager(), getLifecycle());
                            ((ViewPager2) this.binding.pager).setAdapter(tabPagerAdapter);
                            ((ViewPager2) this.binding.pager).setOffscreenPageLimit(this.tabIcons.length);
                            setSupportActionBar((MaterialToolbar) this.binding.toolbar);
                            ((MaterialToolbar) this.binding.toolbar).setElevation(0.0f);
                            // The static shared holder creates its data store only once and reuses
                            // it afterwards. This activity wraps the same store in its own
                            // PrefsStore.
                            PrefsStore prefsStore = PrefsStore.shared;
                            PrefsDataStore store = prefsStore.dataStore;
                            if (store == null) {
                                store = new DataStoreDelegate(2, this, "DataStoreEditor").create();
                            }
                            prefsStore.dataStore = store;
                            this.prefs = new PrefsStore(store);
                            userShareCount = this.prefs.getInt("userShareCount");
                            ((FloatingActionButton) this.binding.fab).setOnClickListener(new MainClickListener(this, 1));
                            // Link the tab strip with the pager
                            TabLayout tabLayout = (TabLayout) this.binding.tabs;
                            ViewPager2 viewPager2 = (ViewPager2) this.binding.pager;
                            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager2, new MainActivityCallbacks(this));
                            this.tabMediator = tabLayoutMediator;
                            // This is the mediator's attach sequence. It must run after the
                            // pager's adapter is set, otherwise the adapter check below throws.
                            // Attaching twice also throws.
                            // Tabs are built from the adapter, and the strip is then positioned on
                            // the pager's current page with offset 0.
                            tabLayoutMediator.attach();
                            ((FloatingActionButton) this.binding.fab).setImageDrawable(DrawableLoader.getDrawable(this, 2131231159));
                            TabLayout selectedTabs = (TabLayout) this.binding.tabs;
                            TabSelectedCallback selectedCallback = this.tabSelectedListener;
                            // Added before the jump to page 1, so that selection change also
                            // reaches the listener.
                            selectedTabs.addOnTabSelectedListener(selectedCallback);
                            ((ViewPager2) this.binding.pager).setCurrentItem(1, false);
                            updateLanguageFromLocale();
                            // The flag is saved before the dialog is shown, so the dialog appears
                            // on first launch only. On later launches the storage check runs only
                            // when at least one of the detected packages is installed.
                            if (!this.prefs.getBoolean("lang_selected")) {
                                this.prefs.putBoolean("lang_selected", true);
                                showLanguageDialog(true);
                            } else if (DownloadConfig.installedCount > 0) {
                                checkStoragePermissions();
                            }
                            new AppStartHelper(this).start(this, new MainActivityCallbacks(this));
                            handleIntentExtras();
                            // Stored in a static field so other components can read the share
                            // text.
                            DownloadConfig.shareText = getResources().getString(R.string.app_recommendation_txt) + "\n\n" + PlayStoreLinks.playStoreUrl;
                            // The checks run in the order cellular (0), Wi-Fi (1) and Bluetooth
                            // (2), and the first match wins. If capabilities are null or no
                            // transport matches, networkType keeps its previous value.
                            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService("connectivity");
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            if (networkCapabilities != null) {
                                if (networkCapabilities.hasTransport(0)) {
                                    DownloadConfig.networkType = 0;
                                } else if (networkCapabilities.hasTransport(1)) {
                                    DownloadConfig.networkType = 1;
                                } else if (networkCapabilities.hasTransport(2)) {
                                    DownloadConfig.networkType = 2;
                                }
                            }
                            // Bound to this activity's lifecycle, so the callback is active only
                            // while the activity is at least started.
                            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(2, this, true));
                            addMenuProvider(new MainMenuProvider(this));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the required child views was not found by the lookups above.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onDestroy() {
        ((ViewPager2) this.binding.pager).setAdapter(null);
        // Unregistered before binding is nulled, so no main-thread event can reach onMessageEvent
        // afterwards and dereference a null binding.
        EventBus.getDefault().unregister(this);
        NativeAdLoader nativeAdLoader = this.nativeAdLoader;
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        InterstitialAdHelper interstitialAdManager = this.interstitialAd;
        if (interstitialAdManager != null) {
            interstitialAdManager.destroy();
            this.interstitialAd.dismissListener = null;
            this.interstitialAd = null;
        }
        NativeAdLoader nativeAdLoader2 = this.nativeAdLoader;
        if (nativeAdLoader2 != null) {
            nativeAdLoader2.destroy();
            this.nativeAdLoader = null;
        }
        ((ViewPager2) this.binding.pager).removeAllViewsInLayout();
        ((ViewPager2) this.binding.pager).removeAllViews();
        ((TabLayout) this.binding.tabs).removeAllTabs();
        ((TabLayout) this.binding.tabs).removeOnTabSelectedListener(this.tabSelectedListener);
        TabLayoutMediator tabLayoutMediator = this.tabMediator;
        // Detaching the mediator unlinks the tabs from the pager before the field and the binding
        // are dropped.
        tabLayoutMediator.detach();
        this.tabMediator = null;
        this.prefs = null;
        this.binding = null;
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event messageEvent) {
        String event = messageEvent.message;
        if (event.equals("ASK_PERM")) {
            checkStoragePermissions();
        } else if (event.equals("CHECK_CLIP_TEXT")) {
            checkClipboard(false);
        } else if (event.equals("ASK_NOTI_PERM")) {
            // Below API 33 this branch does nothing, since POST_NOTIFICATIONS is a runtime
            // permission only from 33 on.
            if (Build.VERSION.SDK_INT >= 33) {
                if (KotlinIntrinsics.checkSelfPermission(this, "android.permission.POST_NOTIFICATIONS") == 0) {
                    EventBus.getDefault().post(new Event("NOTI_PERM_OK"));
                } else if (PermissionUtils.shouldShowRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                    String str = getResources().getString(R.string.notification_permission_msg) + "\n\n" + getResources().getString(R.string.notification_permission_msg2);
                    MaterialDialogBuilder builder2 = new MaterialDialogBuilder(this);
                    builder2.title(2131952038);
                    builder2.params.message = str;
                    AlertBuilder dialog = builder2.positiveButton(R.string.btn_ok, new PermissionDialogListener(this, 0)).negativeButton(R.string.cancel, new PermissionDialogListener(this, 1));
                    // Not cancelable, so the user must pick one of the two buttons, and each
                    // button reaches PermissionDialogListener with its own code.
                    dialog.params.cancelable = false;
                    dialog.show();
                } else {
                    this.notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
                }
            }
        } else if (event.equals("ASK_WRITE_PERM")) {
            if (PermissionUtils.shouldShowRationale(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
                MaterialDialogBuilder builder3 = new MaterialDialogBuilder(this);
                builder3.title(2131952038);
                AlertParams params = builder3.params;
                params.message = "Please grant write to storage permission to save files in phone gallery";
                params.cancelable = false;
                builder3.positiveButton(R.string.btn_ok, new PermissionDialogListener(this, 2)).negativeButton(R.string.cancel, new PermissionDialogListener(this, 3)).show();
            } else {
                this.writePermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
            }
        } else if (event.startsWith("SET_TAB=")) {
            // Reads everything after the first '=' (character 61). "SET_TAB=3" gives page 3, and a
            // non-numeric suffix makes parseInt throw NumberFormatException.
            int idx = Integer.parseInt(event.substring(event.indexOf(61) + 1));
            ((ViewPager2) this.binding.pager).setCurrentItem(idx, false);
        } else if (event.equals("SHARE_COMPLETE")) {
            // The count always rises. A review is requested only when appOpenCount is above 10 and
            // the new count is exactly 5, 15 or 50, and that path returns early, so no
            // interstitial shows for that share. For example, the 5th share after 11 opens
            // requests a review, while the 6th shows a loaded interstitial.
            userShareCount++;
            if (DownloadConfig.appOpenCount > 10) {
                int count = userShareCount;
                if (count == 5 || count == 15 || count == 50) {
                    // Ask for an in-app review on share milestones
                    Context applicationContext = getApplicationContext();
                    // The application context is preferred, and the activity is used only when it
                    // is null.
                    Context context = applicationContext == null ? this : applicationContext;
                    Object[] args = new Object[1];
                    ReviewClient reviewClient = new ReviewClient(context);
                    x_2 reviewManager = new x_2(reviewClient);
                    ReviewClient client = (ReviewClient) reviewManager.b;
                    ReviewLogger logger = ReviewClient.logger;
                    args[0] = client.packageName;
                    logger.info("requestInAppReview (%s)", args);
                    TaskResult task;
                    // Without a service connector, a failed task with ApiFailure(-1, 2) is built
                    // instead. The completion listener below is still attached, so
                    // PlayCoreDialogCallback also sees the failure.
                    if (client.connector == null) {
                        Object[] noArgs = new Object[0];
                        if (Log.isLoggable("PlayCore", 6)) {
                            Log.e("PlayCore",
                                    ReviewLogger.format(logger.tag, "Play Store app is either not installed or not the official version",
                                    noArgs));
                        }
                        task = TaskFactory.failed(new ApiFailure(-1, 2));
                    } else {
                        TaskSource source = new TaskSource();
                        ReviewServiceConnector connector = client.connector;
                        ServiceTask requestTask = new ServiceTask(client, source, source, 2);
                        synchronized (connector.lock) {
                            // The source is tracked in pendingSources under the lock, and
                            // SourceRemover takes it out again once its task completes.
                            connector.pendingSources.add(source);
                            source.task.addCompletionListener(new SourceRemover(connector, source, 2));
                        }
                        synchronized (connector.lock) {
                            // Every request increments the counter. The message is logged only
                            // when the old value was already above zero.
                            if (connector.connectCount.getAndIncrement() > 0) {
                                ReviewLogger connectorLogger = connector.logger;
                                Object[] noArgs = new Object[0];
                                if (Log.isLoggable("PlayCore", 3)) {
                                    Log.d("PlayCore", ReviewLogger.format(connectorLogger.tag, "Already connected to the service.", noArgs));
                                }
                            }
                        }
                        ServiceTask bindTask = new ServiceTask(connector, source, requestTask, 0);
                        // Posted to the connector's handler, so the request runs on that handler's
                        // thread and not here.
                        connector.handler().post(bindTask);
                        task = source.task;
                    }
                    task.addCompletionListener(new PlayCoreDialogCallback(this, reviewManager));
                    return;
                }
            }
            // Reached for any share that does not request a review. Nothing shows if the helper or
            // its loaded ad is null.
            InterstitialAdHelper interstitialAdManager = this.interstitialAd;
            if (interstitialAdManager != null) {
                LoadedInterstitial ad = (LoadedInterstitial) interstitialAdManager.ad;
                if (ad != null) {
                    ad.show(this);
                }
            }
        } else if (event.equals("SHOW_AD")) {
            InterstitialAdHelper interstitialAdManager2 = this.interstitialAd;
            if (interstitialAdManager2 != null) {
                LoadedInterstitial ad = (LoadedInterstitial) interstitialAdManager2.ad;
                if (ad != null) {
                    ad.show(this);
                }
            }
        } else if (event.equals("SHOW_COLLECTION")) {
            // Show a tooltip above the collection tab
            Tab tab = ((TabLayout) this.binding.tabs).getTabAt(0);
            // Throws if the strip has no tab 0, for example before the mediator has built the
            // tabs.
            Objects.requireNonNull(tab);
            TabView tabViewLocal = tab.view;
            Context context = this;
            Activity activity;
            // Walks the ContextWrapper chain up to the first Activity. From this activity it stops
            // on the first pass; a chain without an Activity leaves activity null.
            while (true) {
                if (!(context instanceof ContextWrapper)) {
                    activity = null;
                    break;
                }
                if (context instanceof Activity) {
                    activity = (Activity) context;
                    break;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
            x_2 tooltipContext = new x_2(27, activity);
            TooltipBuilder builder = new TooltipBuilder(tooltipContext, tabViewLocal);
            ((TooltipView) builder.tooltipView).setAutoHide(true);
            ((TooltipView) builder.tooltipView).setDuration(4000L);
            ((TooltipView) builder.tooltipView).setCorner(30);
            ((TooltipView) builder.tooltipView).setArrowWidth(32);
            ((TooltipView) builder.tooltipView).setArrowHeight(32);
            TooltipView tooltipView = (TooltipView) builder.tooltipView;
            // The start padding is recorded on the view and also added to the content view's
            // existing padding. postInvalidate then schedules a redraw with the new padding.
            tooltipView.contentPaddingStart = 12;
            tooltipView.contentPaddingTop = 0;
            tooltipView.contentPaddingEnd = 0;
            tooltipView.contentPaddingBottom = 0;
            View view = tooltipView.contentView;
            view.setPadding(view.getPaddingStart() + 12, tooltipView.contentView.getPaddingTop(), tooltipView.contentView.getPaddingEnd(),
                    tooltipView.contentView.getPaddingBottom());
            tooltipView.postInvalidate();
            int cream = ColorResolver.getColor(this, R.color.cream);
            ((TooltipView) builder.tooltipView).setColor(cream);
            ((TooltipView) builder.tooltipView).setTextColor(-16777216);
            ((TooltipView) builder.tooltipView).setClickToHide(true);
            ((TooltipView) builder.tooltipView).setPosition(TooltipPosition.TOP);
            ((TooltipView) builder.tooltipView).setText("This is your COLLECTION");
            ((TooltipView) builder.tooltipView).setTooltipAnimation(new TooltipAnimator(500L));
            Context tooltipHost = ((TooltipView) builder.tooltipView).getContext();
            // The tooltip is shown only when its context is an Activity. Its parent is the anchor
            // view if set, otherwise the window's decor view, and the show is posted on the root
            // view with a 100 ms delay.
            if (tooltipHost instanceof Activity) {
                View view2 = (View) builder.anchorView;
                ViewGroup viewGroup = view2 != null ? (ViewGroup) view2
                        : (ViewGroup) ((Activity) tooltipHost).getWindow().getDecorView();
                ((View) builder.rootView).postDelayed(new TooltipShowRunnable(builder, 21, viewGroup), 100L);
            }
            return;
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent, so handleIntentExtras reads the new extras and not
        // the ones from the launch intent.
        setIntent(intent);
        handleIntentExtras();
    }

    @Override
    public final void onPause() {
        // Saves the share count on every pause. This PrefsStore overload takes the value first and
        // the key second.
        this.prefs.putInt(userShareCount, "userShareCount");
        super.onPause();
    }

    @Override
    public final boolean onPrepareOptionsMenu(Menu menu) {
        // The help menu item is visible only on tabs 2, 3 and 4.
        menu.findItem(R.id.menu_help).setVisible(((TabLayout) this.binding.tabs).getSelectedTabPosition() == 2 || ((TabLayout) this.binding.tabs).getSelectedTabPosition() == 3 || ((TabLayout) this.binding.tabs).getSelectedTabPosition() == 4);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public final void onResume() {
        // Dismisses a leftover progress dialog, then brings the button and the selected tab back
        // in line with the pager's current page.
        super.onResume();
        Dialog dialog = this.progressDialog;
        if (dialog != null && dialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        this.skipFocusCheck = false;
        int currentPos = ((ViewPager2) this.binding.pager).getCurrentItem();
        updateFabForTab(currentPos);
        Tab tab = ((TabLayout) this.binding.tabs).getTabAt(currentPos);
        Objects.requireNonNull(tab);
        // A tab whose parent is null is not attached to a strip, so selecting it is refused with
        // the exception at the end.
        TabLayout parentLocal = tab.parent;
        if (parentLocal != null) {
            parentLocal.selectTab(tab, true);
            // Later resumes detect the packages again, so installs or removals made while the
            // activity was away take effect.
            if (this.resumedOnce) {
                detectWhatsAppInstalls();
            }
            this.resumedOnce = true;
            updateLanguageFromLocale();
            return;
        }
        throw new IllegalArgumentException("Tab not attached to a TabLayout");
    }

    @Override
    public final void onStart() {
        // Runs on every start. The isRegistered check under the bus lock avoids a second register
        // call, which EventBus rejects with an exception. The subscription then lasts until
        // onDestroy.
        super.onStart();
        EventBus instance = EventBus.getDefault();
        boolean containsKey;
        synchronized (instance) {
            containsKey = instance.isRegistered(this);
        }
        if (!containsKey) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final void onStop() {
        // Removes the update progress listener whenever the activity stops, which clears
        // listenerRegistered.
        unregisterUpdateListener();
        super.onStop();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // A set skip flag consumes one focus change, whether gained or lost. Otherwise each focus
        // gain runs the clipboard check with the repeat filter on.
        if (this.skipFocusCheck) {
            this.skipFocusCheck = false;
        } else if (hasFocus) {
            checkClipboard(true);
        }
    }

    /**
     * checkLast true (the focus path) ignores a clip equal to the last stored one, and false (the
     * CHECK_CLIP_TEXT path) offers it again. The clip is stored before the openedFromUrl check, so
     * a URL-launched session still records it. The URL tests run in order and send matches to page
     * 2, 3 or 4, and a clip that fits none returns silently.
     */
    public final void checkClipboard(boolean checkLast) {
        String clipText = AppUtils.getClipboardText(this);
        if (clipText.isEmpty()) {
            return;
        }
        if (checkLast && clipText.equals(this.prefs.getString("pref_last_clip_data", ""))) {
            return;
        }
        this.prefs.putString("pref_last_clip_data", clipText);
        if (this.openedFromUrl) {
            return;
        }
        String str;
        String str2;
        int where;
        int i;
        if (!AppUtils.isNotInstagramUrl(clipText)) {
            str = getResources().getString(R.string.download_insta_item, "Instagram");
            str2 = getResources().getString(R.string.download_item_msg, "Instagram");
            where = 2;
            i = 2131231045;
        } else if (clipText.matches("https://www.threads.net/(.*)")) {
            str = getResources().getString(R.string.download_insta_item, "Threads");
            str2 = getResources().getString(R.string.download_item_msg, "Threads");
            where = 3;
            i = 2131231152;
        } else {
            if (AppUtils.isNotTwitterUrl(clipText)) {
                return;
            }
            str = getResources().getString(R.string.download_insta_item, "Twitter");
            str2 = getResources().getString(R.string.download_item_msg, "Twitter");
            where = 4;
            i = 2131231161;
        }
        MaterialDialogBuilder message = (MaterialDialogBuilder) new MaterialDialogBuilder(this).setTitle(str);
        AlertParams params = message.params;
        params.message = str2;
        params.iconId = i;
        // DialogPageListener receives the target page and the raw clip text. The negative button
        // has no listener and only closes the dialog.
        message.setPositiveButton(R.string.confirm_download, new DialogPageListener(this, where, clipText)).setNegativeButton(R.string.no_thanks, null).show();
    }

    public final void requestAppUpdateInfo() {
        MainBinding holder;
        // The holder is created at most once per process, guarded by the class lock, and uses the
        // application context when there is one. Later calls reuse it.
        synchronized (UpdateManagerFactory.class) {
            if (UpdateManagerFactory.holder == null) {
                Context applicationContext = getApplicationContext();
                ContextModule module = new ContextModule(applicationContext == null ? this : applicationContext, 5);
                UpdateManagerFactory.holder = new MainBinding(module);
            }
            holder = UpdateManagerFactory.holder;
        }
        // The holder's pager field carries the UpdateManagerProvider that supplies the client. The
        // client is stored even when the service turns out to be missing.
        AppUpdateClient handle = (AppUpdateClient) ((UpdateManagerProvider) holder.pager).get();
        this.updateManager = handle;
        String string = handle.context.getPackageName();
        UpdateServiceClient client = handle.serviceClient;
        UpdateService service = client.service;
        TaskResult task;
        // Without a bound update service, a failed task with ApiFailure(-9, 1) stands in for the
        // request, and the listener below still receives it.
        if (service == null) {
            Object[] objArr = {-9};
            PlayLogger logger = UpdateServiceClient.logger;
            if (Log.isLoggable("PlayCore", 6)) {
                Log.e("PlayCore", PlayLogger.format(logger.tag, "onError(%d)", objArr));
            }
            task = TaskFactory.failed(new ApiFailure(-9, 1));
        } else {
            Object[] objArr2 = {string};
            UpdateServiceClient.logger.info("requestUpdateInfo(%s)", objArr2);
            TaskSource source = new TaskSource();
            UpdateTask requestTask = new UpdateTask(client, source, string, source);
            // The request is posted to the service's handler, and source.task completes when that
            // UpdateTask finishes.
            service.handler().post(new UpdateTask(service, source, source, requestTask, 2));
            task = source.task;
        }
        MainActivityCallbacks mainActivityCallbacks = new MainActivityCallbacks(this);
        // MAIN_THREAD delivery lets the listener update the UI directly.
        task.addListener(MainExecutors.MAIN_THREAD, mainActivityCallbacks);
    }

    /**
     * installedCount becomes 2 when both package names are installed, 1 when only one is, and 0
     * when neither is. Both booleans are kept too for the storage checks.
     */
    public final void detectWhatsAppInstalls() {
        DownloadConfig.whatsAppInstalled = AppUtils.isPackageInstalled(this, "com.whatsapp");
        boolean gb = AppUtils.isPackageInstalled(this, "com.whatsapp.w4b");
        DownloadConfig.businessInstalled = gb;
        if (!gb || !DownloadConfig.whatsAppInstalled) {
            DownloadConfig.installedCount = (DownloadConfig.businessInstalled || DownloadConfig.whatsAppInstalled) ? 1 : 0;
        } else {
            DownloadConfig.installedCount = 2;
        }
    }

    /**
     * The app-specific locale list wins when it is non-empty, and the system default locale is
     * used otherwise. Only the language part is kept, so pt-BR gives "pt".
     */
    public final void updateLanguageFromLocale() {
        if (!((LocaleListWrapper) AppLocaleManager.current().locales).list.isEmpty()) {
            Locale firstRef = ((LocaleListWrapper) AppLocaleManager.current().locales).list.get(0);
            Objects.requireNonNull(firstRef);
            this.languageCode = firstRef.getLanguage();
            return;
        }
        this.languageCode = Locale.getDefault().getLanguage();
    }

    public final void requestFolderAccess(int pkgPosition) {
        Uri uri;
        int title;
        String msg;
        // Position 1 picks the first package's status folder as the picker's initial tree, and any
        // other value picks the second's.
        if (pkgPosition == 1) {
            uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses");
            title = 2131952040;
            msg = getResources().getString(R.string.provide_storage_access_message, new Object[]{"WhatsApp"});
        } else {
            uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3AAndroid%2Fmedia/document/primary%3AAndroid%2Fmedia%2Fcom.whatsapp.w4b%2FWhatsApp%20Business%2FMedia%2F.Statuses");
            title = 2131952039;
            msg = getResources().getString(R.string.provide_storage_access_message, new Object[]{"WhatsApp Business"});
        }
        String str = getResources().getString(R.string.provide_storage_access_message1) + "\n\n" + getResources().getString(R.string.careful_select);
        MaterialDialogBuilder message = new MaterialDialogBuilder(this);
        message.title(title);
        AlertParams params = message.params;
        params.message = str;
        params.cancelable = false;
        // The dialog is not cancelable. The per-package msg is not shown here; it is passed with
        // the uri and position to OpenDocumentTreeListener, which the proceed button triggers.
        message.negativeButton(R.string.abc_action_mode_done, new DialogDismissListener(0)).positiveButton(R.string.proceed_txt, new OpenDocumentTreeListener(this, uri, pkgPosition, msg)).show();
    }

    public final void handleIntentExtras() {
        Intent intent = getIntent();
        // SET_TAB takes priority, so url_string is ignored when both extras are present. SET_TAB
        // defaults to page 1 when its value is not an int.
        if (intent.hasExtra("SET_TAB")) {
            ((ViewPager2) this.binding.pager).setCurrentItem(intent.getIntExtra("SET_TAB", 1), true);
        } else if (intent.hasExtra("url_string")) {
            String data = intent.getStringExtra("url_string");
            if (data != null) {
                // Set for any non-null url_string, including one that matches none of the checks
                // below.
                this.openedFromUrl = true;
                String data2 = data.trim();
                if (!AppUtils.isNotInstagramUrl(data2)) {
                    ((ViewPager2) this.binding.pager).setCurrentItem(2, true);
                    // The 200 ms delay gives the pager time to switch pages before the URL is
                    // posted. The second PostEventRunnable argument (0, 1 or 2) tells which check
                    // matched.
                    new Handler(Looper.getMainLooper()).postDelayed(new PostEventRunnable(data2, 0), 200);
                } else if (data2.matches("https://www.threads.net/(.*)")) {
                    ((ViewPager2) this.binding.pager).setCurrentItem(3, true);
                    new Handler(Looper.getMainLooper()).postDelayed(new PostEventRunnable(data2, 1), 200);
                } else if (!AppUtils.isNotTwitterUrl(data2)) {
                    ((ViewPager2) this.binding.pager).setCurrentItem(4, true);
                    new Handler(Looper.getMainLooper()).postDelayed(new PostEventRunnable(data2, 2), 200);
                } else {
                    Toast.makeText(this, R.string.unsupported_url_error, 0).show();
                }
                // Scheduled for every url_string, supported or not, 2000 ms after handling.
                new Handler(Looper.getMainLooper()).postDelayed(new DelayedActivityTask(15, this), 2000);
            }
        }
    }

    public final void showInstallSnackbar() {
        // The snackbar is anchored to the root of the content view. Its Install action uses
        // MainClickListener code 0, while the floating button uses code 1.
        ViewHelper snackBar = ViewHelper.make(findViewById(android.R.id.content).getRootView(), R.string.keep_app_updated_please_install_latest, -2);
        snackBar.setAction("Install", new MainClickListener(this, 0));
        snackBar.show();
    }

    public final void unregisterUpdateListener() {
        // The flag is cleared even when updateManager is null, so a later stop does not retry the
        // removal.
        if (this.listenerRegistered) {
            AppUpdateClient appUpdateManager = this.updateManager;
            if (appUpdateManager != null) {
                MainNavigationHandler listener = this.updateListener;
                // Same lock order as the registration in startUpdateFlow.
                synchronized (appUpdateManager) {
                    ListenerRegistry registry = appUpdateManager.listenerRegistry;
                    synchronized (registry) {
                        registry.logger.info("unregisterListener");
                        if (listener != null) {
                            registry.listeners.remove(listener);
                            registry.refresh();
                        } else {
                            // A null listener with the registered flag set throws while both locks
                            // are held, and the flag then stays true.
                            throw new NullPointerException("Unregistered Play Core listener should not be null.");
                        }
                    }
                }
            }
            this.listenerRegistered = false;
        }
    }

    /**
     * Up to API 29 the runtime read permission is checked, and PERM_OK is posted when it is
     * granted. Above 29, folder URIs saved under uri_wa and uri_w4b are checked instead. A missing
     * or unreadable grant leads to requestFolderAccess, and the first package is handled before
     * the second.
     */
    public final void checkStoragePermissions() {
        if (Build.VERSION.SDK_INT <= 29) {
            if (KotlinIntrinsics.checkSelfPermission(this, "android.permission.READ_EXTERNAL_STORAGE") == 0) {
                DownloadConfig.storageGranted = true;
                EventBus.getDefault().post(new Event("PERM_OK"));
            } else if (PermissionUtils.shouldShowRationale(this, "android.permission.READ_EXTERNAL_STORAGE")) {
                String str = getResources().getString(R.string.app_need_permission_txt) + "\n\n" + getResources().getString(R.string.app_need_permission_txt2);
                MaterialDialogBuilder message = new MaterialDialogBuilder(this);
                message.title(2131952038);
                AlertParams params = message.params;
                params.message = str;
                params.cancelable = false;
                message.positiveButton(R.string.btn_ok, new PermissionDialogListener(this, 4)).negativeButton(R.string.cancel, new PermissionDialogListener(this, 5)).show();
            } else {
                this.readPermissionLauncher.launch("android.permission.READ_EXTERNAL_STORAGE");
            }
        } else if (Build.VERSION.SDK_INT > 29) {
            PrefsStore prefsStore = this.prefs;
            String uriStringWA = prefsStore.getString("uri_wa", "");
            String uriStringW4B = prefsStore.getString("uri_w4b", "");
            String uriStringW = "";
            // A saved URI for an installed package that does not point into a .Statuses folder is
            // dropped, which makes the final check below ask for access again.
            if (DownloadConfig.whatsAppInstalled && !uriStringWA.contains(".Statuses")) {
                uriStringWA = uriStringW;
            }
            if (DownloadConfig.businessInstalled && !uriStringW4B.contains(".Statuses")) {
                uriStringW4B = uriStringW;
            }
            // Drop saved folder grants that are no longer readable
            if (DownloadConfig.whatsAppInstalled && !uriStringWA.isEmpty()) {
                DocumentInfo info = DocumentHelper.fromUri(this, Uri.parse(uriStringWA));
                Uri uriLocalWA = info.uri;
                Context contextLocal = info.context;
                switch (info.type) {
                    case 0:
                        if (contextLocal.checkCallingOrSelfUriPermission(uriLocalWA, 1) != 0 || TextUtils.isEmpty(DocumentHelper.queryForString(contextLocal, uriLocalWA, "mime_type"))) {
                            DownloadConfig.whatsAppAccess = false;
                            uriStringWA = uriStringW;
                            break;
                        }
                        break;
                    default:
                        if (contextLocal.checkCallingOrSelfUriPermission(uriLocalWA, 1) != 0 || TextUtils.isEmpty(DocumentHelper.queryForString(contextLocal, uriLocalWA, "mime_type"))) {
                            DownloadConfig.whatsAppAccess = false;
                            uriStringWA = uriStringW;
                            break;
                        }
                        break;
                }
            }
            // uriStringW carries the second package's URI into the final check. It gets the saved
            // value when that value passes, or when the test is skipped because the package is
            // absent or nothing was saved, and it stays cleared when the test fails.
            if (DownloadConfig.businessInstalled && !uriStringW4B.isEmpty()) {
                DocumentInfo documentInfo = DocumentHelper.fromUri(this, Uri.parse(uriStringW4B));
                Uri uriLocal4B = documentInfo.uri;
                Context contextLocal2 = documentInfo.context;
                switch (documentInfo.type) {
                    case 0:
                        if (contextLocal2.checkCallingOrSelfUriPermission(uriLocal4B, 1) != 0 || TextUtils.isEmpty(DocumentHelper.queryForString(contextLocal2, uriLocal4B, "mime_type"))) {
                            DownloadConfig.businessAccess = false;
                            break;
                        }
                        uriStringW = uriStringW4B;
                        break;
                    default:
                        if (contextLocal2.checkCallingOrSelfUriPermission(uriLocal4B, 1) != 0 || TextUtils.isEmpty(DocumentHelper.queryForString(contextLocal2, uriLocal4B, "mime_type"))) {
                            DownloadConfig.businessAccess = false;
                            break;
                        }
                        uriStringW = uriStringW4B;
                        break;
                }
            } else {
                uriStringW = uriStringW4B;
            }
            // If the first package is installed but lacks a valid folder, only its request is
            // shown and the second package waits for a later call. For example, with both
            // installed, the first valid and the second unreadable, whatsAppAccess becomes true
            // and requestFolderAccess(2) runs.
            if (DownloadConfig.whatsAppInstalled) {
                if (!uriStringWA.contains(".Statuses")) {
                    requestFolderAccess(1);
                } else {
                    DownloadConfig.whatsAppAccess = true;
                    if (DownloadConfig.businessInstalled) {
                        if (!uriStringW.contains(".Statuses")) {
                            requestFolderAccess(2);
                        } else {
                            DownloadConfig.businessAccess = true;
                        }
                    }
                }
            } else if (DownloadConfig.businessInstalled) {
                if (!uriStringW.contains(".Statuses")) {
                    requestFolderAccess(2);
                } else {
                    DownloadConfig.businessAccess = true;
                }
            }
        }
    }

}
