/*
 * Checks a folder picked for a status tab and records it when it fits. The URI text decides: it
 * must contain ".Statuses", and, depending on requestCode, it must or must not contain
 * "com.whatsapp.w4b". A fitting folder gets a lasting read grant and is saved in the shared prefs
 * store. It also turns that app's access flag on, posts PERM_OK and lets MainActivity check
 * permissions again. A folder that does not fit shows the hint and opens the picker again.
 */
package app.picker;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.veldenix.phirke.statussaverplus.MainActivity;

import org.greenrobot.eventbus.EventBus;

import app.download.DownloadConfig;
import app.events.Event;
import common.PrefsStore;
import datastore.DataStoreDelegate;
import store.PrefsDataStore;

/**
 * Kind 3: result of the folder picker opened for a WhatsApp (requestCode 1) or WhatsApp Business
 * (2) statuses folder. A picked .Statuses folder of that app is kept: its read grant is made
 * persistent, its URI is stored as "uri_wa" / "uri_w4b", the status tabs are told with PERM_OK
 * and MainActivity checks whether the other app's folder is still needed. Another folder shows
 * the hint text and the picker prompt again; a cancelled pick changes nothing.
 */
public final class FolderPickCallback implements ActivityResultCallback<ActivityResult> {
    public final Activity activity;
    public final int requestCode;
    public final String hint;
    public final int kind;

    public FolderPickCallback(Activity activity, int requestCode, String hint, int kind) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.hint = hint;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        // RESULT_OK without a URI is treated the same as a cancelled pick.
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri uri = data.getData();
        String text = uri.toString();
        // Any requestCode other than 1 counts as Business, so 2 and 3 both expect the w4b package.
        boolean business = requestCode != 1;
        // "com.whatsapp.w4b" contains "com.whatsapp", so a WhatsApp pick is told apart by the
        // absence of the w4b text, not by the presence of "com.whatsapp".
        boolean ofThisApp = business ? text.contains("com.whatsapp.w4b") : !text.contains("com.whatsapp.w4b");
        if (!text.contains(".Statuses") || !ofThisApp) {
            Toast.makeText(activity, hint, Toast.LENGTH_LONG).show();
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).requestFolderAccess(requestCode);
            }
            return;
        }
        // A failed grant is only logged; the URI is still saved and the flags are still set.
        try {
            activity.getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        // The shared store is created on first need and cached in PrefsStore.shared, so later
        // picks reuse it.
        PrefsDataStore store = PrefsStore.shared.dataStore;
        if (store == null) {
            store = new DataStoreDelegate(2, activity, "DataStoreEditor").create();
            PrefsStore.shared.dataStore = store;
        }
        new PrefsStore(store).putString(business ? "uri_w4b" : "uri_wa", text);
        if (business) {
            DownloadConfig.businessAccess = true;
        } else {
            DownloadConfig.whatsAppAccess = true;
        }
        // Posted after the URI and flag are saved, so receivers already see the new access.
        EventBus.getDefault().post(new Event("PERM_OK"));
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).checkStoragePermissions();
        }
    }
}
