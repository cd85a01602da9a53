/*
 * Tests for the three help screens listed in HELP. Each screen must be registered as a target for
 * plain-text shares, must forward a shared link to MainActivity and finish, and otherwise must
 * stay open showing its title until the navigation button closes it. A last test destroys a help
 * screen while its banner request can still answer, and checks that the late answer leaves the
 * banner's container null.
 */
package com.veldenix.phirke.statussaverplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.download.AppSettings;
import app.download.DownloadConfig;

/** The Instagram, Threads and X help screens, which also take links shared as text. */
public class HelpActivitiesTest extends ViewersTestBase {

    /**
     * Order matters: the title test pairs index i here with titles[i], and uses a share without
     * text only for index 0.
     */
    private static final List<Class<? extends Activity>> HELP =
            Arrays.asList(InstaHelpActivity.class, ThreadsHelpActivity.class, XHelpActivity.class);

    private static Intent shareText(String text) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain");
        // A null text gives a share intent with no EXTRA_TEXT. The title test uses this to show
        // that a share without a link still opens the help screen.
        return text == null ? share : share.putExtra(Intent.EXTRA_TEXT, text);
    }

    @Test
    public void aSharedLinkGoesToTheMainScreen() {
        List<String> targets = new ArrayList<>();
        // Resolving a plain-text ACTION_SEND through the package manager lists every activity
        // whose manifest filter accepts it, and each help screen must be among them.
        for (ResolveInfo target : app.getPackageManager().queryIntentActivities(shareText("x"), 0)) {
            targets.add(target.activityInfo.name);
        }
        for (Class<? extends Activity> help : HELP) {
            assertTrue(targets.contains(help.getName()));
            // The link ends in the screen's simple class name, so each pass forwards a different
            // string and a stale extra left by an earlier screen would fail the equality check.
            String link = "https://www.threads.net/@someone/post/" + help.getSimpleName();
            Activity screen = open(help, shareText(link).setClass(app, help));
            Intent main = nextStarted();
            assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
            assertEquals(link, main.getStringExtra("url_string"));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void otherwiseTheHelpScreenShowsItsTitleAndGoesBack() {
        String[] titles = {"How to download from Insta", "How to download from Threads", "How to download from \ud835\udd4f (Twitter)"};
        for (int i = 0; i < 3; i++) {
            Intent intent = i == 0 ? shareText(null) : new Intent();
            Activity screen = open(HELP.get(i), intent.setClass(app, HELP.get(i)));
            assertNull(nextStarted());
            assertNotNull(titles[i], findText(screen.findViewById(android.R.id.content), titles[i]));
            assertFalse(screen.isFinishing());
            clickNavigation(screen);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void aBannerAnsweringAfterTheScreenClosedIsIgnored() {
        AppSettings.getInstance().adsEnabled = true;
        // Ads are switched on and the open count is set one past adsAfterLaunches, so both
        // conditions for a banner hold while the screen is created.
        DownloadConfig.appOpenCount = DownloadConfig.adsAfterLaunches + 1;
        ActivityController<InstaHelpActivity> help =
                Robolectric.buildActivity(InstaHelpActivity.class, new Intent(app, InstaHelpActivity.class)).create();
        // The screen is destroyed straight after create and is never resumed, so any banner answer
        // can arrive only after destroy.
        help.destroy();
        // the request, still in flight at destroy, answers now
        idle(100);
        assertNull(help.get().bannerAd.container);
    }
}
