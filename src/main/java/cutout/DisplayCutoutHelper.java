package cutout;

import display.CutoutHelper;

/**
 * Same helper as CutoutHelper, under the name the video player uses.
 */
public class DisplayCutoutHelper extends CutoutHelper {
}
