/*
 * Builds and launches a share intent once a target app package is chosen. A single file is shared
 * through buildShareIntent using its name. Several files are shared through
 * buildCaptionedShareIntent with all the paths and the folder name. host.target must be a
 * SplitVideosActivity, whose deleteLauncher starts the intent.
 */
package app.actions;

import android.content.Intent;

import app.parcel.ActionCallbacks;
import app.util.AppUtils;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;

import java.util.ArrayList;

public final class ShareCallback implements ShareListener {

    public final ActionCallbacks host;
    public final ArrayList files;
    public final ArrayList names;
    public final ArrayList paths;
    public final String folderName;

    public ShareCallback(ActionCallbacks targetActivity, ArrayList files, ArrayList names, ArrayList paths, String folderName) {
        this.host = targetActivity;
        this.files = files;
        this.names = names;
        this.paths = paths;
        this.folderName = folderName;
    }

    @Override
    public final void onShareAppSelected(String packageName) {
        Intent intent;
        // Only the size of files chooses the branch; names is read only at index 0, in the
        // single-file case.
        if (files.size() == 1) {
            intent = AppUtils.buildShareIntent((SplitVideosActivity) host.target, packageName, (String) names.get(0), true);
        } else {
            intent = AppUtils.buildCaptionedShareIntent((SplitVideosActivity) host.target, packageName, paths, folderName);
        }

        // A null intent from either builder launches nothing.
        if (intent != null) {
            ((SplitVideosActivity) host.target).deleteLauncher.launch(intent);
        }
    }
}
