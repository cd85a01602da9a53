/*
 * Looks up the downloadable media for a tweet link in the background, then starts the download
 * from the UI side. The constructor runs on the UI thread and puts the tab into its busy state.
 * doInBackground gets a bearer token from the site's web script and a guest token from the
 * activation endpoint, storing both on the TweetFragment, then fetches the tweet's GraphQL data
 * and scrapes video and image links from it with regexes. onPostExecute picks one link, shows its
 * thumbnail and hands the link to a SessionIntentBuilder. loading is set here and cleared in
 * onPostExecute; submitSearch checks it to refuse a second lookup.
 */
package app.fragments;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.veldenix.phirke.statussaverplus.R;

import com.bumptech.glide.Glide;

import app.core.AsyncTaskBase;
import common.SessionCookies;
import app.download.DownloadConfig;
import app.customtabs.SessionIntentBuilder;
import app.task2.ActionDispatcher;
import http.ContentType;
import http.HttpBody;
import http.HttpRequestBuilder;
import http.HttpResponse;
import http.WebClient;
import http.WebClientBuilder;
import app.net.WebUrl;
import app.net.WebUrlBuilder;
import httpbody.RequestBodies;
import httpcall.HttpCall;
import httprequest.HttpRequest;
import httputil.ByteBody;
import httputil.ContentTypes;
import imageopts.BaseImageOptions;
import imageopts.ImageRequestOptions;
import transform.ImageTransform;
import app.util.AppUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

// Fetches video/thumbnail information from a Twitter/X tweet URL via GraphQL API
public final class FetchVideoTask extends AsyncTaskBase {

	/**
	 * Both background steps and onPostExecute go through this fragment, whose binding may be null
	 * by the time onPostExecute runs.
	 */
	public final TweetFragment fragment;
	/**
	 * True only when tweet data was fetched but no mp4 link matched, which sends onPostExecute
	 * down the image-only path.
	 */
	public boolean noVideo = false;
	public String tweetUrl;
	/**
	 * Both lists stay null when the GraphQL step yields nothing; onPostExecute treats a null
	 * videoUrls as no video.
	 */
	public ArrayList videoUrls;
	public ArrayList thumbnailUrls;

	public FetchVideoTask(TweetFragment fragment, String url) {
		super(0, 0);
		this.fragment = fragment;
		this.tweetUrl = url;
		// Touches views directly, so the task has to be constructed on the UI thread.
		fragment.binding.statusText.setText(R.string.extract_url);
		fragment.binding.progressBar.setVisibility(View.VISIBLE);
		fragment.loading = true;
	}

	@Override
	public final Object doInBackground(Object params) {
		tweetUrl = tweetUrl.replace("twitter.com/", "x.com/");

		String dataToScan = "";
		// Cleared first, so a failure in steps 1 to 3 leaves empty tokens rather than ones from an
		// earlier lookup; step 5 still runs with them.
		fragment.bearerToken = "";
		fragment.guestToken = "";

		// The label lets any failed token step jump, via break tokens, past the rest of the token
		// work straight to step 4.
		tokens:
		try {
			// - Step 1: Fetch the tweet page

			SessionCookies cMan = new SessionCookies();
			WebClientBuilder b = new WebClientBuilder();
			// Only the page fetch and the final GraphQL call carry this cookie jar; the script and
			// activation requests use a plain WebClient.
			b.cookieJar = cMan.cookieJar;

			WebClient builder = new WebClient(b);

			// Build request
			HttpRequestBuilder rqb = new HttpRequestBuilder();
			rqb.url(tweetUrl).addHeader("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:84.0) Gecko/20100101 Firefox/84.0")
				.addHeader("Accept", "application/json");
			HttpRequest oreq = new HttpRequest(rqb);
			HttpResponse oresp = new HttpCall(builder, oreq, false).execute();
			
            // response body handling
            HttpBody body = oresp.body; 

			// A non-success status closes the body and skips straight to the tweet id step.
			if (!oresp.successful) {
				body.close();
				break tokens;
			}
			String responseText = body.readText(); // Get response data
			body.close();

			// - Step 1.5: find link to the javascript file which contains bearer token
			ArrayList result = AppUtils.findAllMatches("https://abs.twimg.com/responsive-web/client-web/main.[^\\.]+.js", responseText);
			// The legacy script path is tried only when the main one is not found; the first match
			// wins.
			if (result.isEmpty()) result = AppUtils.findAllMatches("https://abs.twimg.com/responsive-web/client-web-legacy/main.[^\\.]+.js", responseText);
			if (result.isEmpty()) break tokens;
			String jsUrl = (String)result.get(0);

			// - Step 2: Fetch javascript file, and extract bearer token (AAAAAAAAA[^"]+)

			// Build request
			rqb = new HttpRequestBuilder();
			rqb.url(jsUrl);
			oreq = new HttpRequest(rqb);
			builder = new WebClient();
			oresp = new HttpCall(builder, oreq, false).execute();
			if (oresp.successful) {
				body = oresp.body;
				if (body == null) break tokens;
				
				responseText = body.readText();
				body.close(); // Remember to close the response body

				ArrayList bearers = AppUtils.findAllMatches("AAAAAAAAA[^\"]+", responseText);
				if (bearers.isEmpty()) break tokens;
				fragment.bearerToken = (String)bearers.get(0);

				// - Step 3: Get guest token from 'https://api.twitter.com/1.1/guest/activate.json' POST request
				byte[] emptyBytes = new byte[0];
				// If parsing the type fails, the empty POST body is built with a null content type
				// instead.
				ContentType mediaType = null;
				try {
					mediaType = ContentTypes.parse("text/*");
				} catch (IllegalArgumentException ignored) {}
				ByteBody requestBody = RequestBodies.create(emptyBytes, mediaType, 6);
				
				rqb = new HttpRequestBuilder();
				rqb.url("https://api.twitter.com/1.1/guest/activate.json")
					.addHeader("user-agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64; rv:84.0) Gecko/20100101 Firefox/84.0")
					.addHeader("accept", "*/*")
					.addHeader("accept-language", "de,en-US;q=0.7,en;q=0.3")
					.addHeader("te", "trailers")
					.addHeader("authorization", "Bearer " + fragment.bearerToken)
					.method("POST", requestBody);
				oreq = new HttpRequest(rqb);
				
				builder = new WebClient();
				oresp = new HttpCall(builder, oreq, false).execute(); 
				body = oresp.body;
				if (body == null) break tokens;
				
				responseText = body.readText();
				body.close(); // Remember to close the response body

				JSONObject json = new JSONObject(responseText);
				// A reply without guest_token leaves the token empty, so the GraphQL call goes out
				// with an empty x-guest-token header.
				if (json.has("guest_token")) fragment.guestToken = json.getString("guest_token");
			} else {
				oresp.body.close();
			}
		} catch (IOException | JSONException | IllegalArgumentException e) { // Catches IOExceptions and JSONExceptions that might be thrown
			e.printStackTrace();
		}

		// - Step 4: Get tweet id from URL
		ArrayList matches = AppUtils.findAllMatches("(?<=status/)\\d+", tweetUrl);
		// The lookbehind takes the digits after "status/", e.g. ".../status/12345?s=20" gives
		// "12345". A link without it skips steps 5 and 6, leaving both lists null.
		if (!matches.isEmpty()) {
			String tweetId = (String)matches.get(0);
			
			// - Step 5: Fetch tweet using GraphQL API
			if (fragment.variables == null) fragment.initJsonParams();

			// Not a copy: tweetId is put into the fragment's own variables object, which
			// submitSearch rebuilds before each lookup.
			JSONObject variablesWithId = fragment.variables; 
			HttpRequest oreq = null;
			try {
				variablesWithId.put("tweetId", tweetId);
				
				WebUrl endpoint;
				try {
					WebUrlBuilder urlBuilder = new WebUrlBuilder();
					urlBuilder.parse(null, "https://twitter.com/i/api/graphql/0hWvDhmW8YQ-S_ib3azIrw/TweetResultByRestId");
					endpoint = urlBuilder.build();
				} catch (IllegalArgumentException e) {
					endpoint = null;
				}
				// A malformed endpoint leaves endpoint null and this throws; the catch below then
				// leaves oreq null, so no request is sent.
				Objects.requireNonNull(endpoint);
				WebUrlBuilder builderList = endpoint.newBuilder();
					
				builderList.addQueryParameter("variables", variablesWithId.toString());
				builderList.addQueryParameter("features", fragment.features.toString());

				HttpRequestBuilder rqb = new HttpRequestBuilder()
                    .header("authorization", "Bearer " + fragment.bearerToken)
                    .header("x-guest-token", fragment.guestToken);
                rqb.url = builderList.build(); 
                
				oreq = new HttpRequest(rqb); 
				
			} catch (JSONException | NullPointerException | IllegalArgumentException e) {
				e.printStackTrace();
			}

			// Build request
			if (oreq != null) {
				SessionCookies cMan = new SessionCookies();
				WebClientBuilder b = new WebClientBuilder();
				b.cookieJar = cMan.cookieJar;

				WebClient builder = new WebClient(b);

				HttpBody body = null;
				try {
					HttpResponse okResponse = new HttpCall(builder, oreq, false).execute(); 
					
					if (okResponse.successful) {
						body = okResponse.body; 
						String tweetData = body.readText();
						body.close();
						// Only a successful reply is scanned; on failure dataToScan stays empty
						// and step 6 is skipped.
						dataToScan = tweetData;
					} else {
						okResponse.body.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		// - Step 6: Extract mp4 links and preview image from tweet
		if (!dataToScan.isEmpty()) {
			// Patterns are tried in order: for video, ext_tw_video, then amplify_video, then
			// ext_tw_video with avc1; for images, the video thumb, the amplify thumb, then any
			// media jpg. An image-only tweet matches no mp4 but does match a media jpg, so noVideo
			// becomes true.
			videoUrls = AppUtils.findAllMatches("https://video.twimg.com/ext_tw_video/(\\d+)/pu/vid/(\\d+x\\d+)/[^.]+.mp4\\?tag=\\d+", dataToScan);
			thumbnailUrls = AppUtils.findAllMatches("https://pbs.twimg.com/ext_tw_video_thumb/(\\d+)/pu/img/[^.]+.jpg", dataToScan);
			if (videoUrls.isEmpty()) videoUrls = AppUtils.findAllMatches("https://video.twimg.com/amplify_video/(\\d+)/vid/avc1/(\\d+x\\d+)/[^.]+.mp4\\?tag=\\d+", dataToScan);
			if (videoUrls.isEmpty()) videoUrls = AppUtils.findAllMatches("https://video.twimg.com/ext_tw_video/(\\d+)/pu/vid/avc1/(\\d+x\\d+)/[^.]+.mp4\\?tag=\\d+", dataToScan);
			if (thumbnailUrls.isEmpty()) thumbnailUrls = AppUtils.findAllMatches("https://pbs.twimg.com/amplify_video_thumb/(\\d+)/img/[^.]+.jpg", dataToScan);
			if (thumbnailUrls.isEmpty()) thumbnailUrls = AppUtils.findAllMatches("https://pbs.twimg.com/media/[^.]+.jpg", dataToScan);
			noVideo = videoUrls.isEmpty();
		}

		return null;
	}

	@Override
	public final void onPostExecute(Object r) {
		// The tab's view may be gone by the time the lookup ends; nothing is shown or started then.
		if (fragment.binding == null) {
			fragment.loading = false;
			return;
		}
		fragment.binding.progressBar.setVisibility(View.INVISIBLE);
		fragment.loading = false;

		// Entered for a video or an image-only tweet. A failed fetch leaves videoUrls null and
		// noVideo false, which ends in the else branch.
		if (
			noVideo // only an image is available
			||
			(videoUrls != null && !videoUrls.isEmpty())
		) {
			final String videoUrl;
			// An image-only tweet downloads its first image, and isVideo is then false for
			// buildMediaFileName. If no image matched either, the link is empty and the no-video
			// message shows.
			if (!noVideo) videoUrl = (String)videoUrls.get(0);
			else if (!thumbnailUrls.isEmpty()) videoUrl = (String)thumbnailUrls.get(0);
			else videoUrl = "";
			final boolean isVideo = !noVideo;

			if (videoUrl.isEmpty()) {
				fragment.binding.statusText.setText(R.string.no_video);
				fragment.binding.thumbnail.setImageDrawable(null);
				Toast.makeText(fragment.requireContext(), R.string.no_video, Toast.LENGTH_SHORT).show();
			} else {
				String videoId = AppUtils.buildMediaFileName(videoUrl, "_x", isVideo);
				String outName = DownloadConfig.mediaFolder + "/" + videoId;

				if (!thumbnailUrls.isEmpty() && fragment.getActivity() != null) {
					// Thumbnail is available: load it
					BaseImageOptions baseOptions = new ImageRequestOptions();
					ImageRequestOptions options = (ImageRequestOptions) ((ImageRequestOptions) ((ImageRequestOptions) baseOptions
						.transform(new ImageTransform()))
						.withDefaults())
						.finish();
					Context context = fragment.requireContext();
					Glide.with(context)
						.load((String)thumbnailUrls.get(0))
						.apply(options)
						.into(fragment.binding.thumbnail);

					// loading goes back to true here, so any further submitSearch only shows the
					// wait toast until loading is reset.
					fragment.loading = true;
					fragment.binding.statusText.setText(R.string.download_start);
				}

				// - Step 7: Launch download
				fragment.downloader = new SessionIntentBuilder(fragment.getActivity());
				// Kept on the fragment so onDestroyView can drop its downloadListener.
				fragment.downloader.startFetch(videoUrl, outName);
				// Attached after startFetch; onDestroyView clears it through fragment.downloader.
				fragment.downloader.downloadListener = new ActionDispatcher(this, 25, outName);
			}
		} else {
			fragment.binding.statusText.setText(R.string.no_video);
		}
	}
}
