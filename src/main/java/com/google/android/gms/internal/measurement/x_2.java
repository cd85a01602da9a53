/*
 * Each constructor sets only the slots its role uses and leaves the others null. Which constructor
 * built an instance therefore decides what a, b and c hold and which casts a caller may make.
 */
package com.google.android.gms.internal.measurement;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.RelativeLayout;

/**
 * A small holder with three roles, told apart by constructor: (root, 25, container) binds a
 * banner-ad include (c = the RelativeLayout the banner goes in); (reviewClient) wraps the
 * in-app review client (b) with the main-thread handler its results are delivered on (c);
 * (27, activity) carries the activity a tooltip is shown in (b).
 */
public final class x_2 {

    /** Banner include: its root view. */
    public final Object a;
    /** Review client, or the tooltip's activity. */
    public final Object b;
    /** Banner include: the ad container; review: the main-thread Handler. */
    public final Object c;
    /**
     * Zero for the review role; the other two roles take it from the caller.
     */
    public final int kind;

    public x_2(RelativeLayout root, int kind, RelativeLayout container) {
        this.a = root;
        this.b = null;
        this.c = container;
        this.kind = kind;
    }

    public x_2(Object reviewClient) {
        this.a = null;
        this.b = reviewClient;
        // Bound to the main looper rather than the calling thread's looper, so an instance built
        // on any thread still posts to the UI thread.
        this.c = new Handler(Looper.getMainLooper());
        this.kind = 0;
    }

    public x_2(int kind, Activity activity) {
        this.a = null;
        this.b = activity;
        this.c = null;
        this.kind = kind;
    }
}
