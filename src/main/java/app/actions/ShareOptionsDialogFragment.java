/*
 * Bottom-sheet dialog that offers share targets plus an optional native ad. newInstance stores the
 * shareList flag in the arguments and the ad loader in a field, and onAttach takes the host as
 * ShareListener when it implements it. onCreateView inflates and binds the layout. onViewCreated
 * then shows or hides the options and wires each one to a ShareOptionClickListener. The callback
 * and binding are cleared when the view is destroyed, and the sheet dismisses itself whenever it
 * pauses.
 */
package app.actions;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.NativeAdLoader;
import bindings.CardItemBinding;
import com.google.android.ads.nativetemplates.TemplateView;
import com.veldenix.phirke.statussaverplus.R;
import app.download.DownloadConfig;
import sheets.BottomSheetDialogBase;

public class ShareOptionsDialogFragment extends BottomSheetDialogBase {
    public CardItemBinding binding;
    public NativeAdLoader adLoader;
    public ShareListener shareCallback;

    /**
     * The ad loader lives only in a field, not in the arguments bundle. A fragment recreated by
     * the system therefore has a null adLoader, while shareList survives in its arguments.
     */
    public static ShareOptionsDialogFragment newInstance(NativeAdLoader adLoader, boolean shareList) {
        ShareOptionsDialogFragment fragment = new ShareOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean("shareList", shareList);
        fragment.setArguments(args);
        fragment.adLoader = adLoader;
        return fragment;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int s = R.style.DarkDialog;
        // Level 2 is Log.VERBOSE, so the message is only built when that tag is loggable at
        // verbose level.
        if (Log.isLoggable("FragmentManager", 2)) {
            Log.d("FragmentManager", "Setting style and theme for DialogFragment " + this + " to 0, 2132017450");
        }
        // Style and theme are set after the log line.
        setStyle(0, s);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Each required child is looked up in turn. i always holds the ID currently being checked,
        // so the exception below can name the first view that is missing.
        View inflate = getLayoutInflater().inflate(R.layout.share_options_dialog, viewGroup, false);
        int i = R.id.ad_template;
        TemplateView adFrame = ViewBindings.findChildViewById(inflate, i);
        if (adFrame != null) {
            i = R.id.instashot;
            TextView instaShot = ViewBindings.findChildViewById(inflate, i);
            if (instaShot != null) {
                i = R.id.share_option_others;
                TextView shareOthers = ViewBindings.findChildViewById(inflate, i);
                if (shareOthers != null) {
                    i = R.id.share_option_wa;
                    TextView shareWa = ViewBindings.findChildViewById(inflate, i);
                    if (shareWa != null) {
                        i = R.id.share_option_wab;
                        TextView shareWab = ViewBindings.findChildViewById(inflate, i);
                        if (shareWab != null) {
                            binding = new CardItemBinding((ConstraintLayout) inflate, adFrame, shareOthers, instaShot, shareWab, shareWa, 10);
                            return binding.getRoot();
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and i then holds the ID of that missing view.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Without this match shareCallback stays null, and tapping an option only dismisses the
        // sheet.
        if (context instanceof ShareListener) {
            shareCallback = (ShareListener) context;
        }
    }

    @Override
    public final void onDestroyView() {
        // Both references are nulled here, and the callback again in onDetach, so the fragment
        // keeps no host or view references after teardown.
        shareCallback = null;
        binding = null;
        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        shareCallback = null;
    }

    @Override
    public final void onPause() {
        // The sheet is dismissed whenever it pauses, and the pause then goes on to
        // super.onPause().
        dismiss();
        super.onPause();
    }

    /**
     * fourthView shows only when DownloadConfig.whatsAppInstalled is set, and thirdView only when
     * businessInstalled is set.
     */
    @Override
    public final void onViewCreated(Bundle savedInstanceState) {
        ((TextView) binding.fourthView).setVisibility(DownloadConfig.whatsAppInstalled ? View.VISIBLE : View.GONE);
        ((TextView) binding.thirdView).setVisibility(DownloadConfig.businessInstalled ? View.VISIBLE : View.GONE);
        // shareList defaults to false when no arguments were set. That hides firstView and gives
        // secondView the status label.
        boolean shareList = false;
        if (getArguments() != null) {
            shareList = getArguments().getBoolean("shareList");
        }
        ((TextView) binding.firstView).setVisibility(shareList ? View.VISIBLE : View.GONE);
        if (shareList) {
            ((TextView) binding.secondView).setText(R.string.shareVideo);
        } else {
            ((TextView) binding.secondView).setText(R.string.shareStatus);
        }
        ((TextView) binding.fourthView).setOnClickListener(new ShareOptionClickListener(this, 0));
        ((TextView) binding.thirdView).setOnClickListener(new ShareOptionClickListener(this, 1));
        ((TextView) binding.firstView).setOnClickListener(new ShareOptionClickListener(this, 2));
        // The ad is shown only if the loader exists and has already loaded a native ad; otherwise
        // the template stays as inflated.
        if (adLoader != null && adLoader.nativeAd != null) {
            adLoader.showAd((TemplateView) binding.childView);
        }
    }
}
