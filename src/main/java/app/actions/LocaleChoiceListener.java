package app.actions;

import android.content.DialogInterface;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.os.LocaleListCompat;

import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;

/**
 * Dialog click handler whose kind value picks the branch; the type of target depends on that
 * branch.
 */
public final class LocaleChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int kind;
    public LocaleChoiceListener(int i, Object obj) {
        this.kind = i;this.target = obj;}
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind){
            case 0:
                {
                    // Branch 0 expects target to be the array of language tags, indexed by the
                    // clicked item.
                    String[] strArr = (String[]) target;
                    LocaleListCompat locales = LocaleListCompat.forLanguageTags(strArr[i]);
                    AppCompatDelegate.setApplicationLocales(locales);
                    locales.getClass();
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    VideoMergerActivity videoMergerActivity = (VideoMergerActivity) target;
                    videoMergerActivity.getClass();
                    // Any other kind value only shows a toast and leaves the dialog open.
                    Toast.makeText(videoMergerActivity, "Disabled for now", 0).show();
                    return;
                }
        }
    }
}
