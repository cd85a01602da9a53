/*
 * Answers taps on settings entries, with the action index fixed at construction choosing the
 * response. The indices open the app's store listing, share the app with an icon image, open a
 * developer store listing, or open a fixed web page. Index 4 shows the privacy consent form, and
 * any other index opens AboutActivity. The consent path reads the consent state and form manager
 * from ConsentRegistry for the host activity. It then shows the stored form, or posts a result
 * code to ConsentResultHandler on MainThread.handler, and may start a background retry to load the
 * form.
 */
package app.actions;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;
import androidx.preference.Preference;

import app.common.ConsentFormManager;
import app.common.ConsentRegistry;
import app.common.ConsentState;
import app.common.FormResultRunnable;
import app.common.LazyProvider;
import app.common.MainThread;
import app.common.PrivacyForm;
import app.consent.ConsentRequestParams;
import app.consent.ConsentStatus;
import app.download.DownloadConfig;
import app.download.PlayStoreLinks;
import app.errors.ErrorCallback;
import app.jobs.RequestJob;
import app.parcel.ActionCallbacks;
import app.prefs.PreferenceClickListener;
import app.requests.RequestRunner;
import app.runnables.ExecutorTask;
import app.task2.BaseFragment;
import androidx.fragment.app.FragmentActivity;
import com.veldenix.phirke.statussaverplus.AboutActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SettingsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class SettingsClickListener
    implements PreferenceClickListener {
    /**
     * Values 0 to 4 each pick a branch in onPreferenceClick; every other value opens
     * AboutActivity.
     */
    public final int action;
    /**
     * Supplies the context, resources and startActivity for every branch.
     */
    public final SettingsActivity.SettingsFragment fragment;

    public SettingsClickListener(SettingsActivity.SettingsFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    /**
     * Every branch ends by returning false, including the early return after a consent retry is
     * scheduled.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Both locals are used only by the share branch; imgOk records whether the icon PNG was
        // written.
        File shareFile = null;
        boolean imgOk = true;
        switch (this.action) {
            case 0:
                SettingsActivity.SettingsFragment fragment = ((SettingsActivity.SettingsFragment) this.fragment);
                Intent rateIntent = new Intent("android.intent.action.VIEW");
                // The listing URI is built from DownloadConfig.appName, so that value must be the
                // application id the store uses.
                rateIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + DownloadConfig.appName));
                rateIntent.setPackage("com.android.vending");
                // The intent is bound to the Play Store package. Without it, resolveActivity
                // returns null and the tap does nothing, with no browser fallback.
                if (rateIntent.resolveActivity(fragment.requireContext().getPackageManager()) != null) {
                    fragment.startActivity(rateIntent, null);
                }
                break;

            case 1:
                SettingsActivity.SettingsFragment fragment1 = ((SettingsActivity.SettingsFragment) this.fragment);
                Intent shareAvInt = new Intent("android.intent.action.SEND");
                shareAvInt.putExtra("android.intent.extra.SUBJECT", fragment1.getResources().getString(R.string.app_name));
                shareAvInt.putExtra(
                    "android.intent.extra.TEXT",
                    (fragment1.getResources().getString(R.string.app_name) + "\n\n") + fragment1.getResources().getString(R.string.check_out_app)
                    + "\n\n" + PlayStoreLinks.playStoreUrl
                    );
                shareAvInt.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                shareAvInt.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                Bitmap icon = BitmapFactory.decodeResource(fragment1.getResources(), R.drawable.ic_share);
                try {
                    // With no directory given, createTempFile puts the PNG in the default
                    // temporary directory under a unique generated name.
                    shareFile = File.createTempFile("shareImage", ".png");
                    FileOutputStream out = new FileOutputStream(shareFile);
                    // PNG is lossless, so the quality argument of 100 has no effect on the output.
                    icon.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.flush();
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    // A failed write leaves imgOk false and the chooser opens with the text extras
                    // only.
                    imgOk = false;
                }
                if (shareFile != null && imgOk) {
                    try {
                        shareAvInt.setType("image/png");
                        // getUriForFile throws IllegalArgumentException when the file lies outside
                        // the provider's configured paths. That is caught here so the chooser
                        // still opens.
                        Uri imgUri = FileProvider.getUriForFile(fragment1.requireContext(), fragment1.requireContext().getPackageName() + ".provider", shareFile);
                        // Putting the URI in ClipData as well as EXTRA_STREAM lets the
                        // read-permission grant reach the app chosen in the chooser.
                        shareAvInt.setClipData(ClipData.newRawUri("", imgUri));
                        shareAvInt.putExtra("android.intent.extra.STREAM", imgUri);
                    } catch (IllegalArgumentException iae) {
                        iae.printStackTrace();
                    }
                }

                Intent shareIntent = Intent.createChooser(shareAvInt, "Share with");
                fragment1.startActivity(shareIntent, null);
                break;

            case 2:
                SettingsActivity.SettingsFragment fragment2 = ((SettingsActivity.SettingsFragment) this.fragment);
                Intent devIntent = new Intent("android.intent.action.VIEW");
                devIntent.setData(
                    Uri.parse("https://play.google.com/store/apps/developer?id=Alex%20Morgan"));
                devIntent.setPackage("com.android.vending");
                if (devIntent.resolveActivity(fragment2.requireContext().getPackageManager()) != null) {
                    fragment2.startActivity(devIntent, null);
                }
                break;

            case 3:
                SettingsActivity.SettingsFragment fragment3 = ((SettingsActivity.SettingsFragment) this.fragment);
                Intent privacyIntent = new Intent("android.intent.action.VIEW");
                privacyIntent.setData(Uri.parse("https://sites.google.com/view/example-app-policy/home"));
                // Unlike the store branches, this intent names no package and is started without a
                // resolve check.
                fragment3.startActivity(privacyIntent, null);
                break;

            case 4:
                SettingsActivity.SettingsFragment fragment41 = this.fragment;
                FragmentActivity activity = fragment41.requireActivity();
                ConsentResultHandler resultHandler = new ConsentResultHandler(1, fragment41);
                // The form manager and the consent state come from lazy providers held by the
                // registry entry for this activity.
                ConsentFormManager consentManager = (ConsentFormManager) ((LazyProvider) ConsentRegistry.get(
                    activity)
                    .formManagerProvider).get();

                MainThread.verify();

                ConsentState consentInformation = (ConsentState) ((LazyProvider) ConsentRegistry.get(activity).consentStateProvider).get();

                if (consentInformation == null) {
                    // With no consent state available, the handler only gets a result code and no
                    // form is shown.
                    MainThread.handler.post(new FormResultRunnable(resultHandler, 0));
                }
                else {
                    Object storedForm = consentInformation.formStore.formRef.get();
                    ConsentStatus notRequired = ConsentStatus.NOT_REQUIRED;

                    // A stored form or a not-required status takes this branch; otherwise no form
                    // is loaded and a retry may start.
                    if (storedForm != null || consentInformation.getConsentStatus() == notRequired) {
                        if (consentInformation.getConsentStatus() == notRequired) {
                            // When consent is not required, no form is shown and only a result
                            // code is posted.
                            MainThread.handler.post(new FormResultRunnable(resultHandler, 2));
                        }
                        else {
                            PrivacyForm formHandler = (PrivacyForm) consentManager.activeForm.get();
                            if (formHandler == null) {
                                MainThread.handler.post(new FormResultRunnable(resultHandler, 3));
                            }
                            else {
                                // The form is shown, then ExecutorTask runs on the manager's
                                // executor.
                                formHandler.show(activity, resultHandler);
                                ExecutorTask task = new ExecutorTask(3, consentManager);
                                consentManager.executor.execute(task);
                            }
                        }
                    }
                    else {
                        // The result is posted at once, before any retry, so the caller is not
                        // kept waiting on the network.
                        MainThread.handler.post(new FormResultRunnable(resultHandler, 1));
                        if (consentInformation.consentInfoUpdateHasBeenCalled()) {
                            boolean retryInProgress;
                            synchronized (consentInformation.lock) {
                                retryInProgress = consentInformation.retryRequestIsInProgress;
                            }
                            // A retry starts only after a consent info update has been requested
                            // and while no retry is running. Setting the flag first keeps a second
                            // tap from starting another.
                            if (!retryInProgress) {
                                synchronized (consentInformation.lock) {
                                    consentInformation.retryRequestIsInProgress = true;
                                }

                                ConsentRequestParams params = consentInformation.requestParameters;
                                ActionCallbacks callback = new ActionCallbacks(3, consentInformation);
                                ErrorCallback errorCallback = new ErrorCallback(4, consentInformation);

                                RequestRunner consentManager2 = consentInformation.requestRunner;
                                // The request reuses the parameters of the earlier consent update,
                                // with callbacks bound to this consent state.
                                RequestJob formRequest = new RequestJob(consentManager2, activity, params, callback, errorCallback, 3, 0);

                                ((Executor) consentManager2.executor).execute(formRequest);
                                return false;
                            }
                        }

                        boolean updateCalled = consentInformation.consentInfoUpdateHasBeenCalled();
                        boolean retryRunning;
                        synchronized (consentInformation.lock) {
                            retryRunning = consentInformation.retryRequestIsInProgress;
                        }
                        String msg = "Retry request is not executed. consentInfoUpdateHasBeenCalled="
                            + updateCalled + ", retryRequestIsInProgress="
                            + retryRunning;
                        // The warning carries both flags, e.g.
                        // "consentInfoUpdateHasBeenCalled=false, retryRequestIsInProgress=false"
                        // when no update has been requested yet.
                        Log.w("UserMessagingPlatform", msg);
                    }
                }

                break;

            default:
                SettingsActivity.SettingsFragment fragment5 = ((SettingsActivity.SettingsFragment) this.fragment);
                // Any unmatched action index lands here and opens AboutActivity.
                fragment5.startActivity(new Intent(fragment5.getContext(), AboutActivity.class), null);
                break;
        }
        return false;
    }
}
