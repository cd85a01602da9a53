/*
 * Routes a clicked URL either to the wrapped web view or, when there is none, to each configured
 * target template with the encoded URL filled in. openUrl only proceeds when the web view's g.O
 * flag or urlTargets.a is set, and canOpenUrl reports the negation of that same test, or true when
 * forced is set.
 */
package app.shared;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.Sc;
import com.google.android.gms.internal.ads.Td;
import com.google.android.gms.internal.ads.Vd;

import java.util.Collections;
import java.util.List;

import l3.K_2;

public final class ClickHandler {

    public boolean forced;

    public final Context context;
    public final Vd webView;
    public final Sc urlTargets;

    public ClickHandler(Context context, Vd webView) {
        this.context = context;
        this.webView = webView;
        
        // Starts with an empty target list and a false flag, so without a web view the gate in
        // openUrl fails and clicks are dropped.
        this.urlTargets = new Sc(Collections.emptyList(), false);
    }

    public void openUrl(String clickedUrl) {
         Vd adWebView = this.webView;

        // Proceeds only if the web view exists with g.O set, or the target flag is set; canOpenUrl
        // evaluates the same expression.
        if (!((adWebView != null && ((Td) adWebView).g.O) || urlTargets.a)) {
            return;
        }
        if (clickedUrl == null) {
            clickedUrl = "";
        }
        if (adWebView != null) {
            ((Td) adWebView).a(clickedUrl, null, 3);
        } else {
            if (urlTargets.a) {
                List targets = urlTargets.b;
                if (targets != null) {
                    for (String target : (List<String>) targets) {
                        if (!TextUtils.isEmpty(target)) {
                            // The placeholder becomes the URI-encoded click, e.g. target
                            // "x?u={NAVIGATION_URL}" with click "a b" gives "x?u=a%20b"; a null
                            // click was already turned into "".
                            String formatted = target.replace("{NAVIGATION_URL}", Uri.encode(clickedUrl));
                            K_2 helper = RecyclerTouchListener.A.c;
                            K_2.j(context, "", formatted);
                        }
                    }
                }
            }
        }
    }

    public boolean canOpenUrl() {
        Vd webView = this.webView;
        // True when openUrl's gate would fail, or whenever forced is set.
        return (!((webView != null && ((Td) webView).g.O) || urlTargets.a) || forced);
    }
}
