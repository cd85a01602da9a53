/*
 * Closes the dialog, then opens one of three links, picked at construction, in any app that takes
 * a view intent.
 */
package app.actions;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.download.PlayStoreLinks;

import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;

/**
 * The links of the About dialog: 0 rates the app on the Play Store, 1 opens the developer's other
 * apps, 2 the privacy policy. The dialog closes first.
 */
public final class PromoLinkClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final AlertDialog dialog;
    public final int link;

    public PromoLinkClickListener(MainActivity activity, AlertDialog dialog, int link) {
        this.activity = activity;
        this.dialog = dialog;
        this.link = link;
    }

    @Override
    public void onClick(View view) {
        // Dismissing first means the dialog is gone even when no app can open the link.
        dialog.dismiss();
        String url;
        // Any link value other than 0 or 1 opens the privacy policy.
        switch (link) {
            case 0:
                url = PlayStoreLinks.playStoreUrl;
                break;
            case 1:
                url = "https://play.google.com/store/apps/developer?id=Alex%20Morgan";
                break;
            default:
                url = "https://sites.google.com/view/example-app-policy/home";
                break;
        }
        try {
            // No package is set, so unlike the About screen this never prefers the Play Store app.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            // The exception is caught and a short toast is shown instead.
            Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
        }
    }
}
