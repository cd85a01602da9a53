/*
 * Thin entry point that parses an MP4 data source into an mp4parser Movie.
 */
package app.mp4io;

import com.googlecode.mp4parser.DataSource;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;

import java.io.IOException;

/**
 * Loads a movie with mp4parser's MovieCreator.
 */
public final class MovieLoader {

    /**
     * Parsing errors reach the caller as IOException.
     */
    public static Movie load(DataSource dataSource) throws IOException {
        return MovieCreator.build(dataSource);
    }
}
