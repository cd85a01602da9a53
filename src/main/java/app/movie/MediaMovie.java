/*
 * Subclass of mp4parser's Movie with two constructors: empty, or from a list of tracks.
 */
package app.movie;

import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;

import java.util.List;

/**
 * mp4parser's Movie under the name the looper uses.
 */
public class MediaMovie extends Movie {

    public MediaMovie() {
        super();
    }

    /**
     * The tracks are handed to Movie as given.
     */
    public MediaMovie(List<Track> tracks) {
        super(tracks);
    }
}
