/*
 * Handles the splitter screen's buttons by kind: back, the options dialog, or the split itself.
 * The options dialog is built from an inflated binding whose untyped fields are cast to views,
 * relabelled for the splitter and wired to SplitOptionClickListener, which comes back here with
 * kind 2. The split path checks in order that no progress view is showing, that a source file is
 * loaded and that the video is long enough. It then hands off to SplitPointsTask.
 */
package app.actions;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.gms.internal.ads.p3_2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

/**
 * kind 0 presses back on the activity, 1 opens the split options dialog, and any other value
 * starts the split.
 */
public final class SplitterClickListener implements View.OnClickListener {
    public final VideoSplitterActivity activity;
    public final int kind;

    public SplitterClickListener(VideoSplitterActivity videoSplitterActivity, int kind) {
        this.kind = kind;
        this.activity = videoSplitterActivity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        VideoSplitterActivity videoSplitterActivity = this.activity;
        // Any kind other than 0 or 1 starts the split, such as the 2 that SplitOptionClickListener
        // passes.
        switch (kind) {
            case 0:
                // Back goes through the dispatcher so registered back callbacks get it first.
                videoSplitterActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                // The options dialog opens only while no progress view is visible; otherwise the
                // click is silently ignored.
                if (videoSplitterActivity.progressView == null || videoSplitterActivity.progressView.getVisibility() != View.VISIBLE) {
                    // The binding's fields are untyped, so each is cast where it is used; a field
                    // holding another view type fails with ClassCastException.
                    p3_2 binding = p3_2.b(videoSplitterActivity.getLayoutInflater());
                    ((TextView) binding.f).setVisibility(View.GONE);
                    ((TextView) binding.g).setVisibility(View.GONE);
                    ((TextView) binding.k).setText(R.string.video_splitter);
                    // The d and e views become the two option rows. Their text and icons are set
                    // here, and their click listeners are set after show().
                    TextView splitOption = (TextView) binding.d;
                    splitOption.setText(R.string.split_video);
                    TextView customOption = (TextView) binding.e;
                    customOption.setText(R.string.starts_from_custom_duration);
                    Resources resources = videoSplitterActivity.getResources();
                    // Icons go on the start side only and are loaded without a theme.
                    splitOption.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(resources, R.drawable.ic_play_icon, null), null, null, null);
                    customOption.setCompoundDrawablesWithIntrinsicBounds(ResourcesCompat.getDrawable(videoSplitterActivity.getResources(), R.drawable.ic_header_settings, null), null, null, null);
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(videoSplitterActivity);
                    builder.setView((ConstraintLayout) binding.a);
                    // create() builds the dialog without showing it, so show() must follow before
                    // it appears.
                    AlertDialog dialog = builder.create();
                    // The option listeners are set after show() and receive the dialog so either
                    // choice can act on it.
                    dialog.show();
                    ((MaterialButton) binding.b).setOnClickListener(new DismissDialogListener(dialog, 4));
                    splitOption.setOnClickListener(new SplitOptionClickListener(videoSplitterActivity, dialog, 0));
                    customOption.setOnClickListener(new SplitOptionClickListener(videoSplitterActivity, dialog, 1));
                    return;
                }
                return;
            default:
                // Splitting needs no visible progress, a loaded videoFile and a duration of at
                // least 2.0; each failure shows a snackbar-style message and stops.
                if (videoSplitterActivity.progressView == null || videoSplitterActivity.progressView.getVisibility() != View.VISIBLE) {
                    if (videoSplitterActivity.sourceVideoFile == null) {
                        // A missing file stops the split before the player is paused.
                        Snackbar.make(videoSplitterActivity.binding.container, R.string.file_not_found, Snackbar.LENGTH_SHORT).show();
                        return;
                    } else {
                        // player.g() runs before the duration check, so it also runs when the
                        // video is then rejected as too short.
                        videoSplitterActivity.videoPlayer.pause();
                        // The duration is compared as a double: 1.9 is rejected with the
                        // short-video message, while exactly 2.0 goes on to the split.
                        if (videoSplitterActivity.durationSeconds < 2.0d) {
                            Snackbar.make(videoSplitterActivity.binding.container, R.string.short_video, Snackbar.LENGTH_SHORT).show();
                            return;
                        }
                        // A new task is made on every click, so each accepted press starts its own
                        // split.
                        SplitPointsTask splitPointsTask = new SplitPointsTask(videoSplitterActivity);
                        // The task takes no parameters, so an empty array is passed.
                        Integer[] noParams = new Integer[0];
                        splitPointsTask.execute(noParams);
                        return;
                    }
                } else {
                    // A visible progress view is the one failure that returns without a message.
                    return;
                }
        }
    }
}
