/*
 * Handles the About screen's clicks with one listener per button, chosen by the kind given at
 * construction. Back goes through the activity's back dispatcher, and sharing builds a plain-text
 * send intent shown in a chooser. The link buttons open a view intent through openLink, which
 * prefers the Play Store app for store links.
 */
package actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.download.PlayStoreLinks;

import com.veldenix.phirke.statussaverplus.AboutActivity;
import com.veldenix.phirke.statussaverplus.R;

/**
 * Clicks of the About screen: 0 the toolbar's back arrow, 1 rate the app, 2 share the app, 3 the
 * developer's other apps, 4 the privacy policy.
 */
public final class AboutClickListener implements View.OnClickListener {
    public static final String DEVELOPER_PAGE = "https://play.google.com/store/apps/developer?id=Alex%20Morgan";
    public static final String PRIVACY_POLICY = "https://sites.google.com/view/example-app-policy/home";

    public final AboutActivity activity;
    public final int kind;

    public AboutClickListener(AboutActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 0 to 3 falls to the privacy-policy link.
        switch (kind) {
            case 0:
                // Going through the dispatcher lets registered back callbacks handle the press
                // first.
                activity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                openLink(PlayStoreLinks.playStoreUrl, true);
                return;
            case 2:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
                // The shared text is the app name, a blank line, the check-out message, a blank
                // line and the store link.
                share.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n\n"
                        + activity.getString(R.string.check_out_app) + "\n\n" + PlayStoreLinks.playStoreUrl);
                activity.startActivity(Intent.createChooser(share, "Share with"));
                return;
            case 3:
                openLink(DEVELOPER_PAGE, true);
                return;
            default:
                openLink(PRIVACY_POLICY, false);
        }
    }

    // Play Store links open in the Play Store app when it is there, else in any app that takes
    // the link; with neither, the click does nothing.
    private void openLink(String url, boolean playStore) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (playStore) {
            intent.setPackage("com.android.vending");
            // No activity in the Play Store package can take the link, so the package is cleared
            // and the system may pick any app.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                intent.setPackage(null);
            }
        }
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
