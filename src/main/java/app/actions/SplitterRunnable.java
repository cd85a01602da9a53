/*
 * Runnable whose action value picks a VideoSplitterActivity callback: 0 and 1 both call
 * onScheduledUpdate, 2 calls onScheduledAction, and any other value posts a SET_TAB=5 event on the
 * default EventBus before finishing the activity.
 */
package app.actions;

import app.events.Event;

import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;
import org.greenrobot.eventbus.EventBus;

public final class SplitterRunnable implements Runnable {
    public final VideoSplitterActivity activity;
    public final int action;
    public SplitterRunnable(VideoSplitterActivity videoSplitterActivity,int i) {
        this.action = i;
        this.activity = videoSplitterActivity;
    }

    @Override
    public final void run() {
        switch (action){
            case 0:
                {
                    VideoSplitterActivity activity = this.activity;

                    activity.onScheduledUpdate();
                    return;
                }
            case 1:
                {
                    VideoSplitterActivity activity = this.activity;
                    activity.onScheduledUpdate();
                    return;
                }
            case 2:
                {
                    VideoSplitterActivity activity = this.activity;
                    activity.onScheduledAction();
                    return;
                }
            default:
                {
                    VideoSplitterActivity activity = this.activity;
                    activity.getClass();
                    // The event is posted before finish, so the tab request is sent while the
                    // activity is still open.
                    EventBus.getDefault().post(new Event("SET_TAB=5"));
                    activity.finish();
                    return;
                }
        }

    }
}
