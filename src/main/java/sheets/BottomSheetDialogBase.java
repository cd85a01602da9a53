/*
 * Bridges the framework's three-argument callbacks to simpler hooks: onCreateView drops the saved
 * state and calls the two-argument hook, and onViewCreated runs the superclass first, then the
 * one-argument hook.
 */
package sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * The app's bottom sheets: a BottomSheetDialogFragment whose subclasses build their view in
 * onCreateView(inflater, container) and set it up in onViewCreated(savedInstanceState).
 */
public class BottomSheetDialogBase extends BottomSheetDialogFragment {

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // A subclass that does not override this shows no view.
        return null;
    }

    public void onViewCreated(Bundle savedInstanceState) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return onCreateView(inflater, container);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewCreated(savedInstanceState);
    }
}
