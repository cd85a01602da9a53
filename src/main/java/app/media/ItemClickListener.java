/*
 * Handles taps on a media row's controls by dispatching on an action code fixed at construction.
 * Code 0 asks the host ActionHandler to show its action dialog and code 2 asks it to save; both
 * pass the row's position. Code 1 builds and shows a delete confirmation dialog whose confirm
 * button hands the position and the dialog to ClickActionListener. Any other code opens the tapped
 * file in a video or image viewer, with a shared-element transition from the thumbnail. Every
 * branch reads the position when the tap happens and reaches the host through holder.owner.host.
 */
package app.media;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.veldenix.phirke.statussaverplus.ImageViewerActivity;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

import java.io.File;

import app.binding.DialogBinding;

import androidx.fragment.app.FragmentActivity;

import app.statussaver.ActionHandler;

import app.fragments.SavedFragment;

import app.fragments.ClickActionListener;

import app.actions.DismissDialogListener;

import app.model.MediaItem;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0, 1 and 2 have their own cases, and any other value opens
     * the viewer.
     */
    public final int action;
    public final MediaViewHolder holder;

    public ItemClickListener(MediaViewHolder mediaViewHolder, int i) {
        this.action = i;
        this.holder = mediaViewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                ActionHandler actionHandler = (ActionHandler) this.holder.owner.host;
                actionHandler.showActionDialog(this.holder.getBindingAdapterPosition());
                return;
            case 1:
                final ActionHandler actionHandler2 = (ActionHandler) this.holder.owner.host;
                // Taken before the dialog opens, so the confirm button acts on the row that was
                // tapped even if the list shifts while the dialog is up.
                final int position = this.holder.getBindingAdapterPosition();
                DialogBinding inflate = DialogBinding.inflate(((SavedFragment) actionHandler2.target).m());
                ((TextView) inflate.title).setText(R.string.delete_permanently);
                ((TextView) inflate.message).setText(R.string.delete_message);
                ((MaterialButton) inflate.positiveButton).setText(R.string.delete);
                ((MaterialButton) inflate.negativeButton).setText(R.string.cancel);
                MaterialAlertDialogBuilder alertBuilder = new MaterialAlertDialogBuilder(((SavedFragment) actionHandler2.target).P());
                alertBuilder.setView(inflate.getRoot());
                final AlertDialog create = alertBuilder.create();
                // Being cancelable, the dialog closes on a back press without running either
                // button listener.
                create.setCancelable(true);
                create.show();
                ((MaterialButton) inflate.negativeButton).setOnClickListener(new DismissDialogListener(create, 6));
                ((MaterialButton) inflate.positiveButton).setOnClickListener(new ClickActionListener(actionHandler2, position, create));
                // The ad is placed in the dialog's template only when ads are on, l() returns
                // non-null and an ad loader exists; otherwise the dialog opens with no ad loaded.
                if (((SavedFragment) actionHandler2.target).prefs.adsEnabled && ((SavedFragment) actionHandler2.target).l() != null && ((SavedFragment) actionHandler2.target).adLoader != null) {
                    ((SavedFragment) actionHandler2.target).adLoader.showAd((TemplateView) inflate.adTemplate);
                    return;
                }
                return;
            case 2:
                ActionHandler actionHandler3 = (ActionHandler) this.holder.owner.host;
                actionHandler3.saveMedia(this.holder.getBindingAdapterPosition());
                return;
            default:
                ActionHandler actionHandler4 = (ActionHandler) this.holder.owner.host;
                final int position2 = this.holder.getBindingAdapterPosition();
                // makeSceneTransitionAnimation takes platform android.util.Pair values, so the
                // androidx pair is copied into a one-element platform Pair array.
                Pair[] pairs = new Pair[1];
                // The thumbnail is the shared element under the name trans_image_view; the started
                // activity must give its view the same transition name for the animation to link
                // the two.
                androidx.core.util.Pair[] sharedElements = {new androidx.core.util.Pair(this.holder.thumbnail, "trans_image_view")};
                FragmentActivity activity = ((SavedFragment) actionHandler4.target).O();
                androidx.core.util.Pair sharedElement = sharedElements[0];
                pairs[0] = Pair.create((View) sharedElement.first, (String) sharedElement.second);
                ActivityOptions makeOptions = ActivityOptions.makeSceneTransitionAnimation(activity, pairs);
                MediaItem fileAt = ((SavedFragment) actionHandler4.target).adapter.getFileAt(position2);
                // A null item means the position no longer maps to a file. The list is refreshed and no
                // viewer is started.
                if (fileAt == null) {
                    ((SavedFragment) actionHandler4.target).refresh();
                    return;
                } else {
                    final MediaItem item = fileAt;
                    // Video items go to VideoPlayerActivity and all others to ImageViewerActivity;
                    // both receive the same four extras, differing only in the title text.
                    if (item.isVideo) {
                        Intent intent = new Intent(((SavedFragment) actionHandler4.target).l(), VideoPlayerActivity.class);
                        intent.putExtra("mediaUri", Uri.fromFile(new File(item.path)).toString());
                        intent.putExtra("mediaTitle", "Saved video");
                        intent.putExtra("showingFrom", 1);
                        intent.putExtra("position", position2);
                        ((SavedFragment) actionHandler4.target).V(intent, makeOptions.toBundle());
                        return;
                    }
                    Intent intent2 = new Intent(((SavedFragment) actionHandler4.target).l(), ImageViewerActivity.class);
                    intent2.putExtra("mediaUri", Uri.fromFile(new File(item.path)).toString());
                    intent2.putExtra("mediaTitle", "Saved image");
                    intent2.putExtra("showingFrom", 1);
                    intent2.putExtra("position", position2);
                    ((SavedFragment) actionHandler4.target).V(intent2, makeOptions.toBundle());
                    return;
                }
        }
    }
}
