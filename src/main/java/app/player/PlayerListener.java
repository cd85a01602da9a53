/*
 * Lets playback code implement a single onPlayerState method by forwarding media3 playback state
 * changes to it.
 */
package app.player;

import androidx.media3.common.Player;

/**
 * A media3 Player.Listener that hears playback state changes as onPlayerState(state).
 */
public interface PlayerListener extends Player.Listener {

    void onPlayerState(int state);

    @Override
    default void onPlaybackStateChanged(int playbackState) {
        // Passes the media3 state constant unchanged, e.g. 3 for ready or 4 for ended.
        onPlayerState(playbackState);
    }
}
