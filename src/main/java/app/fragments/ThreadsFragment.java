/*
 * Takes a Threads post link, either typed, pasted or received as a "url_string" bus event, and
 * checks the busy flag, network state, banned message, input text and URL pattern in order. It
 * builds the request URL by decrypting a stored prefix with CipherKey.key and appending the link,
 * sets busy and enqueues an OkHttp call with a DownloadCallback. startDownload receives the
 * outcome: failures become message 4 on the main-looper handler with the status code, while a
 * media URL starts a SessionIntentBuilder fetch into DownloadConfig.mediaFolder. H loads a native
 * ad when ads are enabled.
 */
package app.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.internal.ads.Ag;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.actions.MenuActionListener;
import app.task2.ActionDispatcher;
import com.veldenix.phirke.statussaverplus.R;
import app.binding.DialogView;
import app.crypto.CipherKey;
import app.customtabs.SessionIntentBuilder;
import app.data.MediaObserver;
import app.download.AppSettings;
import app.download.DownloadConfig;
import app.events.Event;
import app.handlers.MessageHandler;
import app.observers.FragmentObserver;
import app.util.AppUtils;
import ads.NativeAdLoader;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ThreadsFragment extends n0.z_2 {
    public NativeAdLoader adLoader;
    /**
     * Built on the main looper in the constructor, so startDownload can post to it from OkHttp's
     * callback thread.
     */
    public final MessageHandler handler;
    /**
     * Trimmed link from the most recent submit that passed the empty check.
     */
    public String threadsUrl;
    public DialogView binding;
    public AppSettings settings;
    /**
     * Most recent fetch started by startDownload; D clears its listener when the view goes away.
     */
    public SessionIntentBuilder downloadTask;
    /**
     * Set just before the request is enqueued, and again by UiRunnable kind 0; while it is true,
     * submitLink only shows a toast.
     */
    public boolean busy = false;
    /** Caption of the fetched post, written beside the download; the fetch does not read one. */
    public String caption = "";

    @Override
    public final void D() {
        // D releases the ad loader and detaches the download listener, then drops the binding and
        // settings that B and A set.
        NativeAdLoader nativeAdLoader = this.adLoader;
        if (nativeAdLoader != null) {
            nativeAdLoader.destroy();
        }
        this.settings = null;
        this.adLoader = null;
        SessionIntentBuilder sessionIntentBuilder = this.downloadTask;
        if (sessionIntentBuilder != null) {
            sessionIntentBuilder.downloadListener = null;
        }
        this.binding = null;
        this.l0_3 = true;
    }

    @Override
    public final void E() {
        this.l0_3 = true;
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void H() {
        this.l0_3 = true;
        // Runs on each H, so the ad loader, once created, is asked to load again into the current
        // view.
        attachMediaView();
    }

    @Override
    public final View B(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        int i;
        // D() drops the settings; a view made again reads them again.
        this.settings = AppSettings.getInstance();
        View inflate = m().inflate(2131558486, viewGroup, false);
        // i keeps the id of the last lookup, so the final exception names the first missing child.
        i = R.id.admob_adview;
        TemplateView templateView = ViewBindings.findChildViewById(inflate, i);
        if (templateView != null) {
            i = R.id.btn_download;
            MaterialButton materialButton = ViewBindings.findChildViewById(inflate, i);
            if (materialButton != null) {
                i = R.id.btn_paste;
                MaterialButton materialButton2 = ViewBindings.findChildViewById(inflate, i);
                if (materialButton2 != null) {
                    i = R.id.link_input;
                    TextInputEditText textInputEditText = ViewBindings.findChildViewById(inflate, i);
                    if (textInputEditText != null) {
                        i = R.id.media_image;
                        ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(inflate, i);
                        if (shapeableImageView != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            i = R.id.progress_bar;
                            ProgressBar progressBar = ViewBindings.findChildViewById(inflate, i);
                            if (progressBar != null) {
                                i = R.id.status_text;
                                TextView textView = ViewBindings.findChildViewById(inflate, i);
                                if (textView != null) {
                                    i = R.id.submit_layout;
                                    TextInputLayout textInputLayout = ViewBindings.findChildViewById(inflate, i);
                                    if (textInputLayout != null) {
                                        i = R.id.view_divider;
                                        View view = ViewBindings.findChildViewById(inflate, i);
                                        if (view != null) {
                                            // The constraint layout fills both the root slot and
                                            // the thumbnail slot that snackbars are anchored to.
                                            this.binding = new DialogView(
                                                    constraintLayout,
                                                    templateView,
                                                    materialButton,
                                                    materialButton2,
                                                    textInputEditText,
                                                    shapeableImageView,
                                                    constraintLayout,
                                                    progressBar,
                                                    textView,
                                                    view,
                                                    1);
                                            // Kinds 0, 1 and 2 of ThreadsClickListener are bound
                                            // to the paste button, the submit button and the
                                            // status text.
                                            materialButton2.setOnClickListener(new ThreadsClickListener(this, 0));
                                            this.binding.submitButton.setOnClickListener(new ThreadsClickListener(this, 1));
                                            this.binding.statusText.setOnClickListener(new ThreadsClickListener(this, 2));
                                            // A new observer is created for each view and is not
                                            // kept in a field, unlike StatusesFragment.
                                            new MediaObserver(P()).observe(r(), new FragmentObserver(10, this));
                                            O().addMenuProvider(new MenuActionListener(10, this), r(), androidx.lifecycle.Lifecycle.State.RESUMED);
                                            // The listener wraps the one already set on the input,
                                            // which is passed along with it.
                                            this.binding.linkInput.setOnFocusChangeListener(new HideKeyboardOnFocusListener(
                                                    this,
                                                    this.binding.linkInput.getOnFocusChangeListener(),
                                                    1));
                                            return constraintLayout;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void A(Bundle bundle) {
        super.A(bundle);
        this.settings = AppSettings.getInstance();
    }

    @Override
    public final void z(Context context) {
        super.z(context);
        EventBus.getDefault().register(this);
    }

    /**
     * Does nothing if l() returns null. The ad loads only when DownloadConfig.initialized and
     * settings.adsEnabled are both true, and the loader is created once and reused. binding and
     * settings must still be set, so this must run between B and D.
     */
    public final void attachMediaView() {
        if (l() == null) {
            return;
        }
        if (DownloadConfig.initialized) {
            if (this.settings.adsEnabled) {
                if (this.adLoader == null) {
                    this.adLoader = new NativeAdLoader(l(), DownloadConfig.nativeAdUnitId);
                }
                this.adLoader.loadAd(this.binding.adView);
            }
        }
    }

    /**
     * Checks run in order. A running request, no network (networkType -1) or a non-blank
     * threadsBannedMessage each stop the submit; a non-blank message is shown in a dialog. Null input
     * text does nothing.
     */
    public final void submitLink() {
        // The keyboard is hidden before any check, so it closes even when the submit is rejected.
        AppUtils.hideKeyboard(O());
        if (this.busy) {
            Toast.makeText(P(), 2131952155, Toast.LENGTH_SHORT).show();
        } else if (DownloadConfig.networkType == -1) {
            Snackbar.make(this.binding.thumbnail, 2131951971, 4000).show();
        } else if (!DownloadConfig.threadsBannedMessage.trim().isEmpty()) {
            AppUtils.showAlertDialog(l(), p().getString(2131951728), DownloadConfig.threadsBannedMessage.trim());
        } else if (this.binding.linkInput.getText() == null) {

        } else {
            this.threadsUrl = this.binding.linkInput.getText().toString().trim();
            if (this.threadsUrl.isEmpty()) {
                Toast.makeText(l(), 2131952026, Toast.LENGTH_SHORT).show();
            } else if (this.threadsUrl.matches("https://www.threads.net/(.*)")) {
                String decrypt = null;
                try {
                    // Pad or trim the key to 16 characters for AES
                    if (CipherKey.key.length() < 16) {
                        int length = 16 - CipherKey.key.length();
                        StringBuilder stringBuilder = new StringBuilder(CipherKey.key);
                        for (int i = 0; i < length; i++) {
                            stringBuilder.append("0");
                        }
                        CipherKey.key = stringBuilder.toString();
                    } else if (CipherKey.key.length() > 16) {
                        CipherKey.key = CipherKey.key.substring(0, 16);
                    }
                    // The stored value holds two Base64 parts split on ":"; the first is the
                    // ciphertext and the second is the IV.
                    String[] split = "Zl+QHA1FTa2Owq62GbFnMWHPU4j9iWDrSxHVC6xT/13WDx84GF9NiqqvcngyyC13:ZmVkY2JhOTg3NjU0MzIxMA=="
                            .split(":");
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(
                            Base64.decode(split[1], Base64.DEFAULT));
                    SecretKeySpec secretKeySpec = new SecretKeySpec(
                            CipherKey.key.getBytes(StandardCharsets.ISO_8859_1), "AES");
                    Cipher instance = Cipher.getInstance("AES/CBC/PKCS5PADDING");
                    // Mode 2 is Cipher.DECRYPT_MODE.
                    instance.init(2, secretKeySpec, ivParameterSpec);
                    byte[] doFinal = instance.doFinal(
                            Base64.decode(split[0], Base64.DEFAULT));
                    // Decoded with the platform default charset.
                    decrypt = new String(doFinal);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without the key (app.crypto.CipherKey) the prefix cannot be decrypted; the fetch
                // then ends the way a failed request does.
                if (decrypt == null) {
                    ThreadsFragment.startDownload(this, 0, 1, "", "");
                    return;
                }
                String concat = Ag.r(decrypt).append(this.threadsUrl).toString();
                this.binding.statusText.setText(2131951672);
                this.binding.progressBar.setVisibility(View.VISIBLE);
                // Marked busy before the call is enqueued, so a second tap while it runs is
                // refused.
                this.busy = true;
                okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
                requestBuilder.url(concat);
                okhttp3.Request requestWrapper = requestBuilder.build();
                // enqueue returns at once and DownloadCallback runs later on an OkHttp thread;
                // each submit builds its own OkHttpClient.
                new okhttp3.OkHttpClient().newCall(requestWrapper).enqueue(new DownloadCallback(this));
            } else {
                Toast.makeText(l(), p().getString(2131951841, "threads"), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event.message.equals("url_string")) {
            String str = event.value;
            // The bus stays registered while the tab has no view; such a link is dropped.
            if (!str.matches("https://www.threads.net/(.*)") || this.binding == null) {
                return;
            }
            this.binding.linkInput.setText(str);
            Snackbar.make(this.binding.thumbnail, 2131951849, 4000).show();
            this.binding.statusText.setText(2131951849);
            // submitLink checks everything again, so a link received while busy or offline is
            // refused in the same way as a typed one.
            submitLink();
        }
    }

    public ThreadsFragment() {
        this.handler = new MessageHandler(this, Looper.getMainLooper(), 5);
    }

    /**
     * i is a status code, i2 a mode, str a media URL and str2 a file name. Any mode other than 0,
     * or an empty URL, posts message 4 with arg1 = i; DownloadCallback's failure call (0, 1, "",
     * "") therefore sends arg1 0. Otherwise the file goes to mediaFolder + "/" + str2, so a
     * mediaFolder of "M" and a name of "a.mp4" give "M/a.mp4".
     */
    public static void startDownload(final ThreadsFragment fragment, final int i, int i2, String str, String str2) {
        String str3;
        if (i2 != 0 || str.isEmpty()) {
            fragment.handler.obtainMessage(4, i, 0).sendToTarget();
            return;
        }
        // When j() returns null, the UI update is skipped but the fetch still starts.
        if (fragment.j() != null) {
            fragment.j().runOnUiThread(new UiRunnable(fragment, 0));
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(DownloadConfig.mediaFolder);
        stringBuilder.append("/");
        stringBuilder.append(str2);
        str3 = stringBuilder.toString();
        fragment.downloadTask = new SessionIntentBuilder(fragment.l());
        fragment.downloadTask.startFetch(str, str3);
        // The listener is assigned after startFetch is called, and it carries the same target
        // path.
        fragment.downloadTask.downloadListener = new ActionDispatcher(fragment, 24, str3);
    }
}
