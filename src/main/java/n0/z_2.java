/*
 * Routes each Fragment lifecycle callback to a short-named hook after the superclass runs, so
 * subclasses override A, B, D, E, H, K or z instead of the framework methods; every default hook
 * does nothing.
 */
package n0;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.task2.BaseFragment;

/**
 * The tabs' base fragment (app.task2.BaseFragment) with the lifecycle hooks under their short
 * names: the real lifecycle methods call A (onCreate), B (onCreateView), D (onDestroyView),
 * E (onDestroy), H (onResume), K (onPause) and z (onAttach) after the framework's own part.
 */
public class z_2 extends BaseFragment {

    /** Set by the hooks where the framework's "super was called" flag was set; nothing reads it. */
    public boolean l0_3;

    public void A(Bundle savedInstanceState) {
    }

    /**
     * The default gives no view; a subclass needs to override B for the fragment to show anything.
     */
    public View B(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void D() {
    }

    public void E() {
    }

    public void H() {
    }

    public void K() {
    }

    public void z(Context context) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The saved state goes on to A unchanged, and it is null on a first creation.
        super.onCreate(savedInstanceState);
        A(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // Calls no super, so the fragment's view comes only from B.
        return B(inflater, container);
    }

    @Override
    public void onDestroyView() {
        // Super runs before the hook here and in every method below, so the framework's part has
        // finished before subclass code runs.
        super.onDestroyView();
        D();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        E();
    }

    @Override
    public void onResume() {
        super.onResume();
        H();
    }

    @Override
    public void onPause() {
        super.onPause();
        K();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The context is already attached when z runs, so the hook can use it.
        z(context);
    }
}
