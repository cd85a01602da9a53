package app.actions;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.widget.Toast;

import core.BaseActivity;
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
        final BaseActivity indicator = activity;
        // This listener never dismisses its dialog itself.
        indicator.getClass();
        final Intent rawIntent = new Intent(
                Intent.ACTION_OPEN_DOCUMENT_TREE);
        // The picker starts at this URI if it can.
        rawIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, this.uri);
        try {
            // requestCode and path are handed to the callback unchanged, together with 3, for use
            // when a folder has been picked.
            final FolderPickCallback consent = new FolderPickCallback(indicator, requestCode, this.path, 3);
            indicator.resultLauncher.launch(rawIntent, consent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(indicator, R.string.unsupported_action, Toast.LENGTH_SHORT).show();
        }
    }
}
