/*
 * A dialog-style activity that shows fixed texts and a button. When it receives an image or video
 * through ACTION_SEND, it starts a SaveMediaTask for the shared stream. Touching outside the
 * dialog does not close it, and the back button also sends the task to the background.
 */
package com.veldenix.phirke.statussaverplus;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import app.actions.SaveMediaTask;

import intents.IntentExtras;

import util.DelayedRunnable;

public class SaveToCollection extends Activity {

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Passing true lets moveTaskToBack move the task even when this activity is not the root
        // of its task.
        moveTaskToBack(true);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558432);
        setFinishOnTouchOutside(false);

        TextView headerLabel = findViewById(R.id.sharing_intent_text_view);
        TextView descriptionLabel = findViewById(R.id.screenshots_detector_text_view);
        headerLabel.setText(2131951646);
        descriptionLabel.setText(2131952081);

        Button button = findViewById(R.id.taskLabel);
        button.setOnClickListener(new DelayedRunnable(10, this));

        Intent localIntent = getIntent();
        String action = localIntent.getAction();
        String mimeType = localIntent.getType();

        if (Intent.ACTION_SEND.equals(action) && mimeType != null) {
            // Only MIME types that start with video/ or image/ are saved, so a text/plain share
            // just shows the screen.
            if (mimeType.startsWith("video/") || mimeType.startsWith("image/")) {
                // From API 33 the stream is read through the typed-extra helper; older versions
                // use the untyped getParcelableExtra.
                Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        ? (Uri) IntentExtras.getStreamUri(localIntent)
                        : (Uri) localIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                // Nothing is saved when the share carries no stream URI.
                if (uri != null) {
                    new SaveMediaTask(this, this, uri, mimeType).execute();
                }
            }
        }
    }
}
