/*
 * Receives callbacks for the video splitter screen and moves it to its next step. refreshList
 * continues with proceed(); onFileReady takes a source file, and on null hides the progress view
 * and shows a toast, otherwise stores the file with isTempCopy set and queues SplitterRunnable
 * kind 2 on the UI thread. onResult handles an activity result: kind 2 expects RESULT_OK with a
 * Uri whose MIME type starts with "video" before SplitterRunnable kind 0 runs, and any other kind
 * takes the first entry of a "paths" list and runs SplitterRunnable kind 1. kind is read only by
 * onResult.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;

import app.ads.AdCallback;
import files.FileUtils;
import app.ui.ResultHandler;
import app.download.FileCallback;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

import java.io.File;
import java.util.ArrayList;

public final class SplitFileCallback implements AdCallback, FileCallback, ResultHandler {
    public final VideoSplitterActivity activity;
    public final int kind;

    public SplitFileCallback(VideoSplitterActivity videoSplitterActivity, int kind) {
        this.kind = kind;
        this.activity = videoSplitterActivity;
    }

    @Override
    public final void refreshList() {
        VideoSplitterActivity videoSplitterActivity = this.activity;
        videoSplitterActivity.proceed();
    }

    @Override
    public final void onFileReady(File file) {
        VideoSplitterActivity videoSplitterActivity = this.activity;
        if (file == null) {
            // 4 is View.INVISIBLE and duration 0 is Toast.LENGTH_SHORT; on a null file
            // sourceVideoFile keeps its previous value.
            videoSplitterActivity.progressView.setVisibility(4);
            Toast.makeText(videoSplitterActivity, 2131951799, 0).show();
            return;
        }
        // videoFile and isTempCopy are set before the UI runnable is queued, so it sees both.
        videoSplitterActivity.sourceVideoFile = file;
        videoSplitterActivity.isTempCopy = true;
        videoSplitterActivity.runOnUiThread(new SplitterRunnable(videoSplitterActivity, 2));
    }

    @Override
    public final void onResult(Object obj) {
        int kind = this.kind;
        VideoSplitterActivity videoSplitterActivity = this.activity;
        Object result = obj;
        switch (kind) {
            case 2:
                videoSplitterActivity.getClass();
                // -1 is Activity.RESULT_OK; any other code, such as a cancelled pick, returns
                // without changing anything.
                if (((ActivityResult) result).getResultCode() == -1) {
                    videoSplitterActivity.progressText.setText(R.string.g4_msg);
                    // 0 is View.VISIBLE; the rejection below sets it back to INVISIBLE.
                    videoSplitterActivity.progressView.setVisibility(0);
                    Intent intent = ((ActivityResult) result).getData();
                    if (intent != null) {
                        // The flag is written as soon as a data Intent arrives, before the Uri is
                        // checked, so a rejected pick still leaves it false.
                        videoSplitterActivity.prefsStore.putBoolean("init_folder_is_status", false);
                        videoSplitterActivity.videoUri = intent.getData();
                        // The null check runs first, so getMimeType only ever receives a Uri; its
                        // result must not be null, since startsWith is called on it directly.
                        Uri uri = videoSplitterActivity.videoUri;
                        // Only a picked video is accepted.
                        if (uri == null || !FileUtils.getMimeType(videoSplitterActivity, uri).startsWith("video")) {
                            Toast.makeText(videoSplitterActivity, (int) R.string.no_video, 0).show();
                            videoSplitterActivity.progressView.setVisibility(4);
                            return;
                        }
                        // The 10 ms main-looper delay makes SplitterRunnable kind 0 run after this
                        // callback has returned.
                        new Handler(Looper.getMainLooper()).postDelayed(new SplitterRunnable(videoSplitterActivity, 0), 10);
                        return;
                    }
                    return;
                }
                return;
            default:
                videoSplitterActivity.getClass();
                Intent intent2 = ((ActivityResult) result).getData();
                // This branch checks no result code; a result without a data Intent or without a
                // paths extra is ignored.
                if (intent2 != null && intent2.hasExtra("paths")) {
                    ArrayList<String> stringArrayListExtra = intent2.getStringArrayListExtra("paths");
                    if (stringArrayListExtra != null) {
                        // Only the first path is used; an empty list would make get(0) throw
                        // IndexOutOfBoundsException.
                        videoSplitterActivity.videoUri = Uri.fromFile(new File(stringArrayListExtra.get(0)));
                        new Handler(Looper.getMainLooper()).postDelayed(new SplitterRunnable(videoSplitterActivity, 1), 10);
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
