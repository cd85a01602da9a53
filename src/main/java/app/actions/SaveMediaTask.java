/*
 * Runs a background copy of a content URI into the media folder, then reports the outcome on the
 * main thread. On success that means a toast, adding the new path to
 * DownloadConfig.activeDownloads, a delayed ScanCallback, and a NEW_ADDED event on the EventBus.
 */
package app.actions;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import org.greenrobot.eventbus.EventBus;
import app.task.ScanCallback;
import app.download.DownloadConfig;
import app.events.Event;
import app.core.AsyncTaskBase;
import util.PathUtils;

import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SaveToCollection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

/**
 * Copies the media at uri into DownloadConfig.mediaFolder in the background. savedPath stays
 * null on failure, and onPostExecute reads that null as the failure signal.
 */
public final class SaveMediaTask extends AsyncTaskBase {
    public String savedPath;
    public final SaveToCollection collection;
    public final Context context;
    public final Uri uri;
    public final String mimeType;

    public SaveMediaTask(SaveToCollection fragment, Context context, Uri uri, String mimeType) {
        super(0, 0);
        this.collection = fragment;
        this.context = context;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    /**
     * Override this method to perform a computation on a background thread.
     */
    @Override
    public final Object doInBackground(Object param) {
        Uri uri = this.uri;
        String uriPath = uri.toString();
        // The file name is the URI text after its last slash. With no slash, lastIndexOf gives -1
        // and the whole URI text is used.
        String name = uriPath.substring(uriPath.lastIndexOf("/") + 1);

        // An extension is added only when the name has no dot. A name 1234 with image/jpeg becomes
        // 1234.jpg, with video/mp4 becomes 1234.mp4, and with any other type stays 1234.
        if (!name.contains("."))
            if (mimeType.startsWith("image"))
                name += ".jpg";
            else if (mimeType.startsWith("video"))
                name += ".mp4";

        String filePathSegment = PathUtils.str(new StringBuilder().append(DownloadConfig.mediaFolder), File.separator, name);
        File destFile = new File(filePathSegment);

        String path = null;

        // Try-with-resources closes both streams even if the copy throws. The output file is
        // opened first, so it is created before the input is opened.
        try (FileOutputStream fos = new FileOutputStream(destFile);
             InputStream in = this.collection.getContentResolver().openInputStream(uri)) {

            byte[] buf = new byte[1024];
            int len;
            if (in != null) {
                while ((len = in.read(buf)) != -1) {
                    fos.write(buf, 0, len);
                }
                in.close();
            }
            fos.close();

            // path is set only after the whole copy has finished, so any caught exception leaves
            // savedPath null.
            path = destFile.getPath();
        } catch (SecurityException | IOException | NullPointerException e) {
            e.printStackTrace();
        }

        this.savedPath = path;
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        if (this.savedPath != null) {
            Toast.makeText(this.context, R.string.toastDone, Toast.LENGTH_SHORT).show();
            ArrayList<String> activeDownloads = DownloadConfig.activeDownloads;
            // The contains check keeps the path from being listed twice when the same file is
            // saved again.
            if (!activeDownloads.contains(this.savedPath)) {
                activeDownloads.add(this.savedPath);
            }

            new Handler(Looper.getMainLooper()).postDelayed(new ScanCallback(29, collection), 200L);
            EventBus.getDefault().post(new Event("NEW_ADDED"));
        } else {
            Toast.makeText(this.context, R.string.save_failed, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onPreExecute() {
    }
}
