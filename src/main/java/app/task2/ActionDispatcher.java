/*
 * Bundles a target, an int kind and a payload, and serves as whichever of many callback interfaces
 * its creator needs. Each callback casts target and payload to the types it expects, so the pair
 * passed to the constructor must match the callback that will fire. Where one interface method
 * carries several behaviors, kind picks the branch: a() handles 16 or a default, c() handles 13 or
 * a default, d() handles 1 to 6, 8 to 11 or a default, and onDialogResult handles 22, 23, 24 or a
 * default. The other callbacks ignore kind and do one thing each.
 */
package app.task2;

import N4.n0_2;

import android.animation.Animator;
import android.content.Context;
import android.view.View;
import android.graphics.Point;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.preference.Preference;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.internal.ads.qc;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SettingsActivity.SettingsFragment;

import ads.NativeAdLoader;
import app.download.DownloadConfig;
import core.DownloadListener;
import app.binding.DialogView;
import app.actions.DialogDismissListener;
import app.fragments.ActionRunnable;
import app.fragments.DownloadFragment;
import app.fragments.FetchVideoTask;
import app.fragments.ThreadsFragment;
import app.fragments.ProfilePicFetcher;
import app.fragments.TweetFragment;
import app.events.Event;
import app.task2.k0_2;
import app.task2.z_2;
import files.FileUtils;

import java.io.File;
import java.util.Arrays;
import java.util.Date;
import java.util.Map;
import java.util.Set;
import org.greenrobot.eventbus.EventBus;

public final class ActionDispatcher implements
        K.e_2,
        y0.l_2,
        y0.m_2,
        L0.n_2,
        Y2.b_2,
        I5.a_2,
        w1.m_2,
        NativeAd.OnNativeAdLoadedListener,
        DownloadListener,
        z6.a_2 {

    /**
     * Selects the branch in a(), c(), d() and onDialogResult; any value without its own case falls
     * to that method's default branch, which then casts target and payload to the default's types
     * and throws ClassCastException if they differ.
     */
    public final int kind;
    /**
     * Target and payload are cast with no type check, to different types per callback: for example
     * a W2.i_2 in a(), an Animator in e() and a NativeAdLoader in h().
     */
    public final Object target;
    public final Object payload;

    public ActionDispatcher(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object a() {
        int kind = this.kind;
        Object payload = this.payload;
        // The target is cast before the switch, so every kind that reaches a() must carry a
        // W2.i_2.
        W2.i_2 holder = (W2.i_2) this.target;

        switch (kind) {
            case 16: {
                Iterable ids = (Iterable) payload;
                X2.k_2 eventDatabase = (X2.k_2) holder.c;
                eventDatabase.getClass();
                // With no ids no statement is built or run; otherwise the ids are rendered by
                // X2.k_2.y, appended after IN, and the statement is compiled and executed on the
                // handle returned by a().
                if (ids.iterator().hasNext()) {
                    String sql = "DELETE FROM events WHERE _id in " + X2.k_2.y(ids);
                    eventDatabase.a().compileStatement(sql).execute();
                }
                return null;
            }
            default: {
                // Records every entry of the map as an invalid payload with its count
                Map payloadMap = (Map) payload;
                holder.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) payloadMap.entrySet()) {
                    // The Integer value is widened to long, and a null value would throw on
                    // unboxing; each entry is written separately through holder.i, unlike the
                    // delete branch, which uses holder.c.
                    long count = ((Integer) entry.getValue()).intValue();
                    U2.c_2 status = U2.c_2.INVALID_PAYLOD;
                    String payloadStr = (String) entry.getKey();
                    X2.k_2 eventDatabase = (X2.k_2) holder.i;
                    eventDatabase.getClass();
                    eventDatabase.j(new D0.l_2(count, payloadStr, status));
                }
                return null;
            }
        }
    }

    @Override
    public final Object apply(Object argB1) {
        // Sets value under key on whatever c() returns for the argument, then wraps that same
        // object, with 1, in a new E6.b_2.
        e0.f_2 key = (e0.f_2) this.target;
        String value = (String) this.payload;
        e0.b_2 current = ((e0.h_2) argB1).c();
        I6.d_2.q(key, "key");
        current.e(key, value);
        return new E6.b_2(1, current);
    }

    @Override
    public final void b(Object listenerObject, v0.q_2 flags) {
        D0.x_2 collector = (D0.x_2) this.target;
        v0.W_2 player = (v0.W_2) this.payload;
        D0.c_2 listener = (D0.c_2) listenerObject;
        // Pairs the flags with collector.N in one K7.h_2, so the listener gets the player and both
        // values in a single d() call; the listener must be a D0.B_2 or the cast fails.
        K7.h_2 events = new K7.h_2(flags, collector.N);
        ((D0.B_2) listener).d(player, events);
    }

    @Override
    public final n0_2 c(int index, v0.b0_2 layout, int[] widthMeasureSpec) {
        int kind = this.kind;
        Object payload = this.payload;
        Object base = this.target;

        switch (kind) {
            case 13: {
                // Finds a size cap: among formats with positive width and height, the smallest
                // area whose sides reach at least 98% of the viewport-fitted target. If the
                // viewport is unbounded on either side or no format qualifies, the cap stays
                // Integer.MAX_VALUE and every item counts as within it.
                L0.j_2 sizing = (L0.j_2) base;
                int[] supports = (int[]) payload;
                N4.m0_2 ordering = L0.q_2.j;
                int support = supports[index];
                int viewportWidth = sizing.i;
                int viewportHeight;
                int maxArea;
                if (viewportWidth != Integer.MAX_VALUE && (viewportHeight = sizing.j) != Integer.MAX_VALUE) {
                    maxArea = Integer.MAX_VALUE;
                    for (int i = 0; i < layout.a; i++) {
                        v0.t_2 size = layout.d[i];
                        int w = size.r;
                        if (w > 0) {
                            int h = size.s;
                            if (h > 0) {
                                int ratioH;
                                int ratioW;
                                // Swap the viewport sides when orientations differ and swapping is allowed
                                if (sizing.k && (w > h) != (viewportWidth > viewportHeight)) {
                                    ratioH = viewportWidth;
                                    ratioW = viewportHeight;
                                } else {
                                    ratioW = viewportWidth;
                                    ratioH = viewportHeight;
                                }
                                // Comparing w*ratioH with h*ratioW compares aspect ratios without
                                // dividing. The side that is relatively wider is pinned to the
                                // viewport and the other side comes from y0.B_2.f. Example: a
                                // 1920x1080 viewport and a 1280x720 format both give 1382400, so
                                // the target is 1920 wide with height y0.B_2.f(1382400, 1280).
                                int scaledW = w * ratioH;
                                int scaledH = h * ratioW;
                                Point targetSize;
                                if (scaledW >= scaledH) {
                                    targetSize = new Point(ratioW, y0.B_2.f(scaledH, w));
                                } else {
                                    targetSize = new Point(y0.B_2.f(scaledW, h), ratioH);
                                }
                                int width = size.r;
                                int area = width * h;
                                // The 98% tolerance is truncated to int. For a 1920 by 1080 target
                                // a format needs at least 1881 by 1058, so 1280x720 is skipped,
                                // while 3840x2160 qualifies with area 8294400 and becomes the cap
                                // unless a smaller qualifying area comes later.
                                if (width >= (int) (targetSize.x * 0.98F) && h >= (int) (targetSize.y * 0.98F) && area < maxArea) {
                                    maxArea = area;
                                }
                            }
                        }
                    }
                } else {
                    maxArea = Integer.MAX_VALUE;
                }
                // Builds one item for each position in layout, growing the array through J7.a_2.s
                // whenever the next item would not fit; the final count and array go to N4.L_2.I.
                I3.g_2.g(4, "initialCapacity");
                Object[] items = new Object[4];
                int position = 0;
                int count = 0;
                while (position < layout.a) {
                    int pixels = layout.d[position].b();
                    // A pixel count of -1 never passes a finite cap, while with no cap every
                    // position passes.
                    boolean withinLimit = maxArea == Integer.MAX_VALUE || pixels != -1 && pixels <= maxArea;
                    // widthMeasureSpec is indexed by position, so it needs at least layout.a
                    // entries; the value from supports[index] is shared by every item.
                    L0.p_2 item = new L0.p_2(index, layout, position, sizing, widthMeasureSpec[position], support, withinLimit);
                    int required = count + 1;
                    if (items.length < required) {
                        items = Arrays.copyOf(items, J7.a_2.s(items.length, required));
                    } else if (0 != 0) {
                        items = (Object[]) items.clone();
                    }
                    int next = count + 1;
                    items[count] = item;
                    position++;
                    count = next;
                }
                return N4.L_2.I(count, items);
            }
            default: {
                L0.j_2 sizing = (L0.j_2) base;
                // Uses the same list-building loop as case 13 but applies no size cap: each L0.m_2
                // item gets the string from payload.
                String preferredValue = (String) payload;
                N4.m0_2 ordering = L0.q_2.j;
                N4.J_2 emptyList = N4.L_2.b;
                I3.g_2.g(4, "initialCapacity");
                Object[] items = new Object[4];
                int position = 0;
                int count = 0;
                while (position < layout.a) {
                    L0.m_2 item = new L0.m_2(index, layout, position, sizing, widthMeasureSpec[position], preferredValue);
                    int required = count + 1;
                    if (items.length < required) {
                        items = Arrays.copyOf(items, J7.a_2.s(items.length, required));
                    } else if (0 != 0) {
                        items = (Object[]) items.clone();
                    }
                    int next = count + 1;
                    items[count] = item;
                    position++;
                    count = next;
                }
                return N4.L_2.I(count, items);
            }
        }
    }

    @Override
    public final void d(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;

        switch (kind) {
            // Kinds 1 to 6 and 8 to 10 only cast and dereference the listener, so a null or
            // non-D0.c_2 listener throws and nothing else happens.
            case 1: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 2: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 3: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 4: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 5: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 6: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 8: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 9: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 10: {
                ((D0.c_2) listener).getClass();
                return;
            }
            case 11: {
                D0.b_2 binding = (D0.b_2) this.target;
                J0.y_2 slot = (J0.y_2) payload;
                D0.B_2 writer = (D0.B_2) (D0.c_2) listener;
                writer.getClass();

                // Nothing is recorded while binding.d is null; otherwise the token comes from
                // writer.b.c over the binding's timeline and period, and it is stored with slot.c
                // and slot.d.
                if (binding.d != null) {
                    v0.t_2 size = slot.c;
                    size.getClass();
                    J0.C_2 period = binding.d;
                    period.getClass();
                    v0.a0_2 timeline = binding.b;
                    String token = writer.b.c(timeline, period);
                    G.d_2 entry = new G.d_2(size, slot.d, token);
                    // slot.b picks the field: 0 and 2 share writer.o, 1 goes to p, 3 goes to q,
                    // and any other value drops the entry.
                    switch (slot.b) {
                        case 0:
                        case 2:
                            writer.o = entry;
                            break;
                        case 1:
                            writer.p = entry;
                            break;
                        case 3:
                            writer.q = entry;
                            break;
                    }
                }
                return;
            }
            default: {
                v0.m0_2 margins = (v0.m0_2) payload;
                D0.B_2 writer = (D0.B_2) (D0.c_2) listener;
                G.d_2 first = writer.o;

                // Only an entry in writer.o whose size has s equal to -1 is rebuilt, with the
                // builder's q and r taken from margins.a and margins.b; reason and token carry
                // over unchanged. Entries with a known s, and those in p and q, are left alone.
                if (first != null) {
                    v0.t_2 size = (v0.t_2) first.c;
                    if (size.s == -1) {
                        v0.s_2 builder = size.a();
                        builder.q = margins.a;
                        builder.r = margins.b;
                        v0.t_2 resized = new v0.t_2(builder);
                        int reason = first.b;
                        String token = (String) first.M;
                        writer.o = new G.d_2(resized, reason, token);
                    }
                }
                int width = margins.a;
                return;
            }
        }
    }

    @Override
    public final void e() {
        Animator animator = (Animator) this.target;
        k0_2 operation = (k0_2) this.payload;
        I6.d_2.q(operation, "$operation");
        // The animator is ended before logging, and the verbose level (2) is checked first, so the
        // message is only built when that tag is enabled.
        animator.end();
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.v("FragmentManager", "Animator from operation " + operation + " has been canceled.");
        }
    }

    @Override
    public final boolean f(Preference preference) {
        SettingsFragment fragment = (SettingsFragment) this.target;
        Preference cachePreference = (Preference) this.payload;
        // With no context nothing is cleared or updated, yet true is still returned, so the click
        // still counts as handled.
        Context context = fragment.getContext();
        if (context != null) {
            // Clearing and measuring are caught separately, so a failed clear is still followed by
            // a fresh size reading, and a failed reading shows a size of 0.
            try {
                FileUtils.clearDirectory(context.getCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
            }
            long size;
            try {
                size = FileUtils.getDirectorySize(context.getCacheDir());
            } catch (Exception e) {
                e.printStackTrace();
                size = 0L;
            }
            cachePreference.setSummary(fragment.getResources().getString(2131951657, FileUtils.formatSize(size)));
            Toast.makeText(context, 2131951656, Toast.LENGTH_SHORT).show();
        }
        return true;
    }

    @Override
    public final void g(I5.c_2 paint) {
        I5.a_2 first = (I5.a_2) this.target;
        I5.a_2 second = (I5.a_2) this.payload;
        // Both painters get the same paint object, first then second.
        first.g(paint);
        second.g(paint);
    }

    @Override
    public final void h(qc loadedAd) {
        NativeAdLoader loader = (NativeAdLoader) this.target;
        TemplateView templateView = (TemplateView) this.payload;
        loader.getClass();
        // The load time is stamped in milliseconds even when the new ad is then discarded.
        loader.lastLoadTime = new Date().getTime();

        // Once the loader is destroyed, the new ad only goes to a() and is never stored or shown.
        // Otherwise any previous ad goes through a() before it is replaced, then loading is
        // cleared and the new ad is shown in templateView.
        if (loader.destroyed) {
            loadedAd.a();
        } else {
            NativeAd previous = loader.nativeAd;
            if (previous != null) {
                previous.a();
            }
            loader.nativeAd = loadedAd;
            loader.loading = false;
            loader.showAd(templateView);
        }
    }

    public final void onDialogResult(int resultCode) {
        int caseIndex = this.kind;

        // In every kind, payload is the confirmed file path. Code 101 completes a save, 102 opens
        // a dialog, -1 and -2 set fixed status texts, and in three of the kinds any other code is
        // formatted into the status text.
        switch (caseIndex) {
            case 22: {
                DownloadFragment fragment = (DownloadFragment) this.target;
                String confirmedPath = (String) this.payload;
                DialogView binding = fragment.binding;

                // Results that arrive after binding is gone are dropped.
                if (binding != null) {
                    if (resultCode == 101) {
                        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                        fragment.binding.statusText.setText(2131952078);
                        fragment.loading = false;

                        // The path is added to activeDownloads, and the .txt path is formed from
                        // FileUtils.removeExtension of the file name under mediaFolder. That path
                        // and the caption go to an ActionRunnable on a new thread, so the UI
                        // thread does not wait on it, and then the NEW_ADDED event is posted.
                        DownloadConfig.activeDownloads.add(confirmedPath);
                        String initPart = FileUtils.removeExtension(new File(confirmedPath).getName()) + ".txt";
                        String textPath = DownloadConfig.mediaFolder + "/" + initPart;
                        String caption = fragment.caption;
                        new Thread(new ActionRunnable(textPath, 1, caption)).start();

                        Snackbar.make(fragment.binding.rootLayout, R.string.download_saved_snackbar, Snackbar.LENGTH_LONG).show();
                        EventBus.getDefault().post(new Event("NEW_ADDED"));

                    } else if (resultCode == 102) {
                        // setCancelable(false) stops back presses and outside touches from closing
                        // the dialog, which leaves the OK button, wired to
                        // DialogDismissListener(3), as the way to dismiss it.
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.P());
                        builder.setTitle(R.string.download_started_title);
                        builder.setMessage(R.string.download_started_message);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.ok, new DialogDismissListener(3)).show();

                    } else {
                        TextView statusText = binding.statusText;
                        // Only the -1 branch checks statusText for null; -1 and -2 clear the
                        // loading flag, while any other code leaves it set.
                        if (resultCode == -1) {
                            if (statusText != null) {
                                statusText.setText(2131951737);
                                fragment.loading = false;
                            }
                        } else if (resultCode == -2) {
                            statusText.setText(2131951666);
                            fragment.loading = false;
                        } else {
                            statusText.setText(fragment.p().getString(2131951729, Integer.valueOf(resultCode)));
                        }
                    }
                }
                return;
            }

            case 23: {
                ProfilePicFetcher task = (ProfilePicFetcher) this.target;
                String confirmedPath = (String) this.payload;
                DownloadFragment fragment = task.fragment;

                // Acts only when binding exists and the code is 101; unlike the other kinds it
                // starts no text-file thread and shows no dialog, and every other code is ignored.
                if (fragment.binding != null && resultCode == 101) {
                    fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                    fragment.loading = false;

                    DownloadConfig.activeDownloads.add(confirmedPath);
                    fragment.binding.statusText.setText(2131952051);
                    Snackbar.make(fragment.binding.rootLayout, R.string.download_saved_snackbar, Snackbar.LENGTH_LONG).show();
                    EventBus.getDefault().post(new Event("NEW_ADDED"));
                }
                return;
            }

            case 24: {
                ThreadsFragment fragment = (ThreadsFragment) this.target;
                String confirmedPath = (String) this.payload;
                DialogView binding = fragment.binding;

                // Mirrors kind 22 but for a ThreadsFragment: it clears busy instead of loading and
                // dismisses with DialogDismissListener(4).
                if (binding != null) {
                    if (resultCode == 101) {
                        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                        fragment.binding.statusText.setText(2131952078);
                        fragment.busy = false;

                        DownloadConfig.activeDownloads.add(confirmedPath);
                        String initPart = FileUtils.removeExtension(new File(confirmedPath).getName()) + ".txt";
                        String textPath = DownloadConfig.mediaFolder + "/" + initPart;
                        String caption = fragment.caption;
                        new Thread(new ActionRunnable(textPath, 1, caption)).start();

                        Snackbar.make(fragment.binding.rootLayout, R.string.download_saved_snackbar, Snackbar.LENGTH_LONG).show();
                        EventBus.getDefault().post(new Event("NEW_ADDED"));

                    } else if (resultCode == 102) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.P());
                        builder.setTitle(R.string.download_started_title);
                        builder.setMessage(R.string.download_started_message);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.ok, new DialogDismissListener(4)).show();

                    } else {
                        TextView statusText = binding.statusText;
                        if (resultCode == -1) {
                            if (statusText != null) {
                                statusText.setText(2131951737);
                                fragment.busy = false;
                            }
                        } else if (resultCode == -2) {
                            statusText.setText(2131951666);
                            fragment.busy = false;
                        } else {
                            statusText.setText(fragment.p().getString(2131951729, Integer.valueOf(resultCode)));
                        }
                    }
                }
                return;
            }

            default: {
                // Mirrors kind 22 for the TweetFragment reached through the task; the text-file
                // thread gets task.tweetUrl instead of a caption, and the dialog uses
                // DialogDismissListener(5).
                FetchVideoTask task = (FetchVideoTask) this.target;
                String confirmedPath = (String) this.payload;
                TweetFragment fragment = task.fragment;
                DialogView binding = fragment.binding;

                if (binding != null) {
                    if (resultCode == 101) {
                        fragment.binding.progressBar.setVisibility(View.INVISIBLE);
                        fragment.binding.statusText.setText(2131952078);
                        fragment.loading = false;

                        DownloadConfig.activeDownloads.add(confirmedPath);
                        String initPart = FileUtils.removeExtension(new File(confirmedPath).getName()) + ".txt";
                        String textPath = DownloadConfig.mediaFolder + "/" + initPart;
                        String tweetUrl = task.tweetUrl;
                        new Thread(new ActionRunnable(textPath, 1, tweetUrl)).start();

                        Snackbar.make(fragment.binding.rootLayout, R.string.download_saved_snackbar, Snackbar.LENGTH_LONG).show();
                        EventBus.getDefault().post(new Event("NEW_ADDED"));

                    } else if (resultCode == 102) {
                        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.P());
                        builder.setTitle(R.string.download_started_title);
                        builder.setMessage(R.string.download_started_message);
                        builder.setCancelable(false);
                        builder.setPositiveButton(R.string.ok, new DialogDismissListener(5)).show();

                    } else {
                        TextView statusText = binding.statusText;
                        if (resultCode == -1) {
                            if (statusText != null) {
                                statusText.setText(2131951737);
                                fragment.loading = false;
                            }
                        } else if (resultCode == -2) {
                            statusText.setText(2131951666);
                            fragment.loading = false;
                        } else {
                            statusText.setText(fragment.p().getString(2131951729, Integer.valueOf(resultCode)));
                        }
                    }
                }
                return;
            }
        }
    }
}
