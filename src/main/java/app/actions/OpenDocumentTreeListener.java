/*
 * Dialog button handler that opens the system folder picker at the URI given at construction. The
 * chosen tree comes back through the activity's result launcher to a FolderPickCallback that holds
 * the request code and path.
 */
package app.actions;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import app.picker.FolderPickCallback;
import com.veldenix.phirke.statussaverplus.MainActivity;
import com.veldenix.phirke.statussaverplus.R;

public final class OpenDocumentTreeListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final Uri uri;
    private final int requestCode;
    private final String path;

    public OpenDocumentTreeListener(MainActivity activity, Uri uri, int requestCode,
                                    String path) {
        this.activity = activity;
        this.uri = uri;
        this.requestCode = requestCode;
        this.path = path;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.getClass();
        final Intent rawIntent = new Intent(
                Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The initial URI only sets where the picker starts; the user may still choose another
        // folder.
        rawIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, this.uri);
        // Only the launch is guarded: when no activity handles the picker intent, the stack trace
        // is printed and a short unsupported_action toast is shown. The dialog is not dismissed in
        // either path.
        try {
            final FolderPickCallback callback = new FolderPickCallback(activity, requestCode, this.path, 3);
            activity.resultLauncher.launch(rawIntent, callback);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(activity, R.string.unsupported_action, Toast.LENGTH_SHORT).show();
        }
    }
}
