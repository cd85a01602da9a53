/*
 * Turns the HTTP outcome of DownloadFragment.fetchPost into a call to handleResult. A non-success
 * response passes its status code. A failed call, a body without "data", or JSON missing an
 * expected field passes errorCode 1. A single image or video sets the fragment's mediaInfo and
 * reports success with its URL. A multi-item post instead hands its child list to an
 * ActionRunnable picker on the UI thread and does not call handleResult at all.
 */
package app.fragments;

import app.model.MediaLink;
import app.net.HttpCallback;
import app.net.HttpResponse;
import app.net.ResponseContent;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class MediaResponseHandler implements HttpCallback {

    public final DownloadFragment owner;

    public MediaResponseHandler(DownloadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onFailure() {

        owner.handleResult(0, 1, "", false);
    }

    @Override
    public final void onResponse(HttpResponse response) throws IOException {

        if (!response.successful) {
            // The body is closed here because this branch returns before reaching the
            // try-with-resources below.
            response.body.close();
            owner.handleResult(response.code, 0, "", false);
            return;
        }
        try {
            try (ResponseContent responseBody = response.body) {
                // string reads the whole body, and the surrounding try-with-resources closes it
                // however the parsing ends.
                JSONObject jsonObject = new JSONObject(responseBody.string());

                if (jsonObject.has("data")) {
                    jsonObject = jsonObject.getJSONObject("data").getJSONObject("shortcode_media");


                    String type = jsonObject.getString("__typename");
                    if (type.equals("GraphSidecar")) {
                        JSONArray mediaList = jsonObject.getJSONObject("edge_sidecar_to_children").getJSONArray("edges");
                        if (owner.getActivity() != null) {
                            owner.getActivity().runOnUiThread(new ActionRunnable(owner, 0, mediaList));
                        }
                        return;
                    }

                    boolean isVideo = jsonObject.getBoolean("is_video");
                    // Videos download from video_url and show thumbnail_src as their thumbnail,
                    // while images use display_url for both.
                    String fileUrl = isVideo ? jsonObject.getString("video_url") : jsonObject.getString("display_url");

                    String imgThumbnailSrc = fileUrl;
                    if (isVideo) {
                        imgThumbnailSrc = jsonObject.getString("thumbnail_src");
                    }

                    // mediaInfo must be set before handleResult runs, because handleResult treats
                    // a null value as a post with no media.
                    MediaLink mediaInfo = owner.mediaInfo = new MediaLink();
                    mediaInfo.url = fileUrl;
                    mediaInfo.thumbnailUrl = imgThumbnailSrc;

                    owner.handleResult(0, 0, fileUrl, isVideo);
                } else {
                    owner.handleResult(0, 1, "", false);
                }
            }

        } catch (JSONException | IllegalArgumentException e) {
            // getString, getBoolean and getJSONObject throw JSONException on a missing key, so any
            // absent field ends up here and is reported as errorCode 1.
            e.printStackTrace();

            owner.handleResult(0, 1, "", false);
        }
    }
}
