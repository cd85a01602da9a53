/*
 * Exposes mp4parser's no-rotation preset, Matrix.ROTATE_0, as IDENTITY.
 */
package app.boxutil;

import com.googlecode.mp4parser.util.Matrix;

/**
 * mp4parser's Matrix presets under the name the looper uses.
 */
public final class BoxMatrix {
    public static final Matrix IDENTITY = Matrix.ROTATE_0;
}
