/*
 * Exposes mp4parser's AppendTrack under this name; it joins the given tracks one after another in
 * argument order.
 */
package app.tracks;

import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;

/**
 * mp4parser's AppendTrack under the name the looper uses.
 */
public class JoinedTrack extends AppendTrack {

    public JoinedTrack(Track... tracks) throws IOException {
        // Any IOException from AppendTrack's constructor passes straight to the caller.
        super(tracks);
    }
}
