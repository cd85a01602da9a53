/*
 * Serves as one adapter object for many unrelated callback and supplier interfaces, and picks its
 * behaviour from the kind code and from the object held in target. Each method that uses target
 * casts it to the one type it needs, such as a session manager, signal generator, node processor,
 * log holder, JSON config, fragment or sheet activity. When target holds another type, those
 * methods fail with a ClassCastException. loadMap, saveMedia and showActionDialog also switch on
 * kind. recordEvent writes the last event URI and time that hasRecentData and isExpired read
 * later, and saveMedia copies a status file into the public Downloads area, through MediaStore or
 * a direct file copy depending on the Android version.
 */
package app.statussaver;

import callbacks.ResultCallback;

import app.text.PathUtils;
import helpers.WorkerThread;

import providers.ContextHolder;
import providers.ContextSupplier;
import providers.Provider;

import insets.InsetsCompat;
import insets.InsetsListener;

import metrics.LogSink;
import metrics.LogHolder;
import metrics.LogLevelMap;
import metrics.SessionStore;
import metrics.SessionManager;
import metrics.ConfigKeys;
import metrics.Storage;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.gms.internal.ads.R7;
import com.google.android.gms.internal.ads.W7;
import com.google.android.gms.internal.ads.vC;
import com.google.android.gms.internal.ads.xo;
import com.google.android.gms.internal.measurement.S1_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import app.fragments.StatusesFragment;
import app.fragments.ShareActionCallback;
import app.fragments.SavedFragment;
import app.fragments.SelectionCallback;

import errors.ErrorReporter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.lang.ref.SoftReference;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import signals.SignalGenerator;

import sync.NodeProcessor;
import sync.PathKey;
import sync.Processor;
import sync.Sink;
import sync.Node;

import collection.ArrayBackedMap;

import paths.RelPath;
import paths.Entry;

import app.notice.ViewHelper;

import encoding.JsonConfig;
import encoding.JsonWriter;

import androidx.core.content.ContextCompat;

import app.model.MediaItem;

import androidx.fragment.app.FragmentActivity;

import app.download.MediaScanListener;

import app.analytics.Analytics;

import common.ConfigCollector;
import org.greenrobot.eventbus.EventBus;

import app.actions.ShareOptionsDialogFragment;

import app.tasks.UriTask;

import connector.AnalyticsBase;

import origins.EventListener;
import origins.OriginFilter;

import sheets.EdgeCallback;
import sheets.SheetActivity;

import enums.KindResolver;

import jobs.ConfigValue;
import jobs.Flag;
import jobs.Store;

import time.Clock;

import priorities.Priority;

import builders.ConfigValueBuilder;

import adevents.AdEvents;

import adconfig.AdsSdk;

import adclient.AdLogger;

/**
 * One class backs all these interfaces, so the meaning of a call depends on how the instance was
 * constructed, not on the interface it was reached through.
 */
public final class ActionHandler implements factories.Supplier, adclient.StartListener, vC, ResultCallback, Provider,
        InsetsListener, futures.WebViewListener, Processor, listeners.AutoEventListener {
    /**
     * Fixed at construction. The switches in loadMap, saveMedia and showActionDialog test for 5
     * and 21, and any other value takes their default branch.
     */
    public final int kind;
    /**
     * Public and not final. Every use casts it again at the point of use, so its runtime type must
     * match the methods that will be called on this instance.
     */
    public Object target;

    /**
     * Any kind other than 23 gets a fresh main-looper Handler as target.
     */
    public ActionHandler(int kind) {
        this.kind = kind;
        if (kind != 23) {
            // A Handler on the main looper runs posted work on the UI thread.
            this.target = new Handler(Looper.getMainLooper());
            return;
        }
        // kind 23 holds a softly referenced three-slot string cache
        String[] slots = new String[3];
        this.target = new SoftReference<>(slots);
    }

    /**
     * Stores kind and target as given. Nothing checks that target has the type the later calls
     * will cast it to.
     */
    public ActionHandler(int kind, Object target) {
        super();
        this.kind = kind;
        this.target = target;
    }

    /**
     * This leaves target null and fixes the swipe settings: start alpha distance 0.1, end alpha
     * distance 0.6 (each clamped into 0..1) and swipe direction 0.
     */
    public ActionHandler(SwipeDismissBehavior swipeDismissBehavior) {
        super();
        // 12 matches none of the switch cases in this class, so switched methods take their
        // default branches for this instance.
        this.kind = 12;
        swipeDismissBehavior.setStartAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.1f), 1.0f));
        swipeDismissBehavior.setEndAlphaSwipeDistance(Math.min(Math.max(0.0f, 0.6f), 1.0f));
        swipeDismissBehavior.setSwipeDirection(0);
    }

    /**
     * Returns true only when the stored timestamp is positive. recordEvent is the method here that
     * sets it, to the current time in milliseconds.
     */
    public final boolean hasRecentData() {
        Storage storage = ((SessionManager) target).storage;
        // Every storage access in this class calls checkInitialized first, before reading or
        // writing.
        SessionManager.checkInitialized(storage);
        return storage.lastTimestamp.get() > 0L;
    }

    /**
     * Without recent data this reports false. Example: with a timeout of 1,800,000 ms, a last
     * timestamp of 1,000,000 and a current time of 2,900,000, the gap is 1,900,000, which is
     * greater, so it is expired. A gap exactly equal to the timeout is not expired.
     */
    public final boolean isExpired() {
        if (!hasRecentData()) {
            return false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        Storage storage = ((SessionManager) target).storage;
        SessionManager.checkInitialized(storage);
        return currentTimeMillis - storage.lastTimestamp.get() > ((SessionManager) target).config.getLong(null, ConfigKeys.SESSION_TIMEOUT);
    }

    @Override
    public final void logAutoEvent(Bundle bundle) {
        AnalyticsBase analytics = (AnalyticsBase) target;
        if (!OriginFilter.RESERVED_ORIGINS.contains("clx") && OriginFilter.isValid(bundle)) {
            bundle.putLong("_r", 1L);
            l0_2 client = (l0_2) analytics.sdk.client;
            client.f(new v0_2(client, "clx", "_ae", bundle, true));
        }
    }

    @Override
    public final void onInitFailure(Throwable error) {
        ErrorReporter.instance.tracker.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", error);
        AdEvents.log(((SignalGenerator) target).eventLogger, "sgf", new Pair<>("sgf_reason", error.getMessage()), new Pair<>("se", "query_g"), new Pair<>("ad_format", "BANNER"), new Pair<>("rtype", Integer.toString(6)), new Pair<>("scar", "true"), new Pair<>("sgi_rn", Integer.toString(((SignalGenerator) target).retryCount.get())));
        AdLogger.error("Failed to initialize webview for loading SDKCore. ", error);
        AdsSdk sdk = AdsSdk.instance;
        // getAndIncrement runs only when flag I8 is on and initialization has not succeeded, and
        // it compares the old count. With a J8 limit of 2, failures at counts 0 and 1 retry, and
        // the third failure sees 2 and stops.
        if (((Boolean) sdk.flags.get(W7.I8)).booleanValue() && !((SignalGenerator) target).initialized.get() && ((SignalGenerator) target).retryCount.getAndIncrement() < ((Integer) sdk.flags.get(W7.J8)).intValue()) {
            ((SignalGenerator) target).retryInitialization();
        }
    }

    @Override
    public final void onWebViewReady(Object result) {
        AdLogger.info("Initialized webview successfully for SDKCore.");
        R7 flag = W7.I8;
        if ((Boolean) AdsSdk.instance.flags.get(flag)) {
            xo eventLogger = ((SignalGenerator) target).eventLogger;
            Pair[] pairArr = new Pair[5];
            pairArr[0] = new Pair<>("se", "query_g");
            pairArr[1] = new Pair<>("ad_format", "BANNER");
            pairArr[2] = new Pair<>("rtype", Integer.toString(6));
            pairArr[3] = new Pair<>("scar", "true");
            SignalGenerator generator = (SignalGenerator) target;
            pairArr[4] = new Pair<>("sgi_rn", Integer.toString(generator.retryCount.get()));
            AdEvents.log(eventLogger, "sgs", pairArr);
            ((SignalGenerator) target).initialized.set(true);
        }
    }

    @Override
    public final Object processNodes(PathKey pathKey, Object obj, Object obj2) {
        Node node = (Node) obj;
        if (pathKey.isEmpty() || !node.hasPrimary()) {
            for (Entry entry : (ArrayList<Entry>) node.entries()) {
                RelPath relPath = entry.path;
                Sink sink = ((NodeProcessor) target).sink;
                RelPath relKey = NodeProcessor.keyFor(relPath);
                ((NodeProcessor) target).lookup(relPath);
                sink.add(relKey);
            }
        } else {
            RelPath relPath2 = node.primary().path;
            Sink sink2 = ((NodeProcessor) target).sink;
            RelPath relKey2 = NodeProcessor.keyFor(relPath2);
            ((NodeProcessor) target).lookup(relPath2);
            sink2.add(relKey2);
        }
        return null;
    }

    /**
     * Picks one of the holder's log sinks by level and by the service or internal flags, then
     * writes the message with up to three arguments from the list.
     */
    public final void logAny(int level, String message, List<? extends Object> list, boolean isService, boolean isInternal) {
        LogSink log;
        // level becomes an index through KindResolver.ordinal and is looked up in
        // LogLevelMap.levelCases. Case 1 is debug, 2 an error sink, 3 a warning sink and 4
        // verbose, and anything else goes to info. For 2 and 3, isService is checked before
        // isInternal.
        switch (LogLevelMap.levelCases[KindResolver.ordinal(level)]) {
            case 1:
                log = ((LogHolder) this.target).log().debug;
                break;
            case 2:
                if (isService) {
                    log = ((LogHolder) this.target).log().serviceError;
                    break;
                } else if (isInternal) {
                    log = ((LogHolder) this.target).log().internalError;
                    break;
                } else {
                    log = ((LogHolder) this.target).log().error;
                    break;
                }
            case 3:
                if (isService) {
                    log = ((LogHolder) this.target).log().serviceWarning;
                    break;
                } else if (isInternal) {
                    log = ((LogHolder) this.target).log().internalWarning;
                    break;
                } else {
                    log = ((LogHolder) this.target).log().warning;
                    break;
                }
            case 4:
                log = ((LogHolder) this.target).log().verbose;
                break;
            default:
                log = ((LogHolder) this.target).log().info;
                break;
        }
        // Argument order depends on the count. One argument writes (arg0, message), two write
        // (arg0, arg1, message) and three write (message, arg0, arg1, arg2). An empty list, or
        // four or more arguments, writes the message alone and drops the list.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    log.write(message);
                    return;
                } else {
                    log.write(message, list.get(0), list.get(1), list.get(2));
                    return;
                }
            }
            log.write(list.get(0), list.get(1), message);
            return;
        }
        log.write(list.get(0), message);
    }

    /**
     * Encodes an event name and its bundle as a URI and stores it with the current time, which
     * hasRecentData and isExpired then read.
     */
    public final void recordEvent(String str, Bundle bundle) {
        SessionManager sessionManager = (SessionManager) this.target;
        SessionStore sessionStore = sessionManager.sessions;
        SessionManager.checkActive(sessionStore);
        // The active and thread checks run before the disabled check, so they apply even when
        // nothing will be recorded.
        sessionStore.verifyThread();
        if (sessionManager.isDisabled()) {
            return;
        }
        Uri build = null;
        // An empty bundle leaves build null, and the check below then returns without touching
        // storage.
        if (bundle.isEmpty()) {
            build = null;
        } else {
            // A null or empty name becomes "auto". For example, name "open" with bundle {a: "1"}
            // builds the URI "open?a=1".
            if (str == null || str.isEmpty()) {
                str = "auto";
            }
            Uri.Builder builder = new Uri.Builder();
            builder.path(str);
            for (String key : bundle.keySet()) {
                builder.appendQueryParameter(key, bundle.getString(key));
            }
            build = builder.build();
        }
        if (TextUtils.isEmpty(build != null ? build.toString() : null)) {
            return;
        }
        Storage storage = ((SessionManager) this.target).storage;
        SessionManager.checkInitialized(storage);
        storage.lastUri.set(build != null ? build.toString() : null);
        Storage storage2 = ((SessionManager) this.target).storage;
        SessionManager.checkInitialized(storage2);
        // The URI is stored before the timestamp, so a positive timestamp sits alongside the URI
        // written by the same call.
        storage2.lastTimestamp.set(System.currentTimeMillis());
    }

    /**
     * Adds the listener once. A listener equal to one already held in the first slot of a stored
     * pair is logged and ignored.
     */
    public final void registerListener(EventListener listener) {
        l0_2 client = (l0_2) target;
        ArrayList listeners = client.e;
        j0_2 stub;
        // The duplicate scan and the add share one lock on the list, so concurrent calls cannot
        // both add an equal listener.
        synchronized (listeners) {
            for (int i = 0; i < client.e.size(); i++) {
                if (listener.equals(((Pair) client.e.get(i)).first)) {
                    Log.w(client.a, "OnEventListener already registered.");
                    return;
                }
            }
            stub = new j0_2(listener);
            client.e.add(new Pair(listener, stub));
        }
        // Direct registration is tried only when i is set. If i is null, or if registering throws
        // one of the caught exceptions, an m0_2 task is passed to f instead.
        if (client.i != null) {
            try {
                client.i.registerOnMeasurementEventListener(stub);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w(client.a, "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        client.f(new m0_2(client, stub, 2));
    }

    @Override
    public final Object loadMap() {
        switch (this.kind) {
            case 5:
                Application application = (Application) ((ContextSupplier) target).loadMap();
                return new ContextHolder(application);
            default:
                S1_2 providerQuery = (S1_2) target;
                String[] projection = S1_2.R;
                Cursor cursor = providerQuery.a.query(providerQuery.b, projection, null, null, null);
                // A null cursor or a cursor with zero rows gives an empty, unmodifiable map.
                if (cursor == null) {
                    return Collections.emptyMap();
                }
                try {
                    int count = cursor.getCount();
                    if (count == 0) {
                        return Collections.emptyMap();
                    }
                    // Up to 256 rows use an ArrayBackedMap sized to the row count. Larger results
                    // use a HashMap with load factor 1.0, so for example 300 rows fit into
                    // capacity 300 without a resize.
                    Map map = count <= 256 ? new ArrayBackedMap(count) : new HashMap(count, 1.0f);
                    while (cursor.moveToNext()) {
                        // For the HashMap case, a key repeated in a later row replaces the earlier
                        // value.
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                    return map;
                } finally {
                    // The cursor is closed in finally, so it is closed on the early empty return
                    // and on exceptions too.
                    cursor.close();
                }
        }
    }

    @Override
    public final boolean startWorker(String value) {
        new WorkerThread(3, value).start();
        return true;
    }

    /**
     * An IOException during encoding is discarded, and whatever text was written up to that point
     * is returned.
     */
    public final String toJsonString(Object obj) {
        StringWriter stringWriter = new StringWriter();
        try {
            writeTo(obj, stringWriter);
        } catch (IOException unused) {
        }
        return stringWriter.toString();
    }

    /**
     * A new JsonWriter is built on each call from the config's object encoders, value encoders,
     * fallback encoder and null-skipping flag. finish and flush run after add so the complete
     * output reaches the caller's writer before returning.
     */
    public final void writeTo(Object obj, Writer writer) throws IOException {
        JsonConfig jsonConfig = (JsonConfig) this.target;
        JsonWriter jsonWriter = new JsonWriter(writer, jsonConfig.objectEncoders, jsonConfig.valueEncoders, jsonConfig.fallbackEncoder, jsonConfig.ignoreNullValues);
        jsonWriter.add(obj);
        jsonWriter.finish();
        jsonWriter.output.flush();
    }

    @Override
    public final Object get() {
        Clock clock = (Clock) ((injection.Provider) target).get();
        ConfigCollector collector = new ConfigCollector(27);
        // per priority: delta and maximum allowed delay in milliseconds
        Priority defaultPriority = Priority.DEFAULT;
        ConfigValueBuilder defaultBuilder = new ConfigValueBuilder(27);
        Set defaultFlags = Collections.emptySet();
        if (defaultFlags == null) {
            throw new NullPointerException("Null flags");
        }
        defaultBuilder.flags = defaultFlags;
        defaultBuilder.delta = 30000L;
        defaultBuilder.maxDelay = 86400000L;
        ConfigValue defaultConfig = defaultBuilder.build();
        ((Map) collector.values).put(defaultPriority, defaultConfig);
        Priority highestPriority = Priority.HIGHEST;
        ConfigValueBuilder highestBuilder = new ConfigValueBuilder(27);
        Set highestFlags = Collections.emptySet();
        if (highestFlags == null) {
            throw new NullPointerException("Null flags");
        }
        highestBuilder.flags = highestFlags;
        highestBuilder.delta = 1000L;
        highestBuilder.maxDelay = 86400000L;
        ConfigValue highestConfig = highestBuilder.build();
        ((Map) collector.values).put(highestPriority, highestConfig);
        Priority veryLowPriority = Priority.VERY_LOW;
        ConfigValueBuilder veryLowBuilder = new ConfigValueBuilder(27);
        Set veryLowFlags = Collections.emptySet();
        if (veryLowFlags == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = veryLowFlags;
        veryLowBuilder.delta = 86400000L;
        veryLowBuilder.maxDelay = 86400000L;
        // VERY_LOW replaces its empty flag set with an unmodifiable set holding only DEVICE_IDLE.
        // DEFAULT and HIGHEST keep no flags.
        Flag[] idleFlags = {Flag.DEVICE_IDLE};
        Set idleOnly = Collections.unmodifiableSet(new HashSet<>(Arrays.asList(idleFlags)));
        if (idleOnly == null) {
            throw new NullPointerException("Null flags");
        }
        veryLowBuilder.flags = idleOnly;
        ConfigValue veryLowConfig = veryLowBuilder.build();
        ((Map) collector.values).put(veryLowPriority, veryLowConfig);
        // The clock is stored before its null check, and a null clock throws with the "missing
        // required property" message.
        collector.clock = clock;
        if (clock == null) {
            throw new NullPointerException("missing required property: clock");
        }
        // Three entries are put above, so this passes only when Priority has no more than three
        // constants. A new priority without an entry here makes get throw IllegalStateException.
        if (((Map) collector.values).keySet().size() < Priority.values().length) {
            throw new IllegalStateException("Not all priorities have been configured");
        }
        Map configs = (Map) collector.values;
        // The collector gets a fresh map after the filled one is taken, so the Store's map is no
        // longer referenced by the collector.
        collector.values = new HashMap<>();
        Clock configClock = (Clock) collector.clock;
        return new Store(configClock, configs);
    }

    /**
     * Kind 21 copies a saved file into the public Downloads area. Every other kind hands the
     * status at the position to a background UriTask.
     */
    public final void saveMedia(int position) {
        switch (this.kind) {
            case 21:
                SavedFragment savedFragment = (SavedFragment) this.target;
                Context context = savedFragment.requireContext();
                // From API 33 the permission check is skipped. Below that, WRITE_EXTERNAL_STORAGE
                // must be granted (0 is PERMISSION_GRANTED), or only the ASK_WRITE_PERM event is
                // posted.
                if (Build.VERSION.SDK_INT >= 33 || ContextCompat.checkSelfPermission(context, "android.permission.WRITE_EXTERNAL_STORAGE") == 0) {
                    MediaItem item = ((SavedFragment) this.target).adapter.getFileAt(position);
                    // An empty position returns quietly, before the "Saving" toast.
                    if (item == null) {
                        return;
                    }
                    Toast.makeText(((SavedFragment) this.target).requireContext(), "Saving to gallery...", Toast.LENGTH_SHORT).show();
                    String path = item.path;
                    boolean isVideo = item.isVideo;
                    if (isVideo) {
                        SavedFragment savedFragment2 = (SavedFragment) this.target;
                        try {
                            final MediaMetadataRetriever mmr = new MediaMetadataRetriever();
                            String metadataDate;
                            try {
                                mmr.setDataSource(path);
                                // Key 5 is METADATA_KEY_DATE, whose value starts with the date as
                                // yyyyMMdd. The retriever is released in finally even when
                                // setDataSource throws.
                                metadataDate = mmr.extractMetadata(5);
                            } finally {
                                mmr.release();
                            }
                            // Null, empty and that one fixed value all skip the older-date notice.
                            if (metadataDate != null && !metadataDate.isEmpty() && !metadataDate.equals("19040101T000000.000Z")) {
                                // Takes the first eight characters as yyyyMMdd and compares them
                                // with today's date in the same format. Only a different day shows
                                // the notice, with the date as dd-MMM-yy, for 5000 ms.
                                String creationDate = metadataDate.substring(0, 8);
                                DateFormat yyyyMMdd = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
                                if (!creationDate.equals(yyyyMMdd.format(new Date()))) {
                                    Date date = yyyyMMdd.parse(creationDate);
                                    if (date != null) {
                                        DateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy", Locale.getDefault());
                                        String message = "This file has older creation date, you may find this file on " + dateFormat.format(date) + " in the gallery!";
                                        ViewHelper.make(savedFragment2.binding.root, message, 5000).show();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    Context context2 = savedFragment.requireContext();
                    final FragmentActivity activity = savedFragment.requireActivity();
                    // Names look like "image_" or "video_" followed by the current milliseconds,
                    // for example image_123456.
                    StringBuilder stringBuilder = new StringBuilder(isVideo ? "video_" : "image_");
                    stringBuilder.append(System.currentTimeMillis());
                    String fileName = stringBuilder.toString();
                    File file = new File(path);
                    // Android 10+ goes through MediaStore, older versions copy into the public folder
                    if (Build.VERSION.SDK_INT >= 29) {
                        ContentResolver resolver = context2.getContentResolver();
                        ContentValues values = new ContentValues();
                        values.put("title", fileName);
                        values.put("_display_name", fileName);
                        String mimeType = "image/jpeg";
                        if (isVideo) {
                            mimeType = "video/mp4";
                        }
                        values.put("mime_type", mimeType);
                        // date_modified and date_added are in seconds, hence the division by 1000,
                        // while datetaken stays in milliseconds.
                        values.put("date_modified", Long.valueOf(System.currentTimeMillis() / 1000));
                        values.put("date_added", Long.valueOf(System.currentTimeMillis() / 1000));
                        values.put("datetaken", Long.valueOf(System.currentTimeMillis()));
                        // is_pending = 1 keeps the new entry hidden from other apps until it is
                        // reset to 0 after the copy.
                        values.put("is_pending", 1);
                        values.put("relative_path", Environment.DIRECTORY_DOWNLOADS + "/" + "Status Saver Plus");
                        // When insert returns null, nothing is copied and no toast is shown.
                        Uri uri = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
                        if (uri != null) {
                            // The source is read through this app's own FileProvider, whose
                            // authority is the package name plus ".provider".
                            Uri uri2 = FileProvider.getUriForFile(context2, context2.getPackageName() + ".provider", file);
                            try (OutputStream fos = resolver.openOutputStream(uri);
                                 InputStream input = context2.getContentResolver().openInputStream(uri2)) {
                                // When openOutputStream returns null, the copy, the pending reset
                                // and the success toast are all skipped.
                                if (fos != null) {
                                    byte[] byteArray = new byte[1024];
                                    if (input != null) {
                                        while (true) {
                                            int read = input.read(byteArray);
                                            if (read == -1) {
                                                break;
                                            }
                                            fos.write(byteArray, 0, read);
                                        }
                                    }
                                    // Closeable.close must have no effect when called a second
                                    // time, so the automatic close at the end of the
                                    // try-with-resources does no harm after these explicit closes.
                                    if (input != null) {
                                        input.close();
                                    }
                                    fos.flush();
                                    fos.close();
                                    // values is cleared so the update changes only is_pending.
                                    values.clear();
                                    values.put("is_pending", 0);
                                    resolver.update(uri, values, null, null);
                                    Toast.makeText(context2, "File saved to gallery", Toast.LENGTH_SHORT).show();
                                }
                            } catch (IOException | IllegalStateException | OutOfMemoryError e) {
                                e.printStackTrace();
                                // The half-written entry goes, and the user is told.
                                resolver.delete(uri, null, null);
                                Toast.makeText(context2, 2131952104, Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Context context3 = context2;
                        // Only this pre-Android-10 path adds a file extension, .mp4 or .jpg. The
                        // MediaStore path relies on mime_type.
                        String outputName = isVideo ? PathUtils.concat(fileName, ".mp4") : PathUtils.concat(fileName, ".jpg");
                        Uri uri = FileProvider.getUriForFile(context3, context3.getPackageName() + ".provider", file);
                        try {
                            final InputStream input = context3.getContentResolver().openInputStream(uri);
                            try {
                                if (input != null) {
                                    // mkdir creates only the last folder, so the public Downloads
                                    // folder must already exist. Its result is not checked, and a
                                    // missing folder surfaces as an IOException from the
                                    // FileOutputStream.
                                    File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver Plus");
                                    if (!directory.exists()) {
                                        directory.mkdir();
                                    }
                                    final File output = new File(directory, outputName);
                                    final Context finalContext = context3;
                                    // FileOutputStream replaces any existing file with the same
                                    // name.
                                    try (OutputStream fileOutputStream = new FileOutputStream(output)) {
                                        byte[] buffer = new byte[1024];
                                        while (true) {
                                            int read = input.read(buffer);
                                            if (read == -1) {
                                                break;
                                            }
                                            fileOutputStream.write(buffer, 0, read);
                                        }
                                        fileOutputStream.flush();
                                    } catch (IOException e) {
                                        // A copy that fails partway leaves no partial file.
                                        output.delete();
                                        throw e;
                                    }
                                    String mimeType = "image/jpeg";
                                    if (isVideo) {
                                        mimeType = "video/mp4";
                                    }
                                    // The scan is requested with the matching mime type and a
                                    // MediaScanListener built from the activity and context.
                                    if (output.exists()) {
                                        MediaScannerConnection.scanFile(finalContext, new String[]{output.getAbsolutePath()}, new String[]{mimeType}, new MediaScanListener(activity, finalContext));
                                    } else {
                                        // string resource: saving failed message
                                        Toast.makeText(finalContext, 2131952104, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    Toast.makeText(context3, 2131952104, Toast.LENGTH_SHORT).show();
                                }
                                if (input != null) {
                                    input.close();
                                }
                            } catch (Throwable error) {
                                if (input != null) {
                                    try {
                                        input.close();
                                    } catch (Throwable closeError) {
                                        error.addSuppressed(closeError);
                                    }
                                }
                                throw error;
                            }
                        } catch (IOException e2) {
                            e2.printStackTrace();
                            Toast.makeText(context3, 2131952104, Toast.LENGTH_SHORT).show();
                        }
                    }
                } else {
                    // Without the permission, no file is read or written.
                    Analytics.log("ASK_WRITE_PERM", EventBus.getDefault());
                }
                break;
            default:
                // A position without a status or a uri calls showMessageAndReload. Otherwise the task
                // runs on a new thread with selection tag 1, where showActionDialog uses 0.
                if (((StatusesFragment) target).adapter.getStatusAt(position) != null && ((StatusesFragment) target).adapter.getStatusAt(position).uri != null) {
                    Context context4 = ((StatusesFragment) target).requireContext();
                    Uri status = ((StatusesFragment) target).adapter.getStatusAt(position).uri;
                    SelectionCallback callback = new SelectionCallback(this, position, 1);
                    new Thread(new UriTask(context4, status, callback, 15)).start();
                } else {
                    StatusesFragment.showMessageAndReload((StatusesFragment) target);
                }
                break;
        }
    }

    /**
     * Kind 21 clears paused (so a share counts once the fragment pauses) before the item lookup, even when the position has no item.
     */
    public final void showActionDialog(int position) {
        switch (this.kind) {
            case 21:
                SavedFragment savedFragment = (SavedFragment) this.target;
                savedFragment.paused = false;
                MediaItem item = savedFragment.adapter.getFileAt(position);
                if (item == null) {
                    return;
                }
                // The dialog receives the fragment's adLoader. ShareActionCallback gets this
                // handler, the item and its video flag, and a dialog tag of "ActionBottomDialog".
                ShareOptionsDialogFragment newInstance = ShareOptionsDialogFragment.newInstance(((SavedFragment) this.target).adLoader, true);
                newInstance.shareCallback = new ShareActionCallback(0, this, item, item.isVideo);
                newInstance.show(((SavedFragment) this.target).getParentFragmentManager(), "ActionBottomDialog");
                break;
            default:
                // The same status lookup as the default branch of saveMedia, but with selection
                // tag 0.
                if (((StatusesFragment) target).adapter.getStatusAt(position) != null && ((StatusesFragment) target).adapter.getStatusAt(position).uri != null) {
                    Context context = ((StatusesFragment) target).requireContext();
                    Uri status = ((StatusesFragment) target).adapter.getStatusAt(position).uri;
                    SelectionCallback callback = new SelectionCallback(this, position, 0);
                    new Thread(new UriTask(context, status, callback, 15)).start();
                } else {
                    StatusesFragment.showMessageAndReload((StatusesFragment) target);
                }
                break;
        }
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insetsCompat) {
        SheetActivity sheet = (SheetActivity) target;
        EdgeCallback previous = sheet.edgeCallback;
        if (previous != null) {
            sheet.behavior.removeBottomSheetCallback(previous);
        }
        SheetActivity sheet2 = (SheetActivity) target;
        sheet2.edgeCallback = new EdgeCallback(sheet2.sheetRoot, insetsCompat);
        SheetActivity sheet3 = (SheetActivity) target;
        sheet3.edgeCallback.attach(sheet3.getWindow());
        SheetActivity sheet4 = (SheetActivity) target;
        BottomSheetBehavior behavior = sheet4.behavior;
        EdgeCallback callback = sheet4.edgeCallback;
        behavior.addBottomSheetCallback(callback);
        // The insets are returned unchanged, so they are not consumed.
        return insetsCompat;
    }
}
