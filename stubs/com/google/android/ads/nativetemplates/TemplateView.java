// Stand-in for the Google native-templates module TemplateView (no Maven artifact): an empty FrameLayout that takes the style and the ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TemplateView extends FrameLayout {

    private r3.c_2 nativeAd;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TemplateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Applies the template style: its main background. */
    public void setStyles(N2.a_2 styles) {
        if (styles != null && styles.a != null) {
            setBackground(styles.a);
        }
    }

    /** Keeps the ad to show; the stand-in ads never fill, so nothing is drawn for it. */
    public void setNativeAd(r3.c_2 nativeAd) {
        this.nativeAd = nativeAd;
    }

    /** Drops the ad shown here. */
    public void destroyNativeAd() {
        if (nativeAd != null) {
            nativeAd.a();
            nativeAd = null;
        }
    }
}
