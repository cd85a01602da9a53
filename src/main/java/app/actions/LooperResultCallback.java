/*
 * Receives picker results and file-ready notices for the looper activity. A picker result stores a
 * URI in selectedUri, then posts LooperRefreshRunnable to the main looper with a 10 ms delay to
 * load it. Action 2 reads a 'paths' extra from the in-app selector. Any other action reads a
 * document URI and requires its MIME type to start with video. onFileReady marks the received File
 * as a temporary copy and loads it on the UI thread, and closeActivity finishes the activity.
 */
package app.actions;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import ads.CloseCallback;
import androidx.activity.result.ActivityResultCallback;
import app.download.FileCallback;
import files.FileUtils;
import androidx.activity.result.ActivityResult;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;

import java.io.File;
import java.util.ArrayList;

public final class LooperResultCallback implements FileCallback, CloseCallback, ActivityResultCallback {

    public final VideoLooperActivity activity;

    public final int action;

    public LooperResultCallback(VideoLooperActivity videoLooperActivity, int i) {
        this.action = i;
        this.activity = videoLooperActivity;
    }

    @Override
    public final void onFileReady(File file) {
        VideoLooperActivity videoLooperActivity = this.activity;

        // A null file means preparation failed, so the overlay is hidden and an error toast is
        // shown.
        if (file != null) {
            videoLooperActivity.videoFile = file;
            // isTempCopy tells LoopVideoTask.onPostExecute to delete this file once looping ends.
            videoLooperActivity.isTempCopy = true;
            // Runs on the UI thread with action 2, which makes the runnable call loadVideoFile.
            videoLooperActivity.runOnUiThread(new LooperRefreshRunnable(videoLooperActivity, 2));
        } else {
            videoLooperActivity.progressOverlay.setVisibility(4);
            Toast.makeText(videoLooperActivity, 2131951799, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void closeActivity() {
        this.activity.finish();
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (action) {
            case 2:
                VideoLooperActivity mainActivity = this.activity;
                ActivityResult result = (ActivityResult) obj;
                Intent intent = result.getData();
                // This branch ignores the result code. A missing intent, a missing 'paths' extra
                // or a null list leaves the screen unchanged, and only the first path is used.
                if (intent != null && intent.hasExtra("paths")) {
                    ArrayList<String> arrayList = intent.getStringArrayListExtra("paths");
                    if (arrayList != null) {
                        String str = arrayList.get(0);
                        mainActivity.selectedUri = Uri.fromFile(new File(str));

                        // The 10 ms delay runs the load in a later main-looper message rather than
                        // inside the result callback.
                        new Handler(Looper.getMainLooper()).postDelayed(new LooperRefreshRunnable(mainActivity, 1), 10L);
                    }
                }
                return;
            default:

        VideoLooperActivity mainActivity2 = this.activity;
        ActivityResult result2 = (ActivityResult) obj;
        // Only RESULT_OK (-1) proceeds; any other result does nothing and never shows the overlay.
        if (result2.getResultCode() == -1) {
            mainActivity2.progressText.setText(2131952048);
            mainActivity2.progressOverlay.setVisibility(0);
            Intent intent2 = result2.getData();
            if (intent2 != null) {
                // Cleared before the URI is validated, so LooperOptionClickListener stops adding
                // the initial-location hint even if this pick is rejected.
                mainActivity2.preferences.putBoolean("init_folder_is_status", false);
                mainActivity2.selectedUri = intent2.getData();
                // A null URI or a non-video MIME type shows an error and hides the overlay that
                // was shown just above.
                if (mainActivity2.selectedUri != null && FileUtils.getMimeType(mainActivity2, mainActivity2.selectedUri).startsWith("video")) {
                    new Handler(Looper.getMainLooper()).postDelayed(new LooperRefreshRunnable(mainActivity2, 0), 10L);
                } else {
                    Toast.makeText(mainActivity2, 2131951839, Toast.LENGTH_SHORT).show();
                    mainActivity2.progressOverlay.setVisibility(4);
                }
            }
        }
    }
}
}
