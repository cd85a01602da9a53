/*
 * Shows a help screen on using the app with another app, and also receives shared plain text. When
 * it is started by ACTION_SEND with type text/plain and a text extra, onCreate passes the text to
 * MainActivity as url_string and finishes without building any UI. Otherwise it inflates the
 * layout and checks each required child view in turn, throwing with the name of the first one
 * missing. The help image and step views are only checked for presence; the ad container, toolbar
 * and title go into the binding. A banner ad is loaded when ads are enabled and destroyed in
 * onDestroy.
 */
package com.veldenix.phirke.statussaverplus;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.download.AppSettings;
import app.download.DownloadConfig;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;

import ads.BannerAdController;

import screens.ThreadsHelpBinding;

import core.BaseActivity;

import clicks.NavigationClickListener;

public class ThreadsHelpActivity extends BaseActivity {

    // class variables
    public ThreadsHelpBinding binding;
    /**
     * Created at most once, only when ads are enabled; it stays null otherwise, so onDestroy
     * checks for null.
     */
    public BannerAdController bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();
        if (Intent.ACTION_SEND.equals(action) &&
                type != null &&
                "text/plain".equals(type)) {
            String url = intent.getStringExtra(Intent.EXTRA_TEXT);
            // If the text extra is missing, the share is ignored and the help screen is shown
            // instead.
            if (url != null) {
                Intent mainActivityIntent = new Intent(this, MainActivity.class);
                mainActivityIntent.putExtra("url_string", url);
                startActivity(mainActivityIntent);
                // finish followed by return keeps this activity from inflating its layout after
                // handing the text on.
                finish();
                return;
            }
        }

        View view = getLayoutInflater().inflate(2131558436, null, false);
        // id of the child view that is looked up next, reported if it is missing
        int missingId = 2131362136;
        // This view is only checked for presence and is not kept in the binding.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.helpImage3) != null) {
            missingId = 2131362142;
            View adView = ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adView != null) {
                RelativeLayout adLayout = (RelativeLayout) adView;
                x_2 adContainer = new x_2(adLayout, 25, adLayout);
                missingId = 2131362454;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    missingId = 2131362470;
                    TextView titleView = ViewBindings.findChildViewById(view, R.id.helpTitle);
                    if (titleView != null) {
                        missingId = 2131362471;
                        // The step views are likewise only required to exist. Each check advances
                        // missingId so the exception names the first one missing.
                        if (ViewBindings.findChildViewById(view, R.id.helpStep1) != null) {
                            missingId = 2131362472;
                            if (ViewBindings.findChildViewById(view, R.id.helpStep2) != null) {
                                missingId = 2131362473;
                                if (ViewBindings.findChildViewById(view, R.id.helpStep3) != null) {
                                    missingId = 2131362474;
                                    if (ViewBindings.findChildViewById(view, R.id.helpStep4) != null) {
                                        missingId = 2131362486;
                                        if (ViewBindings.findChildViewById(view, R.id.helpStep5) != null) {
                                            // initialise binding
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // The binding holds the ad container, the toolbar and
                                            // the title.
                                            binding = new ThreadsHelpBinding(root, adContainer, toolbar, titleView, 1);
                                            setContentView(root);

                                            // Deal with back button
                                            binding.toolbar.setNavigationIcon(R.drawable.icon_back);
                                            setSupportActionBar(binding.toolbar);
                                            binding.toolbar.setNavigationOnClickListener(new NavigationClickListener(13, this));

                                            // set the help title text
                                            String appName = getResources().getString(R.string.work_with_app_name, "Threads");
                                            binding.titleText.setText(appName);

                                            // Banner ad
                                            if (AppSettings.getInstance().adsEnabled) {
                                                // Reuses an existing controller, so a second one is
                                                // never built over the same container.
                                                if (bannerAd == null) {
                                                    RelativeLayout adParent = (RelativeLayout) binding.adContainer.c;
                                                    bannerAd = new BannerAdController(this, this, adParent);
                                                }
                                                bannerAd.loadAd(DownloadConfig.bannerAdUnitId);
                                            }
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view was not found.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onDestroy() {
        if (bannerAd != null) {
            // Destroys the ad before the activity goes away; it is skipped when ads were never
            // created.
            bannerAd.destroy();
        }
        // The binding is dropped so it no longer holds the view hierarchy after destruction.
        binding = null;
        super.onDestroy();
    }
}
