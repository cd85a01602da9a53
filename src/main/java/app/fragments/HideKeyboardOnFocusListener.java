/*
 * Wraps a URL field's existing focus listener: each focus change is forwarded to it first, and the
 * soft keyboard is hidden whenever the field loses focus. mode picks the type the stored
 * BaseFragment is cast to: 0 DownloadFragment, 1 ThreadsFragment, any other value TweetFragment.
 * The three branches otherwise do the same work.
 */
package app.fragments;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.task2.BaseFragment;

// Hide Keyboard on focus loss
public final class HideKeyboardOnFocusListener implements android.view.View.OnFocusChangeListener {
	public final BaseFragment fragment;
	/**
	 * May be null; then only the keyboard is hidden.
	 */
	public final View.OnFocusChangeListener wrappedListener;
	public final int mode;

	public HideKeyboardOnFocusListener(BaseFragment tabFragment, View.OnFocusChangeListener originalListener, int mode) {
		this.mode = mode;
		fragment = tabFragment;
		wrappedListener = originalListener;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		switch (mode) {
			case 0: {
				// A mode that doesn't match the fragment's actual class throws ClassCastException
				// here.
				DownloadFragment xfrag = (DownloadFragment) fragment;
				// call the original listener
				if(wrappedListener != null) {
					wrappedListener.onFocusChange(v, hasFocus);
				}
				if (!hasFocus) {
					Activity a = xfrag.requireActivity();
					View view = xfrag.binding.urlInput;
					InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
					// Uses the window token of the fragment's urlInput rather than v's, so the
					// view that reported the change doesn't matter.
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				break;
			}
			case 1: {
				ThreadsFragment xfrag = (ThreadsFragment) fragment;
				// call the original listener
				if(wrappedListener != null) {
					wrappedListener.onFocusChange(v, hasFocus);
				}
				if (!hasFocus) {
					Activity a = xfrag.requireActivity();
					View view = xfrag.binding.urlInput;
					InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				break;
			}
			default: {
				// TweetFragment passes mode 2 to reach this branch.
				TweetFragment xfrag = (TweetFragment) fragment;
								// call the original listener
				if(wrappedListener != null) {
					wrappedListener.onFocusChange(v, hasFocus);
				}
				if (!hasFocus) {
					Activity a = xfrag.requireActivity();
					View view = xfrag.binding.urlInput;
					InputMethodManager imm = (InputMethodManager) a.getSystemService(Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}
				break;
			}
		}
	}
}
