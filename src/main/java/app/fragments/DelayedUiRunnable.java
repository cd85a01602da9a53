package app.fragments;

import android.view.View;

import com.veldenix.phirke.statussaverplus.R;

import com.bumptech.glide.Glide;

import imageopts.BaseImageOptions;
import imageopts.ImageRequestOptions;
import transform.ImageTransform;

/**
 * A posted UI step. Mode 0 shows the banner ad, mode 1 hides the progress bar, and any other mode
 * loads mediaInfo.thumbnailUrl into the thumbnail.
 */
public final class DelayedUiRunnable implements Runnable {
	public final int mode;
	public final DownloadFragment fragment;

	public DelayedUiRunnable(DownloadFragment downloadFragment, int mode) {
		this.mode = mode;
		fragment = downloadFragment;
	}

	@Override
	public void run() {
		// Posted from a fetch; the tab's view may be gone by the time it runs.
		if (fragment.binding == null) {
			return;
		}
		switch (mode) {
			case 0: {
				fragment.showBannerAd();
				break;
			}
			case 1: {
				fragment.binding.progressBar.setVisibility(View.INVISIBLE);
				fragment.loading = true;
				break;
			}
			default: {
				// Show media
				BaseImageOptions baseOptions = new ImageRequestOptions();
				ImageRequestOptions options = (ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) baseOptions
					.transform(new ImageTransform()))
					.withDefaults())
					.finish();
				// Image loading is skipped when detached, but the status text is still set.
				if(fragment.getActivity() != null) {
					Glide.with(fragment.getActivity())
						.load(fragment.mediaInfo.thumbnailUrl)
						.apply(options)
						.into(fragment.binding.thumbnail);
				}

				fragment.binding.statusText.setText(R.string.download_start);
				break;
			}
		}
	}
}
