/*
 * Picks one back-press action by kind for the activity it holds: the main screen pages back to
 * page 1 before finishing, the merger finishes only when its content layout isn't visible, kinds 1
 * and 7 finish with the return transition, and the rest simply finish.
 */
package navigation;

import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;

/**
 * The screens' back-press handling, by kind: 2 (main screen) goes back to the Statuses tab
 * first and leaves from there; 6 (merger) stays while a merge runs; every other kind (1 image
 * viewer, 3 video picker, 4 split parts, 7 video player) closes its screen.
 */
public class BackPressedCallback extends OnBackPressedCallback {

    /** The Statuses tab, where the main screen starts. */
    private static final int HOME_PAGE = 1;

    public final int kind;
    public final AppCompatActivity activity;

    /**
     * enabled goes to OnBackPressedCallback, and the dispatcher skips a disabled callback.
     */
    public BackPressedCallback(int kind, AppCompatActivity activity, boolean enabled) {
        super(enabled);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void handleOnBackPressed() {
        switch (kind) {
            case 2: {
                // The pager is looked up on each press; if the layout has no R.id.pager, the press
                // just finishes.
                ViewPager2 pager = activity.findViewById(R.id.pager);
                // For example, on page 0 or 2 a press animates to page 1, and the next press on
                // page 1 finishes.
                if (pager != null && pager.getCurrentItem() != HOME_PAGE) {
                    pager.setCurrentItem(HOME_PAGE, true);
                } else {
                    activity.finish();
                }
                break;
            }
            case 6: {
                // The cast holds only if kind 6 is always given a VideoMergerActivity.
                View busyView = ((VideoMergerActivity) activity).contentLayout;
                // A running merge keeps the screen open.
                if (busyView == null || busyView.getVisibility() != View.VISIBLE) {
                    // A null layout, or one that is INVISIBLE or GONE, lets the screen close.
                    activity.finish();
                }
                break;
            }
            case 1:
            case 7:
                // Plays the shared-element return transition when there is one, and otherwise just
                // finishes.
                activity.supportFinishAfterTransition();
                break;
            default:
                activity.finish();
                break;
        }
    }
}
