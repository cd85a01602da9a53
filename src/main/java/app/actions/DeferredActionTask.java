/*
 * A Runnable that carries out one deferred action on target, chosen by kind: 0 hides the video
 * player's system bars through a VideoScaleTouchListener, 1 moves every path in
 * DownloadConfig.completedDownloads into a SplitFragment's adapter and then empties that
 * collection, 2 asks a TweetFragment to update its player, and any other kind executes a
 * ScheduledTask. target's runtime class must match kind, or the cast throws ClassCastException.
 */
package app.actions;

import app.media.MediaAdapter;
import app.fragments.SplitFragment;
import app.fragments.TweetFragment;
import app.model.SplitItem;
import app.tasks.ScheduledTask;
import app.download.DownloadConfig;

import com.veldenix.phirke.statussaverplus.VideoPlayerActivity;

import java.io.File;
import java.util.Iterator;

public final class DeferredActionTask implements Runnable {
    public final int kind;
    public final Object target;

    public DeferredActionTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                VideoScaleTouchListener videoScaleTouchListener = (VideoScaleTouchListener) target;
                // getClass() makes a null target fail at once with NullPointerException.
                videoScaleTouchListener.getClass();
                videoScaleTouchListener.activity.hideSystemBars();
                return;
            case 1:
                SplitFragment splitFragment = (SplitFragment) target;
                // Newly finished files go to the top of the list.
                Iterator<String> it = DownloadConfig.completedDownloads.iterator();
                while (it.hasNext()) {
                    String next = it.next();
                    SplitItem item = new SplitItem(next);
                    item.lastModified = new File(next).lastModified();
                    item.prepare();
                    // The id joins title and modification time before hashing, so the title
                    // "a.mp4" with lastModified 1000 hashes the string "a.mp41000"; String.valueOf
                    // turns a null title into "null" instead of throwing.
                    item.id = (String.valueOf(item.title) + item.lastModified).hashCode();
                    MediaAdapter adapter = splitFragment.adapter;
                    adapter.items.add(0, item);
                    adapter.notifyItemRangeInserted(0, 1);
                    adapter.notifyDataSetChanged();
                }
                // Clearing after the loop keeps the same paths from being inserted again the next
                // time this runs.
                DownloadConfig.completedDownloads.clear();
                return;
            // Kind 2 and the default each make a single call on the cast target.
            case 2:
                ((TweetFragment) target).updatePlayer();
                return;
            default:
                ((ScheduledTask) target).execute();
                return;
        }
    }
}
