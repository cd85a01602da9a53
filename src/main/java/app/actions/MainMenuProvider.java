/*
 * Builds the main options menu and routes what is picked in it. settings opens SettingsActivity,
 * about shows a custom dialog, more_apps calls the activity's showLanguageDialog, and rate opens
 * the store page. Items not matched return false, so other menu handlers can still process them.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.appcompat.app.AlertDialog;
import core.MenuHandler;
import app.alert.AlertBuilder;
import app.download.DownloadConfig;
import androidx.appcompat.view.menu.MenuBuilder;

import com.google.android.gms.internal.ads.p3_2;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SettingsActivity;

public final class MainMenuProvider implements MenuHandler {
    public final MainActivity activity;

    public MainMenuProvider(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Called when a menu item is selected.
     *
     * @param menuItem The {@link MenuItem} that was selected
     * @return {@code true} if the given menu item should not be handled further, {@code false}
     * otherwise
     */
    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        MainActivity activity = this.activity;

        if (itemId == R.id.settings) {
            activity.startActivity(new Intent(activity, SettingsActivity.class));
            return true;
        } else if (itemId == R.id.about) {
            // The binding's views are set up before its root layout becomes the dialog's view, so
            // the dialog opens already filled.
            p3_2 binding = p3_2.b(activity.getLayoutInflater());
            ((TextView) binding.g).setVisibility(View.GONE);
            ((TextView) binding.k).setText(2131952153);

            AlertBuilder ab = new AlertBuilder(activity);
            ab.setView((ConstraintLayout) binding.a);

            // The dialog is created and shown before the click listeners are attached. Each
            // listener is handed this same dialog instance, and the three link listeners differ
            // only in their kind argument.
            AlertDialog holder = ab.create();
            holder.show();

            ((TextView) binding.d).setOnClickListener(new PromoLinkClickListener(activity, holder, 0));
            ((TextView) binding.e).setOnClickListener(new PromoLinkClickListener(activity, holder, 1));
            ((TextView) binding.f).setOnClickListener(new PromoLinkClickListener(activity, holder, 2));
            ((MaterialButton) binding.b).setOnClickListener(new DismissDialogListener(holder, 0));
            return true;
        } else if (itemId == R.id.more_apps) {
            activity.showLanguageDialog(false);
            return true;
        } else if (itemId == R.id.rate) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The URL is built from DownloadConfig.appName, and setPackage limits the intent to
            // the Play Store app.
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + DownloadConfig.appName));
            intent.setPackage("com.android.vending");
            // resolveActivity returns null when no installed app can handle the limited intent.
            // Checking first avoids an ActivityNotFoundException from startActivity and shows a
            // toast instead.
            if (intent.resolveActivity(activity.getPackageManager()) != null)
                activity.startActivity(intent);
            else
                Toast.makeText(activity, R.string.app_not_found, Toast.LENGTH_SHORT).show();
            return true;
        }

        return false;
    }

    /**
     * Called when the menu should be created.
     *
     * @param menu         The menu to be initialized
     * @param menuInflater The {@link MenuInflater} used to inflate the menu from an XML resource
     */
    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        // setOptionalIconsVisible exists only on the appcompat MenuBuilder, so for other Menu
        // types the icons are not forced visible.
        if (menu instanceof MenuBuilder) {
            ((MenuBuilder) menu).setOptionalIconsVisible(true);
        }
        menuInflater.inflate(R.menu.menu_main, menu);
    }

    @Override
    public final void onPrepareMenu(Menu menu) {
        // do nothing
    }
}
