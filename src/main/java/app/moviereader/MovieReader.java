/*
 * Parses an MP4 data source and repackages the result as a MediaMovie.
 */
package app.moviereader;

import app.movie.MediaMovie;

import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;

/**
 * Reads a movie with mp4parser's MovieCreator.
 */
public final class MovieReader {

    public static MediaMovie read(DataSource dataSource) throws IOException {
        Movie built = MovieCreator.build(dataSource);
        // MovieCreator returns a plain Movie, so its tracks and matrix are copied into the
        // subclass the rest of the code expects.
        MediaMovie movie = new MediaMovie(built.getTracks());
        movie.setMatrix(built.getMatrix());
        return movie;
    }
}
