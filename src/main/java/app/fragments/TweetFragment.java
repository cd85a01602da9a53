/*
 * Hosts the tweet download tab: builds its view, wires the buttons and the URL field, and starts a
 * FetchVideoTask when a valid link is submitted by hand or arrives as a "url_string" event. The
 * fetch task reads and writes this fragment's public fields: the tokens, the JSON params, the
 * loading flag and the downloader. The task checks binding for null because the view can be torn
 * down mid-lookup. The event bus registration lasts from onAttach to onDestroy, outliving the
 * view; an ad load is tried on each resume.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.actions.MenuActionListener;
import ads.NativeAdLoader;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import common.MediaObserver;
import app.download.AppSettings;
import app.download.DownloadConfig;
import databinding.DialogView;
import app.customtabs.SessionIntentBuilder;
import app.events.Event;
import app.task2.BaseFragment;
import observers.FragmentObserver;
import app.notice.ViewHelper;
import app.util.AppUtils;
import com.veldenix.phirke.statussaverplus.R;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class TweetFragment extends BaseFragment {
	/**
	 * Set by FetchVideoTask while it works; while true, submitSearch refuses to start another
	 * lookup.
	 */
	public boolean loading = false;
	/**
	 * Null whenever there is no view; every late callback checks it first.
	 */
	public DialogView binding;
	/**
	 * GraphQL query parameters, rebuilt by initJsonParams before each lookup.
	 */
	public JSONObject features;
	public JSONObject variables;
	/**
	 * Filled by FetchVideoTask's token steps and reset to empty at the start of each run.
	 */
	public String bearerToken;
	public String guestToken;
	/**
	 * Kept so onDestroyView can detach its listener.
	 */
	public SessionIntentBuilder downloader;
	public AppSettings settings;
	public NativeAdLoader adLoader;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		settings = AppSettings.getInstance();
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
		View v = getLayoutInflater().inflate(R.layout.fragment_tab_x, container, false);
		// i always holds the id currently being looked up, so the exception at the end names the
		// first missing view.
		int i = R.id.ad_view_container;
		TemplateView adViewContainer = ViewBindings.findChildViewById(v, R.id.ad_view_container);
		if(adViewContainer != null) {
			i = R.id.button_paste;
			MaterialButton btnPaste = ViewBindings.findChildViewById(v, R.id.button_paste);
			if(btnPaste != null) {
				i = R.id.main_button;
				MaterialButton mainButton = ViewBindings.findChildViewById(v, R.id.main_button);
				if(mainButton != null) {
					i = R.id.search_bar_text;
					TextInputEditText searchBarText = ViewBindings.findChildViewById(v, R.id.search_bar_text);
					if(searchBarText != null) {
						i = R.id.thumbnail;
						ShapeableImageView thumbnail = ViewBindings.findChildViewById(v, R.id.thumbnail);
						if(thumbnail != null) {
							ConstraintLayout container2 = (ConstraintLayout) v;
							i = R.id.tiktok_progressBar;
							ProgressBar progressBar = ViewBindings.findChildViewById(v, R.id.tiktok_progressBar);
							if(progressBar != null) {
								i = R.id.tiktok_textView;
								TextView tiktokTextView = ViewBindings.findChildViewById(v, R.id.tiktok_textView);
								if(tiktokTextView != null) {
									i = R.id.tiktok_text_input;
									TextInputLayout tiktokTextInput = ViewBindings.findChildViewById(v, R.id.tiktok_text_input);
									if(tiktokTextInput != null) {
										i = R.id.videoPlayer_don;
										View videoPlayer = ViewBindings.findChildViewById(v, R.id.videoPlayer_don);
										if(videoPlayer != null) {
											// Built only once every required child is found.
											binding = new DialogView(container2, adViewContainer, mainButton, btnPaste, searchBarText, thumbnail, container2, progressBar, tiktokTextView, videoPlayer, 2);
											// Click-Listener Zugewiesen
											btnPaste.setOnClickListener(new TwitterClickListener(this, 0));
											binding.actionButton.setOnClickListener(new TwitterClickListener(this, 1));
											binding.statusText.setOnClickListener(new TwitterClickListener(this, 2));
				
											// The observer is tied to the view lifecycle owner, so
											// it stops when the view is destroyed.
											new MediaObserver(requireContext()).observe(getViewLifecycleOwner(), new FragmentObserver(11, this));
										// Observer für MenuActionListener
										requireActivity().addMenuProvider(new MenuActionListener(11, this), getViewLifecycleOwner(), androidx.lifecycle.Lifecycle.State.RESUMED);
										// Wrap focus listener to hide keyboard on focus loss
										View.OnFocusChangeListener originalListener = binding.urlInput.getOnFocusChangeListener();
										// Mode 2 selects the TweetFragment branch of
										// HideKeyboardOnFocusListener; the previous listener still
										// runs first.
										binding.urlInput.setOnFocusChangeListener(new HideKeyboardOnFocusListener(this, originalListener, 2));
											return container2;
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reached only when a required child is missing, e.g. a missing thumbnail gives "Missing
		// required view with ID: " followed by the thumbnail's resource name.
		throw new NullPointerException("Missing required view with ID: ".concat(v.getResources().getResourceName(i)));
	}

	@Override
	public final void onDestroyView() {
		// The listener is dropped before binding is cleared, so a finishing download no longer
		// reaches this view.
		if(adLoader != null) adLoader.destroy();
		if(downloader != null) downloader.downloadListener = null;
		binding = null;
		super.onDestroyView();
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// Registered in onAttach and unregistered here, when the fragment goes away.
		EventBus.getDefault().unregister(this);
	}

	@Override
	public final void onResume() {
		super.onResume();
		updatePlayer();
	}

	/**
	 * Checks run in order: busy flag, no network, a non-empty banned message from config, empty
	 * input, then the URL check. Only a link that passes all of them starts a fetch.
	 */
	public void submitSearch() {
		// hide the keyboard
		AppUtils.hideKeyboard(requireActivity());
		if (loading) {
			// click on main button mimics "stop" function
			Toast.makeText(requireContext(), R.string.wait_for_script_to_finish_loading, Toast.LENGTH_SHORT).show();
			return;
		}
		// A networkType of -1 (no network) blocks downloads with a snackbar.
		if(DownloadConfig.networkType == -1) {
			ViewHelper snackbar = ViewHelper.make(binding.rootLayout, R.string.storage_permission_warning, 4000);
			snackbar.show();
			return;
		}
		if(!DownloadConfig.twitterBannedMessage.trim().isEmpty()) {
			AppUtils.showAlertDialog(getActivity(), getResources().getString(R.string.banned_tab), DownloadConfig.twitterBannedMessage.trim());
			return;
		}
		if(binding.urlInput.getText() == null) return;
		String url = binding.urlInput.getText().toString().trim();
		if(url.isEmpty())
			Toast.makeText(getActivity(), R.string.pls_copy_link, Toast.LENGTH_SHORT).show();
		else {
			if(AppUtils.isNotTwitterUrl(url))
				Toast.makeText(getActivity(), getResources().getString(R.string.app_is_banned, "twitter"), Toast.LENGTH_SHORT).show();
			else {
				binding.thumbnail.setImageDrawable(null);
				// Fresh JSON objects each time, because FetchVideoTask writes tweetId into
				// variables.
				initJsonParams();
				new FetchVideoTask(this, url).execute();
			}
		}
	}

	public void initJsonParams() {
		try {
			// If parsing throws, the fields keep their previous values, which may still be null.
			features = new JSONObject("{\"responsive_web_graphql_exclude_directive_enabled\":true,\"verified_phone_label_enabled\":false,\"responsive_web_graphql_timeline_navigation_enabled\":true,\"responsive_web_graphql_skip_user_profile_image_extensions_enabled\":false,\"tweetypie_unmention_optimization_enabled\":true,\"vibe_api_enabled\":false,\"responsive_web_edit_tweet_api_enabled\":false,\"graphql_is_translatable_rweb_tweet_is_translatable_enabled\":false,\"view_counts_everywhere_api_enabled\":true,\"longform_notetweets_consumption_enabled\":true,\"tweet_awards_web_tipping_enabled\":false,\"freedom_of_speech_not_reach_fetch_enabled\":false,\"standardized_nudges_misinfo\":false,\"tweet_with_visibility_results_prefer_gql_limited_actions_policy_enabled\":false,\"interactive_text_enabled\":false,\"responsive_web_twitter_blue_verified_badge_is_enabled\":true,\"responsive_web_text_conversations_enabled\":false,\"longform_notetweets_richtext_consumption_enabled\":false,\"responsive_web_enhance_cards_enabled\":false,\"longform_notetweets_inline_media_enabled\":true,\"longform_notetweets_rich_text_read_enabled\":true,\"responsive_web_media_download_video_enabled\":true,\"responsive_web_twitter_article_tweet_consumption_enabled\":true,\"creator_subscriptions_tweet_preview_api_enabled\":true}");
			variables = new JSONObject("{\"with_rux_injections\":false,\"includePromotedContent\":true,\"withCommunity\":true,\"withQuickPromoteEligibilityTweetFields\":true,\"withBirdwatchNotes\":true,\"withDownvotePerspective\":false,\"withReactionsMetadata\":false,\"withReactionsPerspective\":false,\"withVoice\":true,\"withV2Timeline\":true}");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Loads the native ad into binding.adTemplate once the config is initialized and ads are
	 * enabled; the loader is made on first use and reused on later resumes.
	 */
	public void updatePlayer() {
		if(getActivity() == null) return;
		// Show Ads
		if(DownloadConfig.initialized && settings.adsEnabled) {
			if(adLoader == null) adLoader = new NativeAdLoader(getActivity(), DownloadConfig.nativeAdUnitId);
			adLoader.loadAd(binding.adTemplate);
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(Event event) {
		// Only "url_string" events are handled; all others return at once.
		if(!event.message.equals("url_string")) return;
		String sharedUrl = event.value;

		// Banned URLs are dropped silently and are not filled into the input, and so is a link
		// that arrives while the tab has no view (the bus stays registered until onDestroy).
		if(AppUtils.isNotTwitterUrl(sharedUrl) || binding == null)
			return;
		// autofill url
		binding.urlInput.setText(sharedUrl);
		// Show Tip
		ViewHelper.make(binding.rootLayout, R.string.pls_dnt_change_url, 4000).show();
		// clear the previous thumbnail
		binding.thumbnail.setImageDrawable(null);
		binding.statusText.setText(R.string.pls_dnt_change_url);
		// start main function
		submitSearch();
	}

	@Override
	public void onAttach(Context context) {
		// register for event bus messages
		super.onAttach(context);
		// Registered here and unregistered only in onDestroy, so events can arrive while the view
		// is gone; onMessageEvent checks binding for that.
		EventBus.getDefault().register(this);
	}
}
