/*
 * Turns the number chosen in the post picker into a single media entry. It reads that edge's node
 * from the sidecar JSON, builds a MediaLink with the file and thumbnail URLs, stores it on the
 * DownloadFragment and calls handleResult. Any JSON error reports the failure form of handleResult
 * instead.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import app.fragments.DownloadFragment;
import app.model.MediaLink;
import app.picker.PickerDialogBinding;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * OK button of the post picker: the picked (one-based) entry of a sidecar's edges becomes the
 * fragment's media and is handed to handleResult like a single post; the dialog closes.
 */
public final class PickerClickListener implements View.OnClickListener {

    public final DownloadFragment fragment;
    public final Dialog dialog;
    public final PickerDialogBinding binding;
    public final JSONArray edges;
    public final int kind;

    public PickerClickListener(DownloadFragment fragment, Dialog dialog, PickerDialogBinding binding,
            JSONArray edges, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.binding = binding;
        this.edges = edges;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The picker counts from 1, so a value of 1 selects edges[0]. An index past the array
        // makes getJSONObject throw, which lands in the catch.
        int index = ((NumberPicker) binding.numberPicker).getValue() - 1;
        // The dialog closes before parsing, so it is gone on both the success and failure paths.
        dialog.dismiss();
        try {
            JSONObject node = edges.getJSONObject(index).getJSONObject("node");
            boolean isVideo = node.getBoolean("is_video");
            // A video downloads video_url but still takes display_url as its thumbnail; a photo
            // uses display_url for both.
            String fileUrl = isVideo ? node.getString("video_url") : node.getString("display_url");
            MediaLink mediaInfo = new MediaLink();
            mediaInfo.url = fileUrl;
            mediaInfo.thumbnailUrl = node.getString("display_url");
            fragment.mediaInfo = mediaInfo;
            fragment.handleResult(0, 0, fileUrl, isVideo);
        } catch (JSONException e) {
            e.printStackTrace();
            // The failure call passes 1 where success passes 0, with an empty URL and false.
            // fragment.mediaInfo keeps its previous value.
            fragment.handleResult(0, 1, "", false);
        }
    }
}
