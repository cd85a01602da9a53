/*
 * Handles the three buttons on a split row by action code. Code 0 deletes with an undo notice, 1
 * shares the item's file, and any other value opens SplitVideosActivity with a shared-element
 * transition. Each branch resolves the row through the adapter's host, cast to ActionCallbacks,
 * whose target must be the SplitFragment that owns the adapter.
 */
package app.media;

import app.fragments.ClickActionListener;
import app.fragments.FileDeleter;
import app.fragments.SplitFragment;
import app.model.SplitItem;
import app.notice.ViewHelper;
import app.parcel.ActionCallbacks;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import java.io.File;
import java.util.ArrayList;

public final class SplitClickListener implements View.OnClickListener
{
    public final int action;
    public final SplitViewHolder holder;

    @Override
    public void onClick(View view)
    {
        SplitViewHolder holder = this.holder;

        Intent shareIntent;
        ActionCallbacks actionCallbacks;

        switch (action)
        {
            case 0:
                actionCallbacks = (ActionCallbacks) holder.adapter.host;

                // Read before removal, so the undo listener below receives the row's original
                // index.
                final int position = holder.getAdapterPosition();
                SplitFragment fragment = (SplitFragment) actionCallbacks.target;
                SplitItem mediaItem = fragment.adapter.getSplitAt(position);
                if (mediaItem != null)
                {
                    // The row leaves the list at once. The FileDeleter is not run here; it is
                    // attached to the notice's callbacks below.
                    fragment.adapter.removeAt(position);
                    FileDeleter fileDeleter = new FileDeleter(mediaItem, 1);
                    // Each delete replaces the fragment's cached notice. The notice shows the done
                    // string for 4000 ms, with an undo action built from the same item and
                    // position.
                    fragment.cachedHelper = ViewHelper.make(fragment.binding.root, R.string
                        .done, 4000);
                    fragment.cachedHelper.setAction(R.string.undo,
                        new ClickActionListener(fragment, mediaItem, position, 2));
                    ViewHelper cachedHelper = fragment.cachedHelper;
                    // A fresh notice may have no callback list yet, so one is created on first
                    // use.
                    if (cachedHelper.callbacks == null)
                    {
                        cachedHelper.callbacks = new ArrayList<>();
                    }
                    cachedHelper.callbacks.add(fileDeleter);
                    fragment.cachedHelper.show();
                }
                break;
            case 1:
                actionCallbacks = (ActionCallbacks) holder.adapter.host;

                final int position1 = holder.getAdapterPosition();

                SplitItem mediaItem1 = ((SplitFragment) actionCallbacks.target)
                    .adapter.getSplitAt(position1);
                // A row with no position (e.g. while it is being removed) has no item to share.
                if (mediaItem1 != null)
                {
                    SplitFragment.shareFiles((SplitFragment) actionCallbacks.target,
                        new File(mediaItem1.path));
                }
                break;
            default:
                actionCallbacks = (ActionCallbacks) holder.adapter.host;

                final int position2 = holder.getAdapterPosition();
                // A missing item, for example position -1, ends the click without opening
                // anything.
                if (((SplitFragment) actionCallbacks.target).adapter.getSplitAt(position2) == null) break;
                ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(((SplitFragment) actionCallbacks.
                    target).requireActivity(), holder.thumbnail, "trans_split_view");
                String path = ((SplitFragment) actionCallbacks.target).adapter.getSplitAt(position2).path;
                shareIntent = new Intent(((SplitFragment) actionCallbacks.target).getContext(),
                    SplitVideosActivity.class);
                Bundle intentData = new Bundle();
                intentData.putString("video_path", path);
                // The extras carry both the item's path and its position in this adapter.
                intentData.putInt("split_adapter_position", position2);
                shareIntent.putExtras(intentData);
                ((SplitFragment) actionCallbacks.target).startActivity(shareIntent, options.toBundle());
                break;
        }
    }

    public SplitClickListener(SplitViewHolder holder, int action)
    {
        this.action = action;
        this.holder = holder;
    }
}
