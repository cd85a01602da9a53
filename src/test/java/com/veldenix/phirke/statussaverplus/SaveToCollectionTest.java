/*
 * Covers the screen that receives an ACTION_SEND from another app and copies the shared file into
 * the app's media folder. share() first waits for that folder to exist and checks that the intent
 * resolves to SaveToCollection. It then opens the screen with the intent and waits for the toast
 * that marks the end of the save. On success the file is queued as a new download, NEW_ADDED is
 * posted and the screen closes itself. On failure the screen stays open until its button is
 * pressed.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import app.download.DownloadConfig;

/** Saving a picture or video that another app shares. */
public class SaveToCollectionTest extends ViewersTestBase {

    private Activity share(String type, File file) throws InterruptedException {
        // The media folder is created after start-up, and the copy needs it to exist.
        waitFor(() -> mediaFolder().isDirectory());
        Intent send = new Intent(Intent.ACTION_SEND).setType(type).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        assertEquals(SaveToCollection.class.getName(),
                app.getPackageManager().resolveActivity(send, 0).activityInfo.name);
        Activity screen = open(SaveToCollection.class, send.setClass(app, SaveToCollection.class));
        assertEquals(app.getString(R.string.save_to_collection_header),
                ((TextView) screen.findViewById(R.id.sharing_intent_text_view)).getText().toString());
        // The toast is the only signal that the save has finished, so the test waits for it before
        // checking the result.
        waitFor(() -> ShadowToast.shownToastCount() > 0);
        idle(300);
        return screen;
    }

    @Test
    public void aSharedPictureIsCopiedIntoTheCollection() throws Exception {
        File picture = image(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "holiday.jpg");
        Activity screen = share("image/jpeg", picture);
        File saved = new File(mediaFolder(), "holiday.jpg");
        // The copy keeps the shared file's name and contents byte for byte.
        assertArrayEquals(Files.readAllBytes(picture.toPath()), Files.readAllBytes(saved.toPath()));
        assertEquals(app.getString(R.string.toastDone), ShadowToast.getTextOfLatestToast());
        // The saved path is added to DownloadConfig.activeDownloads, so the Saved tab can place it
        // at the top when NEW_ADDED arrives.
        assertTrue(DownloadConfig.activeDownloads.contains(saved.getPath()));
        assertTrue(posted.contains("NEW_ADDED"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aVideoThatCannotBeReadIsReportedAndTheButtonCloses() throws Exception {
        // The file is never created, so reading it fails.
        File gone = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES), "gone.mp4");
        Activity screen = share("video/mp4", gone);
        assertEquals(app.getString(R.string.save_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(posted.contains("NEW_ADDED"));
        assertFalse(screen.isFinishing());
        // The screen stays open after a failure, and the taskLabel view is what closes it.
        screen.findViewById(R.id.taskLabel).performClick();
        assertTrue(screen.isFinishing());
    }
}
