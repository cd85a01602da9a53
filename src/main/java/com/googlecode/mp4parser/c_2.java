package com.googlecode.mp4parser;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * mp4parser's FileDataSourceImpl under the name the video tasks use.
 */
public class c_2 extends FileDataSourceImpl {

    public c_2(File file) throws FileNotFoundException {
        super(file);
    }
}
