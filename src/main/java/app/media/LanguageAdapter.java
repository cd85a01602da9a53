/*
 * Feeds a fixed list of fourteen languages to a list widget, one row per language with its native
 * name, English name, flag and a check icon. The constructor builds the LanguageItem list once
 * from three parallel arrays. getView fills rows from that list and recycles each row's child
 * lookups through a LanguageViewHolder kept in the row tag. The checked row is fixed by the index
 * given at construction.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import androidx.core.content.res.ResourcesCompat;

import com.veldenix.phirke.statussaverplus.R;

import app.model.LanguageItem;

import java.util.ArrayList;

public final class LanguageAdapter extends BaseAdapter {

    public final Context context;
    /**
     * Fixed for the adapter's life; an index outside 0 to 13 leaves every row unchecked.
     */
    public final int selectedIndex;
    public final ArrayList<LanguageItem> items;

    public LanguageAdapter(Context context, int selectedIndex) {
        this.context = context;
        this.selectedIndex = selectedIndex;

        // The flag, English name and native name arrays are parallel: entry i of each describes
        // the same language, so they must stay in the same order and length.
        int[] flagIds = new int[]{
                R.drawable.flag_usa,
                R.drawable.flag_united_arab_emirates,
                R.drawable.flag_bangladesh,
                R.drawable.flag_china,
                R.drawable.flag_france,
                R.drawable.flag_germany,
                R.drawable.flag_india,
                R.drawable.flag_indonesia,
                R.drawable.flag_italy,
                R.drawable.flag_japan,
                R.drawable.flag_portugal,
                R.drawable.flag_russia,
                R.drawable.flag_spain,
                R.drawable.flag_pakistan
        };
        String[] englishNames = new String[]{
                "English",
                "Arabic",
                "Bengali",
                "Chinese",
                "French",
                "German",
                "Hindi",
                "Indonesian",
                "Italian",
                "Japanese",
                "Portuguese",
                "Russian",
                "Spanish",
                "Urdu"
        };
        String[] nativeNames = new String[]{
                "English",
                "\u0639\u0631\u0628\u064a",
                "\u09ac\u09be\u0982\u09b2\u09be",
                "\u4e2d\u56fd\u4eba",
                "Fran\u00e7aise",
                "Deutsch",
                "\u0939\u093f\u0928\u094d\u0926\u0940",
                "Indonesian",
                "Italiano",
                "\u65e5\u672c\u8a9e",
                "Portugu\u00eas",
                "\u0420\u0443\u0441\u0441\u043a\u0438\u0439",
                "Espa\u00f1ola",
                "\u0627\u0631\u062f\u0648"
        };
        ArrayList<LanguageItem> list = new ArrayList<>();
        // The bound of 14 is written out, so adding a language means growing all three arrays and
        // this count together; a shorter array would throw ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 14; i++) {
            list.add(new LanguageItem(englishNames[i], flagIds[i], nativeNames[i]));
        }
        this.items = list;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    /**
     * Returns the position itself, not the LanguageItem, so callers wanting the language read
     * items directly; getItemId likewise returns the position.
     */
    @Override
    public Object getItem(int i) {
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        LanguageViewHolder viewHolder;
        Context context = this.context;
        // A fresh row is inflated and its child views are cached in the tag. A recycled row gets
        // its holder back from the tag, which works because every row this adapter makes carries
        // one.
        if (view == null) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.layout_island_language, viewGroup, false);
            viewHolder = new LanguageViewHolder();
            viewHolder.nativeNameView = inflate.findViewById(R.id.textViewNativeLanguageName);
            viewHolder.englishNameView = inflate.findViewById(R.id.textViewEnglishLanguageName);
            viewHolder.flagView = inflate.findViewById(R.id.imageViewFlag);
            viewHolder.checkView = inflate.findViewById(R.id.imageViewCheck);
            inflate.setTag(viewHolder);
            view = inflate;
        } else {
            viewHolder = (LanguageViewHolder) view.getTag();
        }
        LanguageItem item = this.items.get(i);
        viewHolder.nativeNameView.setText(item.nativeName);
        viewHolder.englishNameView.setText(item.englishName);
        viewHolder.flagView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), item.flagId, null));
        // The check icon compares the position with selectedIndex; with selectedIndex 2, only the
        // third row shows the checked drawable.
        viewHolder.checkView.setImageDrawable(ResourcesCompat.getDrawable(context.getResources(), i == this.selectedIndex ? R.drawable.ic_checked_rounded : R.drawable.ic_unchecked_rounded, null));
        return view;
    }
}
