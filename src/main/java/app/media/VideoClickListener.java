/*
 * Handles clicks on a video card in SplitVideosActivity by action code. Code 0 opens a delete
 * confirmation dialog, 1 opens a share options sheet, and any other value plays the file or
 * reports it missing. Each branch casts the adapter's host to VideoOptionHandler and its target to
 * SplitVideosActivity. Items are looked up in that activity's splitAdapter with the holder's
 * position, so that adapter must list the same items as the holder's adapter.
 */
package app.media;

import android.app.ActivityOptions;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.DeleteVideoClickListener;
import app.actions.DismissDialogListener;
import app.actions.ShareDispatcher;
import app.actions.ShareOptionsDialogFragment;
import ads.NativeAdLoader;
import app.alert.AlertBuilder;
import androidx.appcompat.app.AlertDialog;
import app.binding.DialogBinding;
import app.host.VideoOptionHandler;
import app.model.VideoItem;
import app.notice.NoticeActionListener;
import app.notice.ViewHelper;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;
import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

import java.io.File;

public final class VideoClickListener implements View.OnClickListener
{
    public final int action;
    public final VideoViewHolder holder;

    @Override
    public void onClick(View view)
    {
        VideoViewHolder holder = this.holder;

        VideoOptionHandler handler;
        int position;
        SplitVideosActivity rootActivity;
        VideoItem mediaItem;
        switch (this.action)
        {
            case 0:
                handler = (VideoOptionHandler)holder.adapter.host;
                position = holder.getAdapterPosition();
                rootActivity = (SplitVideosActivity)handler.target;
                mediaItem = rootActivity.splitAdapter.getMediaAt(position);
                DialogBinding dialogBinding;

                // A null item, for example from position -1, skips the dialog entirely.
                if (mediaItem != null) {
                    dialogBinding = DialogBinding
                        .inflate(rootActivity.getLayoutInflater());
                    ((TextView) dialogBinding.title).setText(R.string.delete_warning_title);
                    ((TextView) dialogBinding.message).setText(R.string.delete_warning_message);
                    ((MaterialButton) dialogBinding.positiveButton).setText(R.string.delete_warning_yes);
                    ((MaterialButton) dialogBinding.negativeButton).setText(R.string.exit_action_no);
                    NativeAdLoader bannerAd = rootActivity.nativeAdLoader;

                    // The ad slot is filled only when the activity has a loader; otherwise the
                    // template is left as inflated.
                    if (bannerAd != null) {
                        bannerAd.showAd((TemplateView) dialogBinding.adTemplate);
                    }
                    AlertBuilder builder = new AlertBuilder(rootActivity);
                    builder.setView(dialogBinding.getRoot());
                    AlertDialog dialog = builder.create();
                    dialog.setCancelable(true);
                    dialog.show();
                    ((MaterialButton) dialogBinding.negativeButton).setOnClickListener(new DismissDialogListener(dialog, 1));
                    ((MaterialButton) dialogBinding.positiveButton).setOnClickListener(new DeleteVideoClickListener(rootActivity, mediaItem, position, dialog));

                }
                break;
            case 1:
                handler = (VideoOptionHandler)holder.adapter.host;
                position = holder.getAdapterPosition();
                rootActivity = (SplitVideosActivity)handler.target;
                rootActivity.isStopped = false;
                mediaItem = rootActivity.splitAdapter.getMediaAt(position);

                if (mediaItem != null)
                {
                    ShareOptionsDialogFragment dialog = ShareOptionsDialogFragment
                        .newInstance(((SplitVideosActivity) handler.target).nativeAdLoader, true);
                    dialog.shareCallback = new ShareDispatcher(
                        handler, 1, mediaItem);
                    dialog.show(((SplitVideosActivity) ((VideoOptionHandler) handler).target)
                            .getSupportFragmentManager(),
                        "ActionBottomDialog");
                }
                break;
            default:
                handler = (VideoOptionHandler)holder.adapter.host;
                position = holder.getAdapterPosition();
                rootActivity = (SplitVideosActivity) handler.target;
                // A row with no position (e.g. while it is being removed) has no item to play.
                if (rootActivity.splitAdapter.getMediaAt(position) == null) break;

                File mediaFile = new File(
                    ((SplitVideosActivity) rootActivity)
                        .splitAdapter.getMediaAt(position).path);
                // A file gone from disk is removed through deleteVideo before the notice is shown,
                // so the list no longer offers it.
                if (!mediaFile.exists())
                {
                    mediaItem = ((SplitVideosActivity) ((VideoOptionHandler) handler).target)
                        .splitAdapter.getMediaAt(position);
                    ((SplitVideosActivity) ((VideoOptionHandler) handler).target).deleteVideo(mediaItem, position);
                    // Joins three string resources: the first two are separated by a newline and
                    // the third follows a blank line. The notice's OK action receives this longer
                    // text.
                    String stringBuilder = ((SplitVideosActivity) ((VideoOptionHandler) handler).target).
                        getString(R.string.media_not_found) +
                        "\n" +
                        ((SplitVideosActivity) ((VideoOptionHandler) handler).target).
                            getString(R.string.whatsapp_may_have_deleted_it) +
                        "\n\n" +
                        ((SplitVideosActivity) ((VideoOptionHandler) handler).target)
                        .getString(R.string.status_not_found_info);
                    // The notice itself shows only the short media_missing string, for 5000 ms.
                    ViewHelper helper = ViewHelper.make((ConstraintLayout) ((SplitVideosActivity) ((VideoOptionHandler) handler).target).binding.rootLayout, R.string.media_missing, 5000);
                    helper.setAction(R.string.btn_ok, new NoticeActionListener(handler, 1, stringBuilder));
                    helper.show();
                    // Returning here skips the player launch below.
                    return;
                }
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation((SplitVideosActivity) ((VideoOptionHandler) handler).target, holder.thumbnail, "trans_image_view");
                Intent intent = new Intent((SplitVideosActivity) ((VideoOptionHandler) handler).target, VideoPlayerActivity.class);
                intent.putExtra("mediaUri", Uri.fromFile(new File(((SplitVideosActivity) ((VideoOptionHandler) handler).target).splitAdapter.getMediaAt(position).path)).toString());
                intent.putExtra("mediaTitle", "Split video");
                intent.putExtra("position", position);
                // The player receives a fixed title, the row position and source code 3.
                intent.putExtra("showingFrom", 3);
                ((SplitVideosActivity) ((VideoOptionHandler) handler).target).startActivity(intent, options.toBundle());
                break;
        }

    }

    public VideoClickListener(VideoViewHolder videoViewHolder, int action)
    {
        this.action = action;
        holder = videoViewHolder;
    }
}
