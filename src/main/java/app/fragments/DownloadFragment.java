/*
 * Lets the user paste an Instagram post link, fetches the post's media details over HTTP and
 * starts a download of the file. submitUrl checks state and the link, and fetchPost builds a
 * GraphQL query and enqueues it with MediaResponseHandler. That handler fills mediaInfo and calls
 * handleResult, which either starts a SessionIntentBuilder download into
 * DownloadConfig.mediaFolder or posts an error dialog. The loading flag, binding and settings are
 * shared across these steps, and binding and settings exist only between onCreateView and
 * onDestroyView. Links can also arrive through an EventBus event, which fills the text field and
 * resubmits.
 */
package app.fragments;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.veldenix.phirke.statussaverplus.R;
import app.actions.MenuActionListener;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;
import app.binding.DialogView;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import app.core.MediaObserver;
import app.customtabs.SessionIntentBuilder;
import app.alert.AlertBuilder;
import app.download.AppSettings;
import app.download.DownloadConfig;
import app.events.Event;
import app.model.MediaLink;
import app.net.HttpClient;
import app.net.RequestBuilder;
import app.net.WebUrl;
import app.net.WebUrlBuilder;
import app.netcall.HttpCall;
import app.notice.ViewHelper;
import app.observers.StateObserver;
import app.request.HttpRequest;
import app.runnables.TaskRunnable;
import app.task2.ActionDispatcher;
import app.task2.BaseFragment;
import app.util.AppUtils;

import ads.NativeAdLoader;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Ag;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

public class DownloadFragment extends BaseFragment {

    /**
     * Set by MediaResponseHandler just before it reports success and cleared by submitUrl before a
     * new fetch, and handleResult treats null as a fetch that found no media.
     */
    public MediaLink mediaInfo;
    public String url;
    /**
     * Set true by fetchPost, and submitUrl refuses to start another fetch while it is true.
     * handleResult clears it directly only on its early exit when the view is gone.
     */
    public boolean loading = false;
    /** Caption of the fetched post, written beside the download; the fetch does not read one. */
    public String caption = "";
    /**
     * Null outside the view's lifetime, so callbacks that can run after onDestroyView, such as
     * handleResult and onMessageEvent, check it before touching views.
     */
    public DialogView binding;
    public AppSettings settings;
    /**
     * Created on the first showBannerAd call and reused on later resumes.
     */
    public NativeAdLoader adLoader;
    /**
     * Holds the most recent download started by handleResult or ProfilePicFetcher. onDestroyView
     * detaches its listener so a later download event no longer reaches this fragment.
     */
    public SessionIntentBuilder downloader;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        settings = AppSettings.getInstance();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {

        // onDestroyView drops the settings; a view made again reads them again.
        settings = AppSettings.getInstance();
        // Inflated without attaching, because the fragment framework adds the returned root to
        // container itself.
        View view = getLayoutInflater().inflate(2131558482, container, false);
        // id always holds the view being looked up, so when a lookup returns null the thrown
        // message names that view's resource.
        int id = R.id.ad_view;
        TemplateView adView = ViewBindings.findChildViewById(view, R.id.ad_view);
        if (adView != null) {
            id = R.id.btn_fetch;
            MaterialButton fetchButton = ViewBindings.findChildViewById(view, R.id.btn_fetch);
            if (fetchButton != null) {
                id = R.id.btn_paste;
                MaterialButton pasteButton = ViewBindings.findChildViewById(view, R.id.btn_paste);
                if (pasteButton != null) {
                    id = R.id.et_url;
                    TextInputEditText urlEditText = ViewBindings.findChildViewById(view, R.id.et_url);
                    if (urlEditText != null) {
                        id = R.id.img_thumb;
                        ShapeableImageView thumbImage = ViewBindings.findChildViewById(view, R.id.img_thumb);
                        if (thumbImage != null) {
                            ConstraintLayout mainLayout = (ConstraintLayout) view;
                            id = R.id.pbar_fetch;
                            ProgressBar fetchProgressBar = ViewBindings.findChildViewById(view, R.id.pbar_fetch);
                            if (fetchProgressBar != null) {
                                id = R.id.txt_status;
                                TextView statusTxt = ViewBindings.findChildViewById(view, R.id.txt_status);
                                if (statusTxt != null) {
                                    id = R.id.url_til;
                                    TextInputLayout urlTil = ViewBindings.findChildViewById(view, R.id.url_til);
                                    if (urlTil != null) {
                                        id = R.id.vw_bg_layout;
                                        View bgView = ViewBindings.findChildViewById(view, R.id.vw_bg_layout);
                                        if (bgView != null) {
                                            // The root view is passed both as the binding root and
                                            // as mainLayout, which submitUrl and onMessageEvent
                                            // use as the anchor for their notices.
                                            binding = new DialogView(mainLayout, adView, fetchButton, pasteButton, urlEditText, thumbImage, mainLayout,
                                                    fetchProgressBar, statusTxt, bgView, 0);
                                            pasteButton.setOnClickListener(new TweetClickListener(this, 0));
                                            binding.fetchButton.setOnClickListener(new TweetClickListener(this, 1));
                                            binding.statusText.setOnClickListener(new TweetClickListener(this, 2));
                                            new MediaObserver(requireContext()).observe(getViewLifecycleOwner(), new StateObserver(9, this));
                                            // The menu provider is tied to the view lifecycle at
                                            // RESUMED, so its items are shown only while the tab
                                            // is resumed and are removed with the view.
                                            requireActivity().addMenuProvider(new MenuActionListener(6, this), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
                                            // The existing focus listener is read before
                                            // setOnFocusChangeListener replaces it and is handed
                                            // to the new listener instead of being dropped.
                                            View.OnFocusChangeListener focusListener = binding.urlEditText.getOnFocusChangeListener();
                                            binding.urlEditText.setOnFocusChangeListener(new HideKeyboardOnFocusListener(this, focusListener, 0));
                                            return mainLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, and getResourceName turns the stored id into a
        // readable name for the crash message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: " + resourceName);
    }

    @Override
    public final void onDestroyView() {

        // Releases the ad, drops references to view-bound state and detaches the downloader's
        // listener before binding is cleared.
        if (adLoader != null) {
            adLoader.destroy();
        }
        mediaInfo = null;
        settings = null;
        if (downloader != null) {
            downloader.downloadListener = null;
        }
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        EventBus.getDefault().register(this);
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Called on every resume, not just the first, so loadAd runs again each time the tab comes
        // back.
        showBannerAd();
    }

    /** Validates the entered url and starts fetching it */
    public final void submitUrl() {

        AppUtils.hideKeyboard(requireActivity()); // hide keyboard when clicked

        // The checks run in order: busy, no network, blocking message, empty text, then link
        // type. Any one of them stops the fetch.
        if (loading) {
            Toast.makeText(requireContext(), 2131952155, Toast.LENGTH_SHORT).show();
            return;
        }

        // A networkType of -1 (no network) blocks submission and shows a notice instead.
        if (DownloadConfig.networkType == -1) {
            ViewHelper.make(binding.mainLayout, 2131951971, 4000).show();
            return;
        }

        // A non-blank banned message blocks the fetch, and its text becomes the dialog message.
        if (!DownloadConfig.instagramBannedMessage.trim().isEmpty()) {
            AppUtils.showAlertDialog(getContext(),
                    getResources().getString(2131951728), DownloadConfig.instagramBannedMessage.trim());
            return;
        }

        // A null Editable ends the call without any message, unlike empty text, which shows a
        // toast.
        if (binding.urlEditText.getText() == null) {
            return;
        }
        // The trimmed text is kept in the url field, so input such as "  /p/ABC123/  " is checked
        // as "/p/ABC123/".
        url = binding.urlEditText.getText().toString().trim();
        if (url.isEmpty()) {
            Toast.makeText(getContext(), 2131952026, Toast.LENGTH_SHORT).show();
            return;
        }
        // A true result shows the toast with "instagram" as its format argument and fetches
        // nothing, and only a false result reaches the fetch branch.
        if (AppUtils.isNotInstagramUrl(url)) {
            Toast.makeText(getContext(),
                    getResources().getString(2131951841, "instagram"),
                    Toast.LENGTH_SHORT).show();
        } else {
            // fetch post
            mediaInfo = null;
            binding.thumbImage.setImageDrawable(null); // remove old content

            // The checks are substring matches made in this order, so a link containing both
            // "/stories/" and "/p" is treated as a story. "/reel" already covers "/reels", and
            // "/p" matches any path containing it, such as "/profile".
            if (url.contains("/stories/")) { // stories

                AlertBuilder builder = new AlertBuilder(requireContext());
                builder.setTitle(2131951980);
                builder.setMessage(2131952050);
                // No fetch starts here, and what follows depends on which dialog button is
                // pressed.
                builder.setPositiveButton(2131952074, new StoryDialogClickListener(this, 0))
                        .setNegativeButton(2131952019, new StoryDialogClickListener(this, 1))
                        .show();
            } else if (url.contains("/reel") || url.contains("/reels") || url.contains("/tv")) {
                fetchPost(url);

            } else if (url.contains("/p")) {
                fetchPost(url);

            } else {
                Toast.makeText(getContext(), "Not supported", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Marks the fragment busy and shows progress, then builds the query URL from the link's last
     * path segment and enqueues the request. The answer arrives later through
     * MediaResponseHandler.
     */
    public final void fetchPost(String url) {

        binding.statusText.setText(2131951672);
        binding.fetchProgressBar.setVisibility(View.VISIBLE);
        loading = true;

        String path = Uri.parse(url).getPath();
        if (path == null) {
            return;
        }
        // String.split drops trailing empty strings, so the path "/p/ABC123/" splits into "", "p"
        // and "ABC123", and the last piece is the short code.
        String[] split = path.split("/");
        String shortCode = split[split.length - 1];

        // GraphQL variables for the post
        String result = Ag.p("{\"child_comment_count\":3,\"fetch_comment_count\":40,\"has_threaded_comments\":true,\"parent_comment_count\":24,\"shortcode\":\"", shortCode, "\"}");

        // The fixed base URL can fail only through IllegalArgumentException, which leaves baseUrl
        // null, and requireNonNull then throws NullPointerException instead of sending a request.
        WebUrl baseUrl = null;
        try {
            WebUrlBuilder builder = new WebUrlBuilder();
            builder.parse(null, "https://www.instagram.com/graphql/query");
            baseUrl = builder.build();
        } catch (IllegalArgumentException e) {
        }
        Objects.requireNonNull(baseUrl);
        WebUrlBuilder urlBuilder = baseUrl.newBuilder();
        // query_hash is read from DownloadConfig at call time, so it takes whatever value the
        // config holds when the fetch starts.
        urlBuilder.addQueryParameter("query_hash", DownloadConfig.instagramQueryHash);
        urlBuilder.addQueryParameter("variables", result);
        WebUrl queryUrl = urlBuilder.build();
        RequestBuilder requestBuilder = new RequestBuilder();
        requestBuilder.setUrl(queryUrl.url);
        HttpRequest request = new HttpRequest(requestBuilder);
        HttpClient client = new HttpClient();
        // enqueue returns at once, and MediaResponseHandler reports back when the call completes,
        // which may be after the view is gone.
        new HttpCall(client, request, false).enqueue(new MediaResponseHandler(this));
    }

    /**
     * MediaResponseHandler calls this in one of three ways. An unsuccessful response passes its
     * status code. A failed call or an unusable body passes errorCode 1. A single image or video
     * passes 0 and 0 with its file URL, after mediaInfo has been set. Success starts the download,
     * and a failure that gets past the context checks passes a title and message to a TaskRunnable
     * on the UI thread.
     */
    public final void handleResult(int responseCode, final int errorCode, String fileUrl, boolean isVideo) {

        // A fetch that ends after the tab's view is gone shows and starts nothing.
        if (binding == null || getContext() == null) {
            loading = false;
            return;
        }

        boolean isFail = false;
        String mTitle = "", mMessage = "";

        final FragmentActivity activity = getActivity();
        if (activity != null) {
            // DelayedUiRunnable is posted before any branch is chosen, so it runs for success and
            // failure alike.
            getActivity().runOnUiThread(new DelayedUiRunnable(this, 1));
        }

        // A 401 sets a title and a message based on the network type, whatever errorCode says.
        if (responseCode == 401) {
            mTitle = getResources().getString(2131951740);
            isFail = true;
            // A networkType other than 0 or 1 leaves the 401 message empty.
            if (DownloadConfig.networkType == 1) {
                mMessage = getResources().getString(2131951667) + "\n\n" + getResources().getString(2131952057);
            } else if (DownloadConfig.networkType == 0) {
                mMessage = getResources().getString(2131951667) + "\n\n" + getResources().getString(2131952058);
            }
        } else if (errorCode == 1) {
            mTitle = getResources().getString(2131951735);
            mMessage = getResources().getString(2131952137);
            isFail = true;
        } else {
            String fullPathName = "";
            if (mediaInfo != null) { // success
                // The thumbnail is posted only when its URL is non-empty. For a video that URL is
                // thumbnail_src, and for an image it is the file URL itself.
                if (!mediaInfo.thumbnailUrl.isEmpty()) {
                    FragmentActivity activity2 = getActivity();
                    if (activity2 != null) {
                        activity2.runOnUiThread(new DelayedUiRunnable(this, 2));
                    }
                }
                // The file name comes from the remote URL with an "_insta" tag and the video flag,
                // and the full path joins it to DownloadConfig.mediaFolder with "/".
                String fileName = AppUtils.buildMediaFileName(fileUrl, "_insta", isVideo);
                fullPathName = DownloadConfig.mediaFolder + "/" + fileName;
                downloader = new SessionIntentBuilder(getContext());
                downloader.startFetch(mediaInfo.url, fullPathName);
                // The listener is attached after startFetch returns and is given the saved path,
                // and it replaces any earlier downloader the fragment held.
                downloader.downloadListener = new ActionDispatcher(this, 22, fullPathName);

            } else { // no media info available
                isFail = true;
                mTitle = getResources().getString(2131951735);
                mMessage = getResources().getString(2131952104);
            }
        }
        // Success returns here, and only failures go on to the dialog.
        if (!isFail) {
            return;
        }
        final Context context = getContext();
        if (context == null) {
            return;
        }
        final String title = mTitle;
        final String message = mMessage;
        // The context check above shows the fragment is still attached, so getActivity returns its
        // host here.
        getActivity().runOnUiThread(new TaskRunnable(this, title, message, 14));
    }

    /**
     * Loads a native ad into the binding's ad view only when DownloadConfig is initialized and
     * settings allow ads. It reads settings and binding without a null check, so it relies on
     * being called while the view exists, as onResume does.
     */
    public final void showBannerAd() {

        if (getContext() == null) {
            return;
        }

        if (DownloadConfig.initialized && settings.adsEnabled) {
            if (adLoader == null) {
                // Created once and kept, so later calls only load again.
                adLoader = new NativeAdLoader(getContext(), DownloadConfig.nativeAdUnitId);
            }
            adLoader.loadAd(binding.adView);
        }
    }

    /**
     * The MAIN thread mode delivers the event on the main thread, so views are touched directly.
     * Only events whose message is "url_string" are handled, and all others are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {

        if (event.message.equals("url_string")) {
            String videoUrl = event.value;

            // The bus stays registered while the tab has no view; such a link is dropped.
            if (!AppUtils.isNotInstagramUrl(videoUrl) && binding != null) {
                binding.urlEditText.setText(videoUrl);

                ViewHelper.make(binding.mainLayout, 2131951849, 4000).show();
                // reset view
                binding.thumbImage.setImageDrawable(null);
                binding.statusText.setText(2131951849);
                // The link was put into the text field first because submitUrl reads the URL from
                // there, not from the event.
                submitUrl();
            }
        }
    }
}
