/*
 * Finds boxes inside an MP4 container by a path expression, optionally keeping only the first
 * match.
 */
package app.mp4paths;

import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.util.Path;

import java.util.List;

/**
 * Box lookup by path, through mp4parser's Path.
 */
public final class BoxPaths {

    public static List<Box> find(Container container, String path, boolean singleResult) {
        List<Box> boxes = Path.getPaths(container, path);
        // With singleResult, three matches become a one-element subList view holding the first
        // match; zero or one match is returned as found.
        return singleResult && boxes.size() > 1 ? boxes.subList(0, 1) : boxes;
    }
}
