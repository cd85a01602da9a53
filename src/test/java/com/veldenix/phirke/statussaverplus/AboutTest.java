/*
 * A Robolectric test of the About screen. It opens AboutActivity, checks the toolbar title and the
 * version text, then taps each link and inspects the Intent the screen starts. click finds a view
 * by its label text, taps it, runs the main looper for 100 ms and returns the next started
 * activity's Intent.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;

/** The About screen, opened from the settings. */
public class AboutTest extends ViewersTestBase {

    private AboutActivity about;

    private Intent click(int label) {
        View link = findText(about.findViewById(android.R.id.content), app.getString(label));
        assertNotNull(link);
        link.performClick();
        idle(100);
        return nextStarted();
    }

    @Test
    public void showsTheVersionAndOpensItsLinks() throws Exception {
        // A Play Store that handles https links is installed before the screen opens, because the
        // rate link is checked to target that package.
        installPlayStore();
        about = open(AboutActivity.class, new Intent(app, AboutActivity.class));
        Toolbar toolbar = about.findViewById(R.id.toolbar);
        assertEquals(app.getString(R.string.about_title), toolbar.getTitle().toString());
        assertNotNull(findText(about.findViewById(android.R.id.content), "Version 3.6"));

        Intent rate = click(R.string.about_rate_app);
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
        // The share link starts a chooser, so the actual send Intent is read from the chooser's
        // EXTRA_INTENT extra.
        Intent share = click(R.string.about_share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the same store page URL that the rate link opened.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(rate.getDataString()));
        assertEquals("https://play.google.com/store/apps/developer?id=Alex%20Morgan", click(R.string.about_more_apps).getDataString());
        assertEquals("https://sites.google.com/view/example-app-policy/home", click(R.string.about_privacy_policy).getDataString());

        // The toolbar's navigation arrow must finish the screen.
        clickNavigation(about);
        assertTrue(about.isFinishing());
    }
}
