/*
 * Reacts to a tab's online flag turning true by calling a kind-specific method on that tab.
 */
package app.observers;

import androidx.lifecycle.Observer;

import app.fragments.DownloadFragment;
import app.fragments.ThreadsFragment;
import app.fragments.TweetFragment;

/**
 * Observer of a download tab's online state: when it turns true the tab loads its native ad
 * (kind 9 Instagram, 10 Threads, 11 X).
 */
public class FragmentObserver implements Observer<Boolean> {

    public final int kind;
    public final Object fragment;

    public FragmentObserver(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Boolean online) {
        // Both null and false do nothing, so going offline never undoes earlier work.
        if (online == null || !online) {
            return;
        }
        // Kind 9 calls showBannerAd on a DownloadFragment and kind 10 calls attachMediaView on a
        // ThreadsFragment. Any other kind calls updatePlayer on a TweetFragment. A fragment of the
        // wrong class fails the cast.
        switch (kind) {
            case 9:
                ((DownloadFragment) fragment).showBannerAd();
                break;
            case 10:
                ((ThreadsFragment) fragment).attachMediaView();
                break;
            default:
                ((TweetFragment) fragment).updatePlayer();
                break;
        }
    }
}
