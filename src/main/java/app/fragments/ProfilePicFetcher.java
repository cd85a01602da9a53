/*
 * Looks up a user's profile picture URL and then shows the picture in the fragment's thumbnail and
 * starts downloading it. doInBackground runs the request with the username, prefers
 * profile_pic_url_hd over profile_pic_url, and stores the result in photoUrl. onPostExecute reads
 * that field, so it depends on running after doInBackground has finished. Any failure leaves
 * photoUrl empty, which skips both the image and the download.
 */
package app.fragments;

import android.widget.Toast;

import app.core.AsyncTaskBase;
import app.customtabs.SessionIntentBuilder;
import app.download.DownloadConfig;
import app.imageoptions.BaseImageOptions;
import app.imageoptions.ImageOptions;
import app.imagetransform.ImageTransformation;
import app.imagetransform.ScaleStrategies;
import app.imagetransform.ScaleStrategy;
import app.net.HttpClient;
import app.net.HttpResponse;
import app.net.RequestBuilder;
import app.net.ResponseContent;
import app.net.WebUrl;
import app.net.WebUrlBuilder;
import app.netcall.HttpCall;
import app.request.HttpRequest;
import app.task2.ActionDispatcher;
import app.text.PathUtils;

import com.google.android.gms.internal.ads.Ag;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProfilePicFetcher extends AsyncTaskBase {

    public final DownloadFragment fragment;

    /**
     * Stays empty when the request fails or returns no picture, and onPostExecute uses an empty
     * value as the signal that there is nothing to load.
     */
    public String photoUrl = "";
    public final String username;

    public ProfilePicFetcher(DownloadFragment fragment, String username) {
        super(0, 0);
        this.fragment = fragment;
        this.username = username;
    }

    @Override
    public final Object doInBackground(Object o) {
        Void param = (Void) o;

        String picUrl = "";
        WebUrl baseUrl;
        try {
            WebUrlBuilder builder = new WebUrlBuilder();
            builder.parse(null, "https://i.instagram.com/api/v1/users/web_profile_info");
            baseUrl = builder.build();
        } catch (IllegalArgumentException e) {
            baseUrl = null;
        }
        // If the fixed base URL fails to parse, baseUrl is null and requireNonNull throws before
        // any request is made.
        Objects.requireNonNull(baseUrl);
        WebUrlBuilder urlBuilder = baseUrl.newBuilder();
        urlBuilder.addQueryParameter("username", username);
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.header("x-ig-app-id", "YOUR_IG_APP_ID");
        requestBuilder.webUrl = urlBuilder.build();
        HttpRequest request = new HttpRequest(requestBuilder);

        try {
            HttpClient client = new HttpClient();
            HttpResponse response = new HttpCall(client, request, false).execute();
            ResponseContent body = response.body;
            // A non-success response shows a toast posted to the activity's UI thread, only while
            // the fragment still has an activity, and picUrl stays empty.
            if (!response.successful) {
                body.close();
                if (fragment.getActivity() != null) fragment.getActivity().runOnUiThread(() -> Toast.makeText(fragment.getActivity(), 2131952104, Toast.LENGTH_SHORT).show());
            } else {
                // The body is read in full and closed before parsing, so a JSON error later cannot
                // leave it open.
                String text = body.string();
                body.close();
                JSONObject object = new JSONObject(text);
                if (object.has("data")) {
                    JSONObject data = object.getJSONObject("data");
                    if (data.has("user")) {
                        JSONObject user = data.getJSONObject("user");
                        // The HD URL wins when both keys are present, and a user object with
                        // neither key leaves picUrl empty.
                        if (user.has("profile_pic_url_hd")) {
                            picUrl = user.getString("profile_pic_url_hd");
                        } else if (user.has("profile_pic_url")) {
                            picUrl = user.getString("profile_pic_url");
                        }
                    }
                }
            }
        } catch (IOException | JSONException e) {
            // Only IOException and JSONException are caught here. Both are printed and leave
            // picUrl empty.
            e.printStackTrace();
        }

        photoUrl = picUrl;

        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        Void param = (Void) o;

        DownloadFragment fragment = this.fragment;

        // The fragment may be detached, or its view gone, by the time the task finishes. Then
        // there is nothing to load into.
        if (fragment.getContext() == null || fragment.binding == null) {
            return;
        }

        if (!photoUrl.isEmpty()) {
            BaseImageOptions baseOptions = new ImageOptions();
            ScaleStrategy strategy = ScaleStrategies.DEFAULT;
            ImageOptions options = (ImageOptions) ((ImageOptions) ((ImageOptions) baseOptions
                    .transform(new ImageTransformation())).normalize()).lock();

            // The picture goes into the same thumbnail view that the post fetch clears before each
            // new fetch.
            com.bumptech.glide.Glide.with(fragment.getContext()).load(photoUrl).apply(options)
                            .into(fragment.binding.thumbImage);

            // The name joins three parts: a yyyyMMddHHmmss timestamp followed by a hyphen, the
            // username, and "_insta.jpg". The stamp is at one-second resolution, so two saves of
            // the same user within one second produce the same name.
            String fileName = PathUtils.concat(Ag.r(
                    new SimpleDateFormat("yyyyMMddHHmmss-", Locale.getDefault())
                            .format(Calendar.getInstance().getTime())
            ), username, "_insta.jpg");

            // DownloadConfig.mediaFolder serves as the directory prefix of the saved path.
            String fullPathName = DownloadConfig.mediaFolder + "/" + fileName;

            // This replaces any earlier downloader held by the fragment. onDestroyView clears its
            // downloadListener.
            fragment.downloader = new SessionIntentBuilder(fragment.getContext());
            fragment.downloader.startFetch(photoUrl, fullPathName);
            // The listener gets this task, code 23 (DownloadFragment uses 22 for post downloads)
            // and the saved path.
            fragment.downloader.downloadListener = new ActionDispatcher(this, 23, fullPathName);
        }
    }

}
