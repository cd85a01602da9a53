/*
 * A dialog click handler that smooth-scrolls the main activity's pager to page, then posts a
 * PostEventRunnable, built from tag and kind 3, to the main looper with a 200 ms delay, so it runs
 * after this click callback returns.
 */
package app.actions;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.viewpager2.widget.ViewPager2;

import com.veldenix.phirke.statussaverplus.MainActivity;

public final class DialogPageListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final int page;
    public final String tag;

    public DialogPageListener(MainActivity activity, int page, String tag) {
        this.activity = activity;
        this.page = page;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        ((ViewPager2) this.activity.binding.pager).setCurrentItem(this.page, true);
        new Handler(Looper.getMainLooper()).postDelayed(new PostEventRunnable(this.tag, 3), 200);
    }
}
