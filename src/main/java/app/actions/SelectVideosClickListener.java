package app.actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SelectVideosActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Kind 0 returns the selected videos; any other kind performs a back press.
 */
public final class SelectVideosClickListener implements View.OnClickListener {
    public final int kind;
    public final SelectVideosActivity activity;

    public SelectVideosClickListener(SelectVideosActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SelectVideosActivity activity = this.activity;
        switch (kind) {
            case 0: {
                //initialize string array list for selected video paths
                ArrayList<String> selectedPaths = new ArrayList<>();
                //<editor-fold desc="Copy all selected video paths from the selection tracker to string array list ">
                for (Iterator selectionIterator = activity.selectionTracker.selection.iterator();
                     selectionIterator.hasNext(); ) {
                    // retrieve a video index
                    long position = (Long) selectionIterator.next();
                    // add selected video to list
                    selectedPaths.add(
                            ((SelectVideoItem) activity.videoList.get((int) position)).path
                    );
                }
                //</editor-fold>

                //<editor-fold desc="Main code : send back or share selected items">
                // if it is not get_content intent then
                if (!activity.isGetContent) {
                    // put string array list contain full selected video path to result intent
                    Intent intent = new Intent();
                    Bundle extras = new Bundle();
                    extras.putStringArrayList("paths", selectedPaths);
                    intent.putExtras(extras);
                    activity.setResult(Activity.RESULT_FIRST_USER, intent);
                    activity.finish();
                } else {
                    // it is get content intent!
                    // if it selected more than one file.
                    if (selectedPaths.size() > 1) {
                        Toast.makeText(activity, R.string.faced_error, Toast.LENGTH_SHORT).show();
                        activity.finish();
                        return;
                    }
                    // Reads selectedPaths.get(0) unchecked, so this branch expects at least one
                    // selected item.
                    Intent intent = new Intent();
                    // share intent : get a content uri for the file
                    Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(selectedPaths.get(0)));
                    // share intent : get uri's permission to read
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    // share intent : put uri of selected media in the intent
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    // share intent : put uri and type of file manually
                    intent.setDataAndType(uri, activity.mimeType);
                    activity.setResult(Activity.RESULT_OK, intent);
                    activity.finish();
                }
                //</editor-fold>
                return;
            }
            default:
                // go back
                activity.getBackDispatcher().onBackPressed();
                return;
        }
    }
}
