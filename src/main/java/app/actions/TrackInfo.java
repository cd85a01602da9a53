/*
 * Holds the video and audio format values read from one media file, so the merger can tell whether
 * files match. Equality compares all seven fields and nothing else, so a field left at 0 in one
 * file matches only 0 in the other.
 */
package app.actions;

public final class TrackInfo {
    public int audioBitrate;
    public int channelCount;
    public int frameRate;
    public int height;
    public int sampleRate;
    public int videoBitrate;
    public int width;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || TrackInfo.class != obj.getClass()) {
            return false;
        }
        TrackInfo other = (TrackInfo) obj;
        return this.height == other.height && this.width == other.width && this.frameRate == other.frameRate && this.videoBitrate == other.videoBitrate && this.channelCount == other.channelCount && this.sampleRate == other.sampleRate && this.audioBitrate == other.audioBitrate;
    }
}
