package app.actions;

import android.content.DialogInterface;
import android.widget.Toast;

import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;

/**
 * Dialog click handler whose which value picks the branch; the type of target depends on that
 * branch.
 */
public final class LocaleChoiceListener implements DialogInterface.OnClickListener {
    public final Object target;
    public final int which;
    public LocaleChoiceListener(int i, Object obj) {
        this.which = i;this.target = obj;}
    @Override public final void onClick(DialogInterface dialogInterface, int i) {
        switch (which){
            case 0:
                {
                    // Branch 0 expects target to be the array of language tags, indexed by the
                    // clicked item.
                    String[] strArr = (String[]) target;
                    int i2 = MainActivity.userShareCount;
                    K.k_2 locales = K.k_2.a(strArr[i]);
                    h.O_2 delegateState = h.t_2.a;
                    locales.getClass();
                    if (K.b_2.c()) {
                        Object localeService = h.t_2.c();
                        if (localeService != null) {
                            h.s_2.b(localeService, h.r_2.a(((K.m_2) locales.a).a.toLanguageTags()));
                        }
                    } else if (!locales.equals(h.t_2.c)) {
                        synchronized (h.t_2.Q) {
                            h.t_2.c = locales;
                            h.t_2.a();
                        }
                    }
                    dialogInterface.dismiss();
                    return;
                }
            default:
                {
                    VideoMergerActivity videoMergerActivity = (VideoMergerActivity) target;
                    int i3 = VideoMergerActivity.initMarker;
                    videoMergerActivity.getClass();
                    // Any other which value only shows a toast and leaves the dialog open.
                    Toast.makeText(videoMergerActivity, "Disabled for now", 0).show();
                    return;
                }
        }
    }
}
