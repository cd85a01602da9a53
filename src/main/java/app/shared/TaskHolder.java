/*
 * A multi-role holder whose int kind records which constructor built it and therefore how the
 * untyped fields payloadA and payloadB must be read; every method casts those fields to the types
 * it needs, so a method works only on an instance from the matching constructor. Roles include a
 * resource string lookup, a FIFO of linked nodes with a timed blocking poll, a persisted
 * installation JSON file written atomically and read back with defaults, a snapshot that prints
 * and navigates a key/value tree, bottom-sheet window-insets handling, trigger-URI registration
 * with doubling retry delay, and ordered callback maps. getInstance caches one application-wide
 * instance in a static field.
 */
package app.shared;

import C0.p_2;

import G1.M_2;

import P.H0_2;
import P.K0_2;
import P.w_2;

import Q3.B0_2;
import Q3.J_2;
import Q3.O_2;
import Q3.a0_2;
import Q3.f0_2;
import Q3.g1_2;
import Q3.n1_2;
import Q3.u_2;
import Q3.x0_2;

import B0.PathUtils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.OverScroller;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.Preconditions;

import com.google.android.gms.internal.measurement.Y1_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.x3_2;
import com.google.android.gms.internal.measurement.x_2;
import bottomsheet.BottomSheetBehavior;
import com.ortiz.touchview.TouchImageView;

import g7.A_2;

import h.T_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicReference;

import l3.q_2;

import m.E1_2;

import org.json.JSONException;
import org.json.JSONObject;

import s5.C_2;
import s5.D_2;

import z5.m_2;
import z5.s_2;

public final class TaskHolder implements p3.b_2, Q4.b_2, O_2, w_2, F4.c_2, U3.h_2, D_2, q5.d_2, v5.d_2 {

    public static TaskHolder instance;
    public final int kind;
    public Object payloadA;
    public Object payloadB;

    /**
     * Uses the (payloadB, kind, payloadA) constructor, so the first registry built here lands in
     * payloadB and the second in payloadA, with kind 0.
     */
    public static TaskHolder createDefault() {
        K1.e_2 codecRegistry = new K1.e_2(3);
        K1.e_2 typeRegistry = new K1.e_2();
        return new TaskHolder(codecRegistry, 0, typeRegistry);
    }

    // singleton holder

    public static TaskHolder getInstance(Context context) {
        // Lazy and unsynchronized: the first call builds kind 10, which keeps only the application
        // context in payloadB, then fills payloadA from it; later calls ignore their context
        // argument.
        if (instance == null) {
            instance = new TaskHolder(context, 10);
            instance.payloadA = new R3.d_2((Context) instance.payloadB, R3.d_2.i, null, z3.e_2.b);
        }
        return instance;
    }

    /**
     * Prefers the named package's resources; on NameNotFoundException it logs and falls back to
     * the caller's own resources and package name, so both fields of the result are set either
     * way.
     */
    public static a0_2 loadResources(AppCompatActivity context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            Resources remoteRes = pm.getResourcesForApplication(packageName);
            return new a0_2(remoteRes, packageName);
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("OssLicenses", "Unable to get resources for " + packageName + ", using local resources.");
            return new a0_2(context.getResources(), context.getPackageName());
        }
    }

    /**
     * Expects both payloads to be Integer-keyed TreeMaps (built by the int constructor for any
     * kind but 18), so callbacks run in ascending key order; only callbacks from payloadA can roll
     * the event back.
     */
    public void applyCallbacks(h2.h_2 scope, q_2 event) {
        x3_2 wrappedEvent = new x3_2(event);
        for (Integer key : (Set<Integer>) ((TreeMap) payloadA).keySet()) {
            // The snapshot is taken per callback, so a rollback restores the state that this
            // callback saw, keeping changes from earlier callbacks in the loop.
            com.google.android.gms.internal.measurement.c_2 snapshot = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) event.M)
                    .clone();
            n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) payloadA).get(key))
                    .a(scope, Collections.singletonList(wrappedEvent));
            int code;
            // Only a result of type g_2 yields a numeric code; any other result is treated as -1
            // and also triggers the rollback below.
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                code = Y1_2.A(result.d());
            } else {
                code = -1;
            }
            // Roll the event back to its snapshot on code 2 or a non-numeric result
            if (code == 2 || code == -1) {
                event.M = snapshot;
            }
        }
        // Callbacks in payloadB see the event after all payloadA callbacks and any rollbacks, and
        // their results never change the event.
        for (Integer key : (Set<Integer>) ((TreeMap) payloadB).keySet()) {
            n_2 result = ((com.google.android.gms.internal.measurement.o_2) ((TreeMap) payloadB).get(key))
                    .a(scope, Collections.singletonList(wrappedEvent));
            if (result instanceof com.google.android.gms.internal.measurement.g_2) {
                Y1_2.A(result.d());
            }
        }
    }

    // constructors

    public TaskHolder() {
        // Kind 29 with both payloads left null.
        this.kind = 29;
    }

    public TaskHolder(int kind) {
        this.kind = kind;
        // Kind 18 leaves both payloads null; every other kind gets two empty TreeMaps, the layout
        // applyCallbacks relies on.
        if (kind != 18) {
            this.payloadA = new TreeMap<>();
            this.payloadB = new TreeMap<>();
        }
    }

    public TaskHolder(Context context, int kind) {
        this.kind = kind;
        // Three layouts: kind 10 keeps only the application context in payloadB; kind 15 keeps the
        // context in payloadA; any other kind stores Resources in payloadA and the package owning
        // the fixed resource id in payloadB, the layout getResourceString reads.
        if (kind != 10) {
            if (kind != 15) {
                A_2.v(context);
                Resources res = context.getResources();
                payloadA = res;
                payloadB = res.getResourcePackageName(2131951686);
            } else {
                payloadA = context;
                payloadB = null;
            }
        } else {
            payloadB = context.getApplicationContext();
        }
    }

    /**
     * Argument order differs from the next constructor: here payloadB comes first. getChild uses
     * this form to put the query in payloadB and the snapshot in payloadA, as toString expects.
     */
    public TaskHolder(Object payloadB, int kind, Object payloadA) {
        this.kind = kind;
        this.payloadB = payloadB;
        this.payloadA = payloadA;
    }

    /**
     * withOptions uses this form, putting the new options in payloadA and carrying the current
     * payloadB over.
     */
    public TaskHolder(Object payloadA, Object payloadB, int kind) {
        this.kind = kind;
        this.payloadA = payloadA;
        this.payloadB = payloadB;
    }

    /**
     * Kind 3: the activity goes to payloadB, where fail reads it.
     */
    public TaskHolder(m.j_2 activity, AlertDialog dialog) {
        this.kind = 3;
        this.payloadB = activity;
        this.payloadA = dialog;
    }

    /**
     * Kind 28: payloadA holds what registry.b returns for this holder and contract; launchIntent
     * calls it, and payloadB stays null until launchIntent sets it.
     */
    public TaskHolder(e.c_2 registry, f.c_2 contract) {
        this.kind = 28;
        this.payloadB = null;
        this.payloadA = registry.b(new b5.d_2(12, this), contract);
    }

    /**
     * Kind 20: the AtomicReference starts empty and is read by executeAsync; a listener bound to
     * this holder is registered on the source at construction.
     */
    public TaskHolder(I5.b_2 source) {
        this.kind = 20;
        this.payloadA = source;
        this.payloadB = new AtomicReference();
        b5.d_2 listener = new b5.d_2(4, this);
        ((Y4.q_2) source).a(listener);
    }

    /**
     * Kind 24: payloadA takes the handle's b field and payloadB the value handle.b returns for
     * "EventRaiser".
     */
    public TaskHolder(s5.d_2 handle) {
        this.kind = 24;
        payloadA = handle.b;
        payloadB = handle.b("EventRaiser");
    }

    /**
     * Kind 26: payloadA stays null until getInstallationFile fills it lazily.
     */
    public TaskHolder(R4.h_2 store) {
        this.kind = 26;
        payloadB = store;
    }

    public TaskHolder(TouchImageView view, Context context) {
        this.kind = 27;
        payloadB = view;
        payloadA = new OverScroller(context);
    }

    /**
     * Kind 11: the getClass calls throw NullPointerException on a null argument before anything is
     * stored; the checkArgument condition always holds.
     */
    public TaskHolder(d4.e_2 left, d4.e_2 right) {
        this.kind = 11;
        left.getClass();
        right.getClass();
        Preconditions.checkArgument(0.0F <= 0.0F);
        payloadA = left;
        payloadB = right;
    }

    // overrides

    @Override
    public Object get() {
        // payloadA supplies the context, and a null one is rejected with an exception rather than
        // passed on; payloadB is a provider whose get value is cast for the result.
        Context appContext = ((E4.f_2) payloadA).a.b;
        if (appContext == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        Object value = ((F4.c_2) payloadB).get();
        return new E4.k_2(appContext, (E4.l_2) value);
    }

    @Override
    public void registerTrigger(Object result) {
        ((x0_2) payloadB).w();
        if (((x0_2) payloadB).r().H(null, u_2.H0)) {
            SparseArray uriToSource = ((x0_2) payloadB).t().H();
            uriToSource.put(((g1_2) payloadA).c, ((g1_2) payloadA).b);
            ((x0_2) payloadB).t().A(uriToSource);

            ((x0_2) payloadB).R = false;
            ((x0_2) payloadB).S = 1;
            ((x0_2) payloadB).i().V.b(((g1_2) payloadA).a, "Successfully registered trigger URI");
            ((x0_2) payloadB).c0();
        } else {
            ((x0_2) payloadB).R = false;
            ((x0_2) payloadB).c0();
            ((x0_2) payloadB).i().V.b(((g1_2) payloadA).a, "registerTriggerAsync ran. uri");
        }
    }

    @Override
    public void addListener(v5.b_2 listener, C_2 iterator) {
        // The listener and iterator are wrapped together and handed to the source held in payloadA
        // (kind 20).
        I5.b_2 rtdb = (I5.b_2) payloadA;
        p_2 task = new p_2(listener, iterator, 2);
        ((Y4.q_2) rtdb).a(task);
    }

    @Override
    public void executeAsync(s5.l_2 tuple) {
        // The value held in the AtomicReference is passed to PathUtils.t before the command is run
        // on the tuple's executor.
        PathUtils.t(((AtomicReference) payloadB).get());
        Executor executor = (ScheduledExecutorService) tuple.b;
        q5.d_2 command = (q5.d_2) tuple.c;
        executor.execute(new s5.c_2(command, null, 0));
    }

    @Override
    public Object apply(final s5.g_2 path, final Object value, final Object accumulator) {
        // Kind 22: payloadA is another visitor; a true value returns the accumulator unchanged, a
        // false one delegates with a null value.
        switch (kind) {
            case 22:
                Boolean isLeaf = (Boolean) value;
                return isLeaf ? accumulator : ((v5.d_2) payloadA).apply(path, null, accumulator);
        }

        // Other kinds: payloadA is a List collecting one (path, value) entry per call; the
        // accumulator is ignored and null returned.
        Void unused = (Void) accumulator;
        ((List) payloadA).add(
                new AbstractMap.SimpleImmutableEntry<>(path, value)
        );
        return null;
    }

    @Override
    public void onRegistrationFailed(Throwable error) {
        ((x0_2) payloadB).w();
        ((x0_2) payloadB).R = false;

        // If the check fails, R is cleared and the failure is only logged; otherwise payloadA is
        // queued again for a later attempt.
        if (!((x0_2) payloadB).r().H(null, u_2.H0)) {
            ((x0_2) payloadB).c0();
            ((x0_2) payloadB).i().O.b(error, "registerTriggerAsync failed with throwable");
        } else {
            // Keep the uri for further attempt to register.
            ((x0_2) payloadB).X().add((g1_2) payloadA);

            // Delays double from S=1: retries wait 1, 2, 4, 8, 16, 32 and 64 seconds; after the
            // 64-second one S becomes 128, so the next failure resets S to 1 and only logs,
            // scheduling nothing.
            if (((x0_2) payloadB).S > 64) {
                ((x0_2) payloadB).S = 1;
                ((x0_2) payloadB).i().R.a(J_2.A(((x0_2) payloadB).x().G()), J_2.A(error.toString()),
                        "registerTriggerAsync failed. May try later. App ID, throwable");
            } else {
                ((x0_2) payloadB).i().R.d("registerTriggerAsync failed. App ID, delay in seconds, throwable",
                        J_2.A(((x0_2) payloadB).x().G()),
                        J_2.A(String.valueOf(((x0_2) payloadB).S)), J_2.A(error.toString()));

                int backoff = ((x0_2) payloadB).S;
                // The retry runner is created once and reused for every later delay.
                if (((x0_2) payloadB).T == null) {
                    ((x0_2) payloadB).T = new B0_2(((x0_2) payloadB), (f0_2) ((x0_2) payloadB).a, 0);
                }
                ((x0_2) payloadB).T.b(backoff * 1000);
                ((x0_2) payloadB).S <<= 1;
            }
        }
    }

    /**
     * Only status, throwable and data are forwarded, with true; name and map are ignored.
     */
    @Override
    public void onNetworkResult(String name, int status, Throwable throwable, byte[] data,
                                Map map) {
        ((n1_2) payloadB).A(true, status, throwable, data);
    }

    /**
     * Success path for payloadA; onError feeds the same object an Exception wrapping the message.
     */
    @Override
    public void notifyResult(String value) {
        ((U3.j_2) payloadA).b(value);
    }

    @Override
    public K0_2 onApplyWindowInsets(View v, K0_2 insets) {
        // payloadA is the listener holding the bottom sheet in c and a flag in b; payloadB is the
        // padding captured before any insets were applied.
        T_2 marginLayoutListener = (T_2) payloadA;
        M_2 initialPadding = (M_2) payloadB;

        // Padding is rebuilt from these saved values on every call, so repeated inset dispatches
        // do not add up: saved left 16 with inset 24 gives 40 each time, not 64 on the second
        // pass.
        int leftPadding = initialPadding.a;
        int rightPadding = initialPadding.c;
        int bottomPadding = initialPadding.d;

        marginLayoutListener.getClass();

        H0_2 insetsImpl = insets.a;
        H.c_2 systemInsets = insetsImpl.f(7);
        H.c_2 gestureInsets = insetsImpl.f(32);

        ((BottomSheetBehavior) marginLayoutListener.c).w = systemInsets.b;
        boolean isRtl = A_2.n0(v);
        int systemBottomPadding = v.getPaddingBottom();
        int systemLeftPadding = v.getPaddingLeft();
        int systemRightPadding = v.getPaddingRight();
        // With flag o the bottom padding becomes saved bottom plus the inset from insets.a(),
        // which is also stored in v.
        if (((BottomSheetBehavior) marginLayoutListener.c).o) {
            ((BottomSheetBehavior) marginLayoutListener.c).v = insets.a();
            systemBottomPadding = bottomPadding + ((BottomSheetBehavior) marginLayoutListener.c).v;
        }
        if (((BottomSheetBehavior) marginLayoutListener.c).p) {
            // Under right-to-left layout the saved right padding is the base for the left side,
            // and the saved left padding is the base for the right side.
            systemLeftPadding = isRtl ? rightPadding : leftPadding;
            systemLeftPadding += systemInsets.a;
        }
        if (((BottomSheetBehavior) marginLayoutListener.c).q) {
            systemRightPadding = !isRtl ? rightPadding : leftPadding;
            systemRightPadding += systemInsets.c;
        }
        boolean marginsChanged = false;
        ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        if (((BottomSheetBehavior) marginLayoutListener.c).s && mlp.leftMargin != systemInsets.a) {
            mlp.leftMargin = systemInsets.a;
            marginsChanged = true;
        }
        if (((BottomSheetBehavior) marginLayoutListener.c).t && mlp.rightMargin != systemInsets.c) {
            mlp.rightMargin = systemInsets.c;
            marginsChanged = true;
        }
        // A top-margin change sets the layout params itself; the else branch covers left or right
        // changes alone, so setLayoutParams runs at most once per call.
        if (((BottomSheetBehavior) marginLayoutListener.c).u && mlp.topMargin != systemInsets.b) {
            mlp.topMargin = systemInsets.b;
            v.setLayoutParams(mlp);
        } else if (marginsChanged) {
            v.setLayoutParams(mlp);
        }
        v.setPadding(systemLeftPadding, v.getPaddingTop(), systemRightPadding, systemBottomPadding);
        boolean gestureInsetsEnabled = marginLayoutListener.b;
        if (gestureInsetsEnabled) {
            ((BottomSheetBehavior) marginLayoutListener.c).m = gestureInsets.d;
        }
        // P is called when bottom padding was recomputed or the second inset set was stored in m.
        if (((BottomSheetBehavior) marginLayoutListener.c).o || gestureInsetsEnabled) {
            ((BottomSheetBehavior) marginLayoutListener.c).P();
        }
        return insets;
    }

    @Override
    public void onError(String error) {
        ((U3.j_2) payloadA).a(new Exception(error));
    }

    @Override
    public String toString() {

        switch (kind) {
            // Kind 19 layout from getChild: the key comes from the query path's y() and is null
            // for an empty path; the value is payloadA's node printed by E(true).
            case 19:
                StringBuilder sb = new StringBuilder();
                sb.append("DataSnapshot { key = ");
                sb.append(
                        ((n5.c_2) payloadB).b.isEmpty() ? null :
                                ((n5.c_2) payloadB).b.y().a);
                sb.append(", value = ");
                sb.append(((m_2) payloadA).a.E(true));
                sb.append(" }");
                return sb.toString();
        }
        return super.toString();
    }

    // methods

    public TaskHolder getChild(String pathString) {
        // A root path and a deeper path are checked with different validators before the child
        // path is appended.
        n5.f_2 query = (n5.c_2) payloadB;
        s5.g_2 path = query.b;
        if (path.isEmpty()) {
            v5.k_2.b(pathString);
        } else {
            v5.k_2.a(pathString);
        }
        path = path.g(new s5.g_2(pathString));
        query = new n5.c_2(query.a, path);

        s_2 originalNode = ((m_2) payloadA).a;
        s_2 childNode = originalNode
                .B(new s5.g_2(pathString));
        // The same path string picks both the child query and the child node, so the new kind 19
        // holder pairs them; this holder is left unchanged.
        m_2 dataSnapshot = new m_2(childNode, z5.u_2.a);
        return new TaskHolder(query, 19, dataSnapshot);
    }

    public void createMarker() {
        try {
            i5.b_2 fileStore = (i5.b_2) payloadB;
            String markerName = (String) payloadA;
            fileStore.getClass();
            // createNewFile returning false for an existing marker is ignored, so creating twice
            // is harmless; an IOException is logged, not thrown.
            new File((File) fileStore.c, markerName).createNewFile();
        } catch (IOException ex) {
            Log.e("FirebaseCrashlytics", "Error creating marker: " + ((String) payloadA), ex);
        }
    }

    /**
     * payloadA is the head and payloadB the tail of a list linked through c; a tail of null with a
     * head present breaks that rule and throws.
     */
    public synchronized void enqueue(K7.i_2 node) {
        if (payloadB != null) {
            ((K7.i_2) payloadB).c = node;
            payloadB = node;
        } else {
            if (payloadA != null) {
                throw new IllegalStateException("Head present, but no tail");
            }
            payloadB = node;
            payloadA = node;
        }
        // Wakes a thread blocked in pollWithTimeout; the lock is held, so the wake happens after
        // the list is consistent.
        this.notifyAll();
    }

    @Override
    public U3.p_2 sendCachedReports(Object appSettingsData) {
        // A null settings object is logged and no cached reports are sent; both paths return
        // A_2.Q(null).
        if (appSettingsData == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            return A_2.Q(null);
        }

        e5.n_2.b(((e5.n_2) ((x_2) ((u0.e_2) payloadB).c).c));
        ((e5.n_2) ((x_2) ((u0.e_2) payloadB).c).c).m.u(null, (Executor) payloadA);
        ((e5.n_2) ((x_2) ((u0.e_2) payloadB).c).c).q.d(null);
        return A_2.Q(null);
    }

    /**
     * Kind 25 layout: payloadA holds the options from withOptions and payloadB the earlier ones;
     * each getter returns a node only when that side's b flag is set, else null.
     */
    public s_2 getLeftNode() {
        return ((w5.a_2) payloadA).b ? ((w5.a_2) payloadA).a.a : null;
    }

    public s_2 getRightNode() {
        return ((w5.a_2) payloadB).b ? ((w5.a_2) payloadB).a.a : null;
    }

    /**
     * The path is built once under the lock with a second null check, then cached in payloadA;
     * app.b() runs before the app's fields are read.
     */
    public File getInstallationFile() {
        if (payloadA == null) {
            synchronized (this) {
                if (payloadA == null) {
                    R4.h_2 app = (R4.h_2) payloadB;
                    app.b();
                    payloadA = new File(app.a.getFilesDir(),
                            "PersistedInstallation." +
                                    app.e() + ".json");
                }
            }
        }
        return (File) payloadA;
    }

    public String getResourceString(String name) {
        Resources res = (Resources) payloadA;
        String pkg = (String) payloadB;
        // getIdentifier returns 0 for an unknown name, which becomes null here instead of an
        // exception from getString.
        int id = res.getIdentifier(name, "string", pkg);
        if (id == 0) {
            return null;
        }
        return res.getString(id);
    }

    public void saveInstallation(K5.a_2 entry) {
        JSONObject json = new JSONObject();

        try {
            json.put("Fid", entry.a);
            // Status is stored as an enum ordinal, so reordering the constants of that enum
            // changes how files already written are read back.
            json.put("Status", entry.b.ordinal());
            json.put("AuthToken", entry.c);
            json.put("RefreshToken", entry.d);
            json.put("TokenCreationEpochInSecs", entry.f);
            json.put("ExpiresInSecs", entry.e);
            json.put("FisError", entry.g);

            R4.h_2 app = (R4.h_2) payloadB;
            app.b();
            // The JSON goes to a temp file in the same directory and is then renamed over the
            // target, so a reader never sees a half-written file. JSON and IO failures are
            // ignored, the temp file is removed, and the previous file stays.
            File temp = File.createTempFile("PersistedInstallation", "tmp",
                    app.a.getFilesDir());
            try (FileOutputStream out = new FileOutputStream(temp)) {
                out.write(json.toString().getBytes("UTF-8"));
            } catch (IOException e) {
                // The partial temp file is removed before the error propagates to the outer catch.
                temp.delete();
                throw e;
            }

            File installation = getInstallationFile();
            // If the rename fails the temp file is deleted and the previously saved file stays in
            // place.
            if (!temp.renameTo(installation)) {
                temp.delete();
                throw new IOException("unable to rename the tmpfile to PersistedInstallation");
            }
        } catch (JSONException e) {
        } catch (IOException e) {
        }
    }

    public synchronized K7.i_2 poll() {
        K7.i_2 head = (K7.i_2) payloadA;
        if (head != null) {
            // When the last node leaves, the tail is cleared too, so the next enqueue starts a
            // fresh list instead of linking to a removed node.
            if ((payloadA = head.c) == null) {
                payloadB = null;
            }
        }
        return head;
    }

    public synchronized K7.i_2 pollWithTimeout() throws InterruptedException {
        if (payloadA == null) {
            // Waits at most one second and only once; wait releases the lock so enqueue can run,
            // and the result is null if nothing arrived by then.
            wait(1000);
        }
        return poll();
    }

    public K5.a_2 readInstallation() {
        JSONObject json;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buf = new byte[16384];
        try (FileInputStream fis = new FileInputStream(getInstallationFile())) {
            int read;
            // Reads 16 KB chunks until read returns -1, so files of any size are gathered whole.
            while ((read = fis.read(buf, 0, buf.length)) >= 0) {
                baos.write(buf, 0, read);
            }
            json = new JSONObject(baos.toString());
        } catch (IOException | JSONException e) {
            // A missing or unparsable file yields an empty object, so every field falls back to
            // the defaults below: null strings, status 0 and times 0.
            json = new JSONObject();
        }
        String fid = json.optString("Fid", null);
        int status = json.optInt("Status", 0);
        String token = json.optString("AuthToken", null);
        String refreshToken = json.optString("RefreshToken", null);
        long creationTime = json.optLong("TokenCreationEpochInSecs", 0L);
        long expiryTime = json.optLong("ExpiresInSecs", 0L);
        String fisError = json.optString("FisError", null);
        E1_2 builder = new E1_2(15);
        // Builder defaults are set first and then overwritten by the stored values; the stored
        // status replaces ATTEMPT_MIGRATION, and an ordinal outside the enum's range throws
        // ArrayIndexOutOfBoundsException.
        builder.P = 0L;
        builder.o(K5.c_2.ATTEMPT_MIGRATION);
        builder.O = 0L;
        builder.b = fid;
        builder.o(K5.c_2.values()[status]);
        builder.M = token;
        builder.N = refreshToken;
        builder.P = creationTime;
        builder.O = expiryTime;
        builder.Q = fisError;
        return builder.j();
    }

    public TaskHolder withOptions(m_2 root, boolean log, boolean trim) {
        w5.a_2 opts = new w5.a_2(root, log, trim);
        // The new options become payloadA while the current payloadB carries over, giving the
        // layout getLeftNode and getRightNode read.
        return new TaskHolder(opts, (w5.a_2) payloadB, 25);
    }

    public void launchIntent(Intent intent, g6.e_2 client) {
        // The client is stored before launching, so it is in place by the time the launcher in
        // payloadA acts on the intent.
        payloadB = client;
        ((e.d_2) payloadA).a(intent);
    }

    public void fail() {
        ((A3.n_2) ((m.j_2) payloadB).c).getClass();
        // Always ends in a NullPointerException, since throw null throws one; the line above also
        // fails that way if payloadB or its c is null.
        throw null;
    }
}
