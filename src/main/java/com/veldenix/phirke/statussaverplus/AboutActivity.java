/*
 * Shows an about screen. It inflates a layout, checks that each required child view is present,
 * wraps them in a binding, and then wires up the toolbar, a formatted label, three clickable
 * labels and an underlined button. Each click handler is an AboutClickListener that gets this
 * activity and its own code from 0 to 4, so that listener class decides what each tap does. The
 * binding lives from a successful onCreate until onDestroy clears it.
 */
package com.veldenix.phirke.statussaverplus;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import actions.AboutClickListener;

import com.google.android.gms.internal.ads.ae;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import core.BaseActivity;

public class AboutActivity extends BaseActivity {

    /**
     * Set only after every required view is found, so it is null before that and again after
     * onDestroy.
     */
    public ae binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is inflated with a null parent, so it is attached only by setContentView
        // below, and its root is later cast to ConstraintLayout.
        View view = getLayoutInflater().inflate(2131558428, null, false);
        // Each lookup records its id so a missing view can be reported
        int missingId = 2131361908;
        // The nested checks stop at the first view that is missing. missingId then holds the value
        // assigned just before that lookup, and the throw at the end turns it into a resource
        // name.
        ImageButton imageButton = ViewBindings.findChildViewById(view, R.id.aboutBackButton);
        if (imageButton != null) {
            missingId = 2131361910;
            MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.aboutActionButton);
            if (materialButton != null) {
                missingId = 2131362128;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.aboutImage);
                if (imageView != null) {
                    missingId = 2131362454;
                    MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        missingId = 2131362475;
                        TextView firstLabel = ViewBindings.findChildViewById(view, R.id.aboutLabel1);
                        if (firstLabel != null) {
                            missingId = 2131362476;
                            TextView secondLabel = ViewBindings.findChildViewById(view, R.id.aboutLabel2);
                            if (secondLabel != null) {
                                missingId = 2131362477;
                                TextView thirdLabel = ViewBindings.findChildViewById(view, R.id.aboutLabel3);
                                if (thirdLabel != null) {
                                    missingId = 2131362490;
                                    TextView fourthLabel = ViewBindings.findChildViewById(view, R.id.aboutLabel4);
                                    if (fourthLabel != null) {
                                        missingId = 2131362494;
                                        TextView fifthLabel = ViewBindings.findChildViewById(view, R.id.aboutLabel5);
                                        if (fifthLabel != null) {
                                            // Reached only when all nine lookups succeeded: the
                                            // button, the image button, the image and the toolbar,
                                            // plus five labels.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            binding = new ae(root, imageButton, materialButton, imageView, toolbar,
                                                    firstLabel, secondLabel, thirdLabel, fourthLabel, fifthLabel);
                                            // The binding is complete before the content is set,
                                            // so every handler below can reach its view through
                                            // the binding.
                                            setContentView(root);

                                            ((MaterialToolbar) binding.N).setTitle(getString(2131951645));
                                            // The title is set just before the toolbar goes to
                                            // setupToolbar, and navigation clicks use code 0. The
                                            // string "3.6" is formatted into one label. Codes 1 to
                                            // 3 go to three labels and code 4 to the button, which
                                            // keeps its existing paint flags because the underline
                                            // flag is OR-ed into them.
                                            setupToolbar((MaterialToolbar) binding.N);
                                            ((MaterialToolbar) binding.N).setNavigationOnClickListener(new AboutClickListener(this, 0));
                                            ((TextView) binding.P).setText(getString(2131951647, "3.6"));

                                            ((TextView) binding.S).setOnClickListener(new AboutClickListener(this, 1));
                                            ((TextView) binding.R).setOnClickListener(new AboutClickListener(this, 2));
                                            ((TextView) binding.Q).setOnClickListener(new AboutClickListener(this, 3));

                                            ((MaterialButton) binding.c).setPaintFlags(((MaterialButton) binding.c).getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                                            ((MaterialButton) binding.c).setOnClickListener(new AboutClickListener(this, 4));
                                            // Returning here skips the throw, so only a path that
                                            // falls out of the nested ifs reports a missing view.
                                            return;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // A layout without a required view fails here in onCreate, with a NullPointerException
        // that carries the resource name for missingId.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        // The binding is dropped before super.onDestroy, so this activity no longer holds the
        // inflated views.
        binding = null;
        super.onDestroy();
    }
}
