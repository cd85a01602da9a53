/*
 * Click handler for the video merger screen, chosen by an action code: 0 goes back, 1 starts a
 * merge, and any other value opens SelectVideosActivity to add videos. The merge path needs at
 * least two videos. It reads each file's tracks with MediaExtractor into a TrackInfo and starts
 * MediaScanTask at once only when every file matches the first. Otherwise it shows a warning
 * dialog whose positive button goes to a LocaleChoiceListener. The merge and add paths both do
 * nothing while contentLayout is visible (0 is View.VISIBLE).
 */
package app.actions;

import android.content.Intent;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import app.alert.AlertBuilder;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SelectVideosActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;
import app.notice.ViewHelper;

import java.util.ArrayList;
import java.util.Iterator;

public final class VideoMergerClickListener implements View.OnClickListener {
    public final int action;
    public final VideoMergerActivity activity;

    public VideoMergerClickListener(VideoMergerActivity videoMergerActivity, int i) {
        this.action = i;
        this.activity = videoMergerActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.action;
        VideoMergerActivity videoMergerActivity = this.activity;
        switch (i) {
            case 0:
                videoMergerActivity.getOnBackPressedDispatcher().onBackPressed();
                return;
            case 1:
                View view3 = videoMergerActivity.contentLayout;
                if (view3 != null && view3.getVisibility() == 0) {
                    return;
                }
                // With zero or one video, a short message asks for two, and nothing else runs.
                if (videoMergerActivity.videoPaths.size() < 2) {
                    ViewHelper.make((CoordinatorLayout) videoMergerActivity.binding.thirdView, R.string.merge2videos, -1).show();
                    return;
                }
                // Always true here, since fewer than two videos returned above.
                if (videoMergerActivity.videoPaths.size() >= 2) {
                    // Merge right away only when every video has the same track format
                    ArrayList arrayList = new ArrayList();
                    Iterator it = videoMergerActivity.videoPaths.iterator();
                    // sameFormat starts true and is cleared by the first mismatch or unreadable
                    // file, which also ends the loop.
                    boolean sameFormat = true;
                    while (true) {
                        if (it.hasNext()) {
                            String str = (String) it.next();
                            MediaExtractor mediaExtractor = new MediaExtractor();
                            try {
                                mediaExtractor.setDataSource(str);
                                int trackCount = mediaExtractor.getTrackCount();
                                // Later tracks overwrite earlier ones, so a file's TrackInfo
                                // reflects its last video and last audio track. A file with no
                                // audio track leaves channelCount and sampleRate at 0.
                                TrackInfo trackInfo = new TrackInfo();
                                trackInfo.videoBitrate = 0;
                                trackInfo.audioBitrate = 0;
                                for (int i3 = 0; i3 < trackCount; i3++) {
                                    MediaFormat trackFormat = mediaExtractor.getTrackFormat(i3);
                                    String string = trackFormat.getString("mime");
                                    if (string.startsWith("video")) {
                                        trackInfo.height = trackFormat.getInteger("height");
                                        trackInfo.width = trackFormat.getInteger("width");
                                        trackInfo.frameRate = trackFormat.getInteger("frame-rate");
                                        // Bitrate may be absent from a track format, in which case
                                        // it stays 0 and only matches files that also lack it.
                                        if (trackFormat.containsKey("bitrate")) {
                                            trackInfo.videoBitrate = trackFormat.getInteger("bitrate");
                                        }
                                    } else if (string.startsWith("audio")) {
                                        trackInfo.channelCount = trackFormat.getInteger("channel-count");
                                        trackInfo.sampleRate = trackFormat.getInteger("sample-rate");
                                        if (trackFormat.containsKey("bitrate")) {
                                            trackInfo.audioBitrate = trackFormat.getInteger("bitrate");
                                        }
                                    }
                                }
                                arrayList.add(trackInfo);
                                // Each file is compared only with the first. For example, with
                                // three files the second and third are each checked against the
                                // first, and the loop stops at the first difference.
                                if (arrayList.size() > 1 && !trackInfo.equals(arrayList.get(0))) {
                                    sameFormat = false;
                                    break;
                                }
                            } catch (Exception unused) {
                                sameFormat = false;
                                break;
                            } finally {
                                // The finally block runs on every exit, including both break
                                // paths, so each extractor is released before the next file or the
                                // end of the loop.
                                mediaExtractor.release();
                            }
                        } else {
                            break;
                        }
                    }
                    if (sameFormat) {
                        // The activity's own videoPaths list is handed to MediaScanTask, which
                        // starts immediately.
                        new MediaScanTask(videoMergerActivity, videoMergerActivity.videoPaths, 2).start();
                        return;
                    }
                }
                // Formats differ or could not be read: ask before merging
                String str2 = videoMergerActivity.getString(R.string.warningTitle) + "\n\n" + videoMergerActivity.getString(R.string.warningBody5);
                AlertBuilder alertBuilder = new AlertBuilder(videoMergerActivity);
                alertBuilder.setTitle(R.string.warningTitle);
                alertBuilder.setMessage(str2);
                LocaleChoiceListener onClickListener = new LocaleChoiceListener(1, videoMergerActivity);
                DialogDismissListener onClickListener2 = new DialogDismissListener(2);
                // The positive button goes to a LocaleChoiceListener built with code 1 and the
                // activity. The negative button uses a DialogDismissListener with code 2.
                alertBuilder.setPositiveButton(2131951699, onClickListener).setNegativeButton(2131951970, onClickListener2).show();
                return;
            default:
                View view2 = videoMergerActivity.contentLayout;
                if (view2 != null && view2.getVisibility() == 0) {
                    return;
                }
                // The picker is asked for multiple MP4 videos. Its result comes back through
                // VideoMergerResultCallback, which appends the returned paths.
                Intent intent = new Intent(videoMergerActivity, SelectVideosActivity.class);
                intent.putExtra("android.intent.extra.ALLOW_MULTIPLE", true);
                intent.setType("video/mp4");
                videoMergerActivity.resultLauncher.launch(intent, new VideoMergerResultCallback(videoMergerActivity));
                return;
        }
    }
}
