package app.async;

/**
 * An activity that hosts a MediaScanTask (the video picker and the merger).
 */
public interface TaskHost {
}
