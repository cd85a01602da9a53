/*
 * Handles a consent result in one of two ways, picked by kind, and casts target to match. Kind 0
 * expects a MainActivity and every other kind expects a SettingsActivity.SettingsFragment, so a
 * mismatched pair throws ClassCastException.
 */
package app.actions;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import ads.AdsLoader;
import consent.ConsentCallback;
import consent.PrivacyOptionsStatus;
import app.task2.BaseFragment;

import com.google.android.gms.internal.ads.bl;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.SettingsActivity;

public final class ConsentResultHandler implements ConsentCallback {
    public final int kind;
    public final Object target;

    public ConsentResultHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onResult(bl error) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                // getAndSet(true) flips the flag only on its first call, so ads are initialized at
                // most once per activity even if several results arrive. Because of
                // short-circuiting, the flag is only touched once updateHelper is ready.
                if (activity.updateHelper.isReady() && !activity.startupHandled.getAndSet(true)) {
                    AdsLoader.initialize(activity);
                }
                // This is refreshed on every result, with or without an error.
                activity.appSettings.privacyOptionsRequired =
                        activity.updateHelper.getPrivacyOptionsStatus() == PrivacyOptionsStatus.REQUIRED;
                return;
            }
            default: {
                Fragment fragment = (SettingsActivity.SettingsFragment) target;
                if (error != null) {
                    Toast.makeText(fragment.requireContext(), "Error!", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
