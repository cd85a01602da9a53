/*
 * Either forwards shared text to MainActivity or shows a help screen. A plain-text ACTION_SEND
 * with a non-null text extra starts MainActivity with that text as url_string and finishes without
 * inflating anything. Any other intent gets the help layout once its required views are checked,
 * with a toolbar, a formatted title and, when ads are enabled, a banner loaded into the ad
 * container. onDestroy tears down the banner if one was created and drops the binding.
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
import util.DelayedRunnable;

import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;

import ads.BannerAdController;

import binding.InstaHelpBinding;

import core.BaseActivity;

public class InstaHelpActivity extends BaseActivity {

    /**
     * Null until the help layout is bound, and it stays null when the activity finishes early to
     * forward a share.
     */
    public InstaHelpBinding binding;
    /**
     * Created only when ads are enabled, and reused if it is already set.
     */
    public BannerAdController bannerAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // The type must be non-null and exactly text/plain. Other send types, such as image/png,
        // fall through to the help screen.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String linkString = intent.getStringExtra(Intent.EXTRA_TEXT);
                // A text share without an EXTRA_TEXT value also falls through to the help screen.
                if (linkString != null) {
                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("url_string", linkString);
                    startActivity(mainIntent);
                    // finish followed by return keeps the help layout from being inflated for a
                    // forwarded share.
                    finish();
                    return;
                }
            }
        }

        View view = getLayoutInflater().inflate(2131558430, null, false);
        // Each lookup records its id so a missing view can be reported
        int missingId = 2131362130;
        // helpImage1 and the five step views are only checked for presence. The binding keeps the
        // toolbar, the title and the ad wrapper.
        if ((ImageView) ViewBindings.findChildViewById(view, R.id.helpImage1) != null) {
            missingId = 2131362142;
            View adView = ViewBindings.findChildViewById(view, R.id.adContainer);
            if (adView != null) {
                RelativeLayout adLayout = (RelativeLayout) adView;
                // The same RelativeLayout is passed twice into the wrapper that the binding keeps,
                // along with the value 25.
                x_2 adHolder = new x_2(adLayout, 25, adLayout);
                missingId = 2131362454;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    missingId = 2131362470;
                    TextView titleView = ViewBindings.findChildViewById(view, R.id.helpTitle);
                    if (titleView != null) {
                        missingId = 2131362471;
                        if (ViewBindings.findChildViewById(view, R.id.helpStep1) != null) {
                            missingId = 2131362472;
                            if (ViewBindings.findChildViewById(view, R.id.helpStep2) != null) {
                                missingId = 2131362473;
                                if (ViewBindings.findChildViewById(view, R.id.helpStep3) != null) {
                                    missingId = 2131362474;
                                    if (ViewBindings.findChildViewById(view, R.id.helpStep4) != null) {
                                        missingId = 2131362486;
                                        if (ViewBindings.findChildViewById(view, R.id.helpStep5) != null) {
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new InstaHelpBinding(root, adHolder, toolbar, titleView, 0);
                                            setContentView(root);

                                            binding.toolbar.setNavigationIcon(2131231016);
                                            setupToolbar(binding.toolbar);
                                            // Navigation clicks go to a DelayedRunnable built with
                                            // code 7 and this activity.
                                            binding.toolbar.setNavigationOnClickListener(new DelayedRunnable(7, this));

                                            // The title's string resource is formatted with the
                                            // argument "Insta".
                                            binding.titleText.setText(getResources().getString(2131951833, "Insta"));

                                            // The banner is created on first use and reused after
                                            // that, and the ad unit id comes from DownloadConfig.
                                            if (AppSettings.getInstance().adsEnabled) {
                                                if (bannerAd == null) {
                                                    RelativeLayout adContainer = (RelativeLayout) binding.adContainer.c;
                                                    bannerAd = new BannerAdController(this, this, adContainer);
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
        // Any missing view ends onCreate with a NullPointerException naming the resource for
        // missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // bannerAd is null when ads were disabled or the activity finished early for a share, so
        // destroy is guarded.
        BannerAdController bannerAd = this.bannerAd;
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        // The binding is cleared after the banner, so the banner is destroyed while its container
        // is still referenced.
        binding = null;
        super.onDestroy();
    }
}
