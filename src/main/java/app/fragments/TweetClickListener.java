/*
 * Handles the download tab's buttons by mode. Mode 0 pastes the clipboard into the URL field,
 * unless it is empty or rejected by AppUtils.isNotInstagramUrl. Mode 1 submits the URL, and any
 * other mode posts a tab-switch event.
 */
package app.fragments;

import android.view.View;
import android.widget.Toast;

import com.veldenix.phirke.statussaverplus.R;

import analytics.Analytics;
import org.greenrobot.eventbus.EventBus;
import app.util.AppUtils;

public final class TweetClickListener implements android.view.View.OnClickListener {
	public final int mode;
	public final DownloadFragment fragment;

	public TweetClickListener(DownloadFragment downloadFragment, int mode) {
		this.mode = mode;
		fragment = downloadFragment;
	}

	@Override
	public final void onClick(View v) {
		switch (mode) {
			case 0: {
				// Ignores clicks that arrive after the fragment has detached.
				if(fragment.getActivity() != null) {
					AppUtils.hideKeyboard(fragment.requireActivity());
					String clipboard = AppUtils.getClipboardText(fragment.getActivity());
					if(clipboard.isEmpty())
						Toast.makeText(fragment.getActivity(), R.string.clipboard_is_empty, Toast.LENGTH_SHORT).show();
					else {
						if(AppUtils.isNotInstagramUrl(clipboard)) {
							Toast.makeText(fragment.getActivity(), fragment.getResources().getString(R.string.clip_app_is_banned, "instagram"), Toast.LENGTH_SHORT).show();
							Analytics.post("CHECK_CLIP_TEXT", EventBus.getDefault());
						} else
							fragment.binding.urlInput.setText(clipboard);
					}
				}
				break;
			}
			case 1: {
				fragment.submitUrl();
				break;
			}
			default:
				// Skipped while a fetch is running, so the tab isn't switched mid-lookup.
				if (!fragment.loading) Analytics.post("SET_TAB=0", EventBus.getDefault());
				break;
		}
	}
}
