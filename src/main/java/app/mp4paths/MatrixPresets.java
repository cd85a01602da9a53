/*
 * Names the unrotated matrix the merger writes to its output.
 */
package app.mp4paths;

import com.googlecode.mp4parser.util.Matrix;

/**
 * mp4parser's Matrix presets under the name the merger uses.
 */
public final class MatrixPresets {
    public static final Matrix OUTPUT = Matrix.ROTATE_0;
}
