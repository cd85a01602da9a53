/*
 * Takes the package picked in a share chooser, then builds and launches the matching share intent;
 * mode decides what owner and extra hold and which launcher fires. Mode 0 shares from a
 * SavedFragment through a ShareContext. Mode 1 shares a SplitFragment folder with caption text.
 * Every other mode shares a StatusesFragment selection and then clears that selection and finishes
 * the tab listener.
 */
package app.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import app.actions.ShareTargetCallback;

import app.util.AppUtils;

import share.ShareContext;

import tabs.TabListener;

import java.util.ArrayList;

public final class IntentCallback implements ShareTargetCallback {

    public final int mode;
    public final Object owner;
    public final ArrayList paths;
    public final Object extra;

    public IntentCallback(Object owner, ArrayList paths, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.paths = paths;
        this.extra = extra;
    }

    @Override
    public void onSelected(String selectedPackage) {
        switch (mode) {
            case 0 -> {
                ShareContext shareContext = (ShareContext) owner;
                ArrayList filePaths = (ArrayList) extra;
                Intent intent;
                // With one path, the file is read from the first entry of extra rather than from
                // paths, and an .mp4 suffix sets the flag passed to buildShareIntent.
                if (paths.size() == 1) {
                    String selectedFile = (String) filePaths.get(0);
                    boolean is3rdParty = selectedFile.endsWith(".mp4");
                    intent = AppUtils.buildShareIntent(((SavedFragment) shareContext.host).getContext(), selectedPackage, selectedFile, is3rdParty);
                } else {
                    intent = AppUtils.buildShareMultipleIntent(((SavedFragment) shareContext.host).getContext(), selectedPackage, paths);
                }
                // Nothing is launched when the builder returns null.
                if (intent != null) {
                    ((SavedFragment) shareContext.host).intentLauncher.launch(intent);
                }
            }

            case 1 -> {
                SplitFragment splitFragment = (SplitFragment) owner;
                String text = (String) extra;

                Intent intent = AppUtils.buildCaptionedShareIntent(splitFragment.getContext(), selectedPackage, paths, text);
                if (intent != null) {
                    splitFragment.intentLauncher.launch(intent);
                }
            }
            // Unlike the other modes, this one clears the selection and finishes the tab listener
            // even when no intent was built or no activity could handle the launch.
            default -> {
                ShareContext shareContext = (ShareContext) owner;
                TabListener tabListener = (TabListener) extra;
                Intent intent = AppUtils.buildShareMultipleIntent(((StatusesFragment) shareContext.host).getContext(), selectedPackage, paths);
                if (intent != null) {
                    try {
                        ((StatusesFragment) shareContext.host).permissionLauncher.launch(intent);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                ((StatusesFragment) shareContext.host).selectionTracker.clearSelection();
                tabListener.finish();
            }
        }
    }
}
