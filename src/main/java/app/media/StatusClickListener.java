/*
 * Handles clicks on a status card by action code. Code 0 asks the host to save the media, 1 asks
 * it to show the action dialog, and any other value loads the status URI on a new thread. The
 * holder's adapter host must be an ActionHandler whose target is the StatusesFragment owning the
 * adapter.
 */
package app.media;

import app.callbacks.TaskCallback;
import app.statussaver.ActionHandler;
import app.fragments.StatusesFragment;
import app.tasks.UriTask;

import android.content.Context;
import android.net.Uri;
import android.view.View;

public final class StatusClickListener implements View.OnClickListener
{
    public final int action;
    public final StatusViewHolder holder;

    @Override
    public void onClick(View view)
    {
        StatusViewHolder holder = this.holder;

        ActionHandler handler;
        StatusesFragment target;
        switch (this.action)
        {
            case 0:
                handler = (ActionHandler)holder.adapter.host;
                handler.saveMedia(holder.getAdapterPosition());
                break;
            case 1:
                handler = (ActionHandler)holder.adapter.host;
                handler.showActionDialog(holder.getAdapterPosition());
                break;
            default:
                handler = (ActionHandler)holder.adapter.host;
                // Read once at click time and passed to both the callback and the lookup. If it is
                // -1, getStatusAt returns null and the reload branch runs.
                int position = holder.getAdapterPosition();
                target = (StatusesFragment) handler.target;

                if (target.adapter.getStatusAt(position) != null && target.adapter.getStatusAt(position).uri != null)
                {
                    Context context = target.requireContext();
                    Uri statusUri = target.adapter.getStatusAt(position).uri;
                    // The task runs on a new plain Thread per click, and its result reaches
                    // TaskCallback along with the position and the thumbnail view.
                    TaskCallback callback = new TaskCallback(handler, position, holder.thumbnail, 4);
                    (new Thread(new UriTask(context, statusUri, callback, 15))).start();
                }
                else
                {
                    // Reached when the row has no item or the item has no URI.
                    StatusesFragment.showMessageAndReload(target);
                }
        }

    }

    public StatusClickListener(StatusViewHolder statusViewHolder, int action)
    {
        this.action = action;
        this.holder = statusViewHolder;
    }
}
