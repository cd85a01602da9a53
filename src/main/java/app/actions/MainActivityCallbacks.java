/*
 * Answers several callbacks for the main activity, all acting on the activity passed in at
 * construction. It decides whether to start an in-app update from an update-info result. After
 * consent info is refreshed, it shows a consent form when one is needed. When a true flag arrives
 * it schedules a delayed main-thread task. It lets the splash screen go at once and sets each
 * tab's icon by page position.
 */
package app.actions;

import android.os.Handler;
import android.os.Looper;

import androidx.core.splashscreen.SplashScreen;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.ump.ConsentInformation;

import com.veldenix.phirke.statussaverplus.MainActivity;

import app.download.DownloadConfig;
import m.E1_2;
import appupdate.AppUpdateInfo;

public final class MainActivityCallbacks implements OnSuccessListener<Object>, ConsentInformation.OnConsentInfoUpdateSuccessListener, androidx.lifecycle.D_2, SplashScreen.KeepOnScreenCondition, TabLayoutMediator.TabConfigurationStrategy {

    private final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        final AppUpdateInfo info = (AppUpdateInfo) result;
        final MainActivity act = activity;
        act.getClass();
        // With availability 2, the flow starts only when the type chosen by
        // DownloadConfig.immediateUpdate (1 when set, 0 otherwise) is allowed. With availability
        // 3, it starts only in immediate mode. Otherwise, install status 11 shows the install
        // snackbar.
        if (info.updateAvailability() == 2) {
            if (DownloadConfig.immediateUpdate && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(1))) {
                act.startUpdateFlow(info);
            } else if (!DownloadConfig.immediateUpdate && info.isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(0))) {
                act.startUpdateFlow(info);
            }
        } else if (info.updateAvailability() == 3) {
            if (DownloadConfig.immediateUpdate) act.startUpdateFlow(info);

        } else if (info.installStatus() == 11) {
            act.showInstallSnackbar();
        }
    }

    @Override
    public final void e() {
        final MainActivity act = activity;
        act.getClass();
        ConsentResultHandler callback = new ConsentResultHandler(0, act);

        // If the first check passes, the handler is called directly with null and no form is
        // loaded.
        if (((N3.Y_2) ((N3.U_2) N3.c_2.e(act).l).a_4()).a()) {
            callback.onResult(null);
        } else {
            // Load the consent form and show it when one can be built
            N3.n_2 service = (N3.n_2) ((N3.U_2) N3.c_2.e(act).f).a_4();
            N3.C_2.a();
            N3.m_2 successListener = new N3.m_2(act, callback);
            B3.t_2 failureListener = new B3.t_2(2, callback);
            service.getClass();
            N3.C_2.a();
            N3.o_2 form = (N3.o_2) service.c.get();
            // With no form available, the failure listener receives an error built with code 3,
            // and the success listener is never used.
            if (form == null) {
                failureListener.b(new N3.X_2(3, "No available form can be built.").a());
            } else {
                N3.m_2 loader = (N3.m_2) service.a.a_4();
                loader.b = form;
                ((N3.h_2) ((N3.U_2) form.O).a_4()).b(successListener, failureListener);
            }
        }
    }

    @Override
    public final void y(Object isChanged) {
        final MainActivity act = activity;
        act.getClass();
        // Only a true value schedules work: a MainDelayedRunnable with position 0 runs on the main
        // looper 500 ms later.
        if ((boolean) isChanged) {
            new Handler(Looper.getMainLooper()).postDelayed(new MainDelayedRunnable(act, 0), 500);
        }
    }

    /**
     * The splash screen is not held: it leaves as soon as the first frame is drawn.
     */
    @Override
    public final boolean shouldKeepOnScreen() {
        return false;
    }

    /**
     * Each tab shows the icon of its page.
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // The position indexes tabIcons directly, so the array needs an entry for every page the
        // mediator creates.
        tab.setIcon(activity.tabIcons[position]);
    }
}
