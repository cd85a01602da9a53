/*
 * Caches the four child views of one language row for LanguageAdapter.
 */
package app.media;

import android.widget.ImageView;
import android.widget.TextView;

public final class LanguageViewHolder {
    public ImageView checkView;
    public ImageView flagView;
    public TextView englishNameView;
    public TextView nativeNameView;
}
