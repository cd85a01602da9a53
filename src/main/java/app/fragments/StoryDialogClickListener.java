package app.fragments;

import android.content.DialogInterface;

/**
 * Click listener for the Instagram story dialog
 * DEFAULT: fetch for the user name taken from the stories URL
 * OTHERWISE: clear the status text
 */
public final class StoryDialogClickListener implements DialogInterface.OnClickListener {
	public final int mode;
	public final DownloadFragment fragment;

	public StoryDialogClickListener(DownloadFragment downloadFragment, int mode) {
		this.mode = mode;
		fragment = downloadFragment;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (mode) {
			case 0: {
				// Takes the segment after "stories/", cutting any query or deeper path, so
				// ".../stories/name/1?x=1" gives "name". Without "stories/", indexOf returns -1
				// and the cut starts at index 7.
				String insta_username = fragment.url.substring(fragment.url.indexOf("stories/") + 8).split("\\?")[0].split("/")[0];
				new ProfilePicFetcher(fragment, insta_username).execute();
				break;
			}
			default: {
				fragment.binding.statusText.setText("");
				break;
			}
		}
	}
}
