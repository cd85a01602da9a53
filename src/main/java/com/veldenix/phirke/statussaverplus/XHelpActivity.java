/*
 * Handles two kinds of launch: a shared plain-text intent is forwarded to MainActivity as its
 * url_string extra and this screen closes at once, while any other launch shows a help page. The
 * help path inflates the layout and checks each required view. It then gives the toolbar a back
 * action, fills the title string with a platform label, and loads a banner into the ad container
 * when ads are enabled. onDestroy destroys the banner before clearing the binding.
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

import com.google.android.gms.internal.ads.p3_2;
import com.google.android.gms.internal.measurement.x_2;
import com.google.android.material.appbar.MaterialToolbar;

import ads.BannerAdController;

import app.download.AppSettings;
import app.download.DownloadConfig;

import core.BaseActivity;

import widgets.ActionClickListener;

public class XHelpActivity extends BaseActivity {

    //ads helper
    public BannerAdController bannerAd;

    //binding
    public p3_2 binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        //Handle share intent
        Intent intent = getIntent();
        String action = intent.getAction();
        String type = intent.getType();

        // Only ACTION_SEND with a MIME type of exactly text/plain and a non-null EXTRA_TEXT is
        // forwarded; any other share, such as an image or text without that extra, falls through
        // to the help page.
        if (Intent.ACTION_SEND.equals(action) && type != null) {
            if ("text/plain".equals(type)) {
                String sharedUrl = intent.getStringExtra(Intent.EXTRA_TEXT);
                if (sharedUrl != null) {

                    Intent mainIntent = new Intent(this, MainActivity.class);
                    mainIntent.putExtra("url_string", sharedUrl);
                    startActivity(mainIntent);
                    // finish and return stop before any layout is inflated, so binding stays null
                    // on this path, and bannerAd is also still null when onDestroy runs.
                    finish();
                    return;
                }
            }
        }

        //layout
        View root = getLayoutInflater().inflate(2131558441, null, false);
        // Each required view's id is stored in missingId before its lookup, so a null result makes
        // the exception name that view; the ad container's wrapper is built before the toolbar is
        // checked.
        int missingId = 2131362130;
        ImageView firstImage = ViewBindings.findChildViewById(root, R.id.helpImage1);
        if (firstImage != null) {
            missingId = 2131362131;
            ImageView secondImage = ViewBindings.findChildViewById(root, R.id.helpImage2);
            if (secondImage != null) {
                missingId = 2131362142;
                View adContainerView = ViewBindings.findChildViewById(root, R.id.adContainer);
                if (adContainerView != null) {
                    RelativeLayout adContainer = (RelativeLayout) adContainerView;
                    x_2 adContainerBinding = new x_2(adContainer, 25, adContainer);
                    missingId = 2131362454;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(root, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = 2131362470;
                        TextView helpText1 = ViewBindings.findChildViewById(root, R.id.helpTitle);
                        if (helpText1 != null) {
                            missingId = 2131362471;
                            TextView helpText2 = ViewBindings.findChildViewById(root, R.id.helpStep1);
                            if (helpText2 != null) {
                                missingId = 2131362472;
                                TextView helpText3 = ViewBindings.findChildViewById(root, R.id.helpStep2);
                                if (helpText3 != null) {
                                    missingId = 2131362473;
                                    TextView helpText4 = ViewBindings.findChildViewById(root, R.id.helpStep3);
                                    if (helpText4 != null) {
                                        missingId = 2131362474;
                                        TextView helpText5 = ViewBindings.findChildViewById(root, R.id.helpStep4);
                                        if (helpText5 != null) {
                                            missingId = 2131362486;
                                            TextView helpText6 = ViewBindings.findChildViewById(root, R.id.helpStep5);
                                            if (helpText6 != null) {
                                                binding = new p3_2((ConstraintLayout) root, firstImage, secondImage,
                                                        adContainerBinding, toolbar, helpText1, helpText2, helpText3,
                                                        helpText4, helpText5, helpText6, 2);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(missingId)));
        }

        int switchChild = 2;

        switch (switchChild) {

            default:
                // The root view inflated above becomes the content view.
                setContentView(root);

                //default back
                ((MaterialToolbar) binding.e).setNavigationIcon(R.drawable.ic_ab_back);
                // The toolbar gets the back icon, and ActionClickListener receives its navigation
                // clicks.
                setSupportToolbar((MaterialToolbar) binding.e);
                ((MaterialToolbar) binding.e).setNavigationOnClickListener(new ActionClickListener(15, this));


                ((TextView) binding.f).setText(
                        getResources()
                                .getString(R.string.xhelp_title, "\ud835\udd4f (Twitter)"));

                // Conditional banner ad
                if (AppSettings.getInstance()
                        .adsEnabled) {
                    // The controller is created once and reused, while loadAd runs on every pass
                    // with the configured banner unit id; unlike the merger screen, only
                    // adsEnabled is checked here and DownloadConfig.initialized is not.
                    if (bannerAd == null) {
                        RelativeLayout adContainer = (RelativeLayout) ((x_2) binding.d).c;
                        bannerAd = new BannerAdController(this, this, adContainer);
                    }
                    bannerAd.loadAd(DownloadConfig.bannerAdUnitId);
                }
        }
    }

    @Override
    public final void onDestroy() {
        // The banner is destroyed before the binding that holds its container is cleared.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        binding = null;
        super.onDestroy();
    }
}
