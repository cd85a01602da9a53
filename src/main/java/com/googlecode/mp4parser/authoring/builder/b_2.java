package com.googlecode.mp4parser.authoring.builder;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;

/**
 * mp4parser's DefaultMp4Builder under the name the video tasks use; a() is build().
 */
public class b_2 extends DefaultMp4Builder {

    public Container a(Movie movie) {
        return build(movie);
    }
}
