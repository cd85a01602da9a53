// Stand-in for the Google native-templates module NativeTemplateStyle and its Builder (no Maven artifact).
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public final class NativeTemplateStyle {
    /** mainBackgroundColor. */
    public ColorDrawable a;

    public static final class Builder {
        /** The style being built. */
        public final NativeTemplateStyle styles;

        public Builder(int kind) {
            this.styles = new NativeTemplateStyle();
        }
    }
}
