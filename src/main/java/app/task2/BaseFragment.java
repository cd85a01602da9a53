/*
 * Adapts the androidx Fragment for the tab code. The three-argument onCreateView forwards to a
 * two-argument form that subclasses override. A set of final one- or two-letter methods forward to
 * the Fragment accessors of the same meaning. Since the two-argument form defaults to null, a
 * subclass that does not override it gets no view.
 */
package app.task2;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;

/**
 * The tabs' base fragment: an androidx Fragment whose subclasses build their view in
 * onCreateView(inflater, container), plus the short accessor names the tab code calls.
 */
public class BaseFragment extends Fragment {

    /** Builds the fragment's view; null = no view. */
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The saved-state Bundle is not passed on, so the two-argument form never sees it.
        return onCreateView(inflater, container);
    }

    /** getContext(). */
    public final Context l() {
        return getContext();
    }

    /** getActivity(). */
    public final FragmentActivity j() {
        // Returns null when the fragment is not attached, where O() throws instead.
        return getActivity();
    }

    /** requireActivity(). */
    public final FragmentActivity O() {
        // Throws IllegalStateException when the fragment is not attached to an activity.
        return requireActivity();
    }

    /** requireContext(). */
    public final Context P() {
        // Throws IllegalStateException when there is no context, where l() would return null.
        return requireContext();
    }

    /** getResources(). */
    public final Resources p() {
        return getResources();
    }

    /** getLayoutInflater(). */
    public final LayoutInflater m() {
        return getLayoutInflater();
    }

    /** getViewLifecycleOwner(). */
    public final LifecycleOwner r() {
        // Throws IllegalStateException when the fragment has no view, e.g. before onCreateView
        // returns or when it returned null.
        return getViewLifecycleOwner();
    }

    /** getChildFragmentManager(). */
    public final FragmentManager k() {
        return getChildFragmentManager();
    }

    /** isAdded(). */
    public final boolean u() {
        return isAdded();
    }

    /** isDetached(). */
    public final boolean v() {
        return isDetached();
    }

    /** startActivity(intent, options). */
    public final void V(Intent intent, Bundle options) {
        startActivity(intent, options);
    }

    /** getView(). */
    public final View n0() {
        // Null before onCreateView returns, after the view is destroyed, or when the two-argument
        // onCreateView gave null.
        return getView();
    }
}
