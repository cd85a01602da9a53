// Stand-in for the Google native-templates module TemplateView (no Maven artifact): an empty FrameLayout that takes the style and the ad.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Unlike the real TemplateView, which inflates a layout and fills it from the ad, this view stays
 * empty.
 */
public class TemplateView extends FrameLayout {

    private NativeAd nativeAd;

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
    public void setStyles(NativeTemplateStyle styles) {
        if (styles != null && styles.a != null) {
            setBackground(styles.a);
        }
    }

    /** Keeps the ad to show; the stand-in ads never fill, so nothing is drawn for it. */
    public void setNativeAd(NativeAd nativeAd) {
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
