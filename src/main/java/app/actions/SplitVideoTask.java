/*
 * Splits the activity's source video into MP4 parts of about partDuration seconds, with each cut
 * moved back to a sync point. doInBackground makes a timestamped folder under the media folder,
 * then on each pass rebuilds the movie, crops every track from segmentStart to cutPosition and
 * writes the next numbered part. segmentStart, cutPosition and partCount carry the window and
 * count from pass to pass. Parts are then checked and deleted when they fail, which sets
 * hasBadParts. onPostExecute copies a matching .txt file, saves a folder thumbnail, logs an
 * analytics event, releases the player and shows a result dialog.
 */
package app.actions;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import ads.NativeAdLoader;
import app.core.AsyncTaskBase;
import app.download.DownloadConfig;
import files.FileUtils;
import app.util.AppUtils;

import com.coremedia.iso.boxes.Container;
import com.google.android.ads.nativetemplates.TemplateView;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.CroppedTrack;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.veldenix.phirke.statussaverplus.VideoSplitterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class SplitVideoTask extends AsyncTaskBase {
    public final VideoSplitterActivity activity;
    public final int partDuration;
    public String partPrefix;
    public File outputDir;
    public File infoFile;
    public double cutPosition;
    public double segmentStart = 0.0;
    public int partCount = 0;
    public boolean hasBadParts = false;

    public SplitVideoTask(VideoSplitterActivity videoSplitterActivity, int i) {
        super(0, 0);
        this.activity = videoSplitterActivity;
        this.partDuration = i;
        // The first cut target is partDuration seconds in; doInBackground then moves it back to a
        // sync point.
        cutPosition = 0.0 + (double) i;

    }

    @Override
    public final Object doInBackground(Object obj) {
        Void voidArg = (Void) obj;
        VideoSplitterActivity videoSplitterActivity = activity;

        if (videoSplitterActivity.sourceVideoFile != null) {
            try {
                // The prefix names both the folder and its parts, which become prefix-1.mp4,
                // prefix-2.mp4 and so on.
                partPrefix = AppUtils.buildTimestampedFileName("", "_split");
                outputDir = new File(DownloadConfig.mediaFolder + File.separator + partPrefix);
                if (!this.outputDir.exists()) {
                    // mkdir makes only the last folder level and its result is not checked.
                    this.outputDir.mkdir();
                }
                String sourceBasePath = FileUtils.removeExtension(videoSplitterActivity.sourceVideoFile.getAbsolutePath());
                // The source path with its extension replaced by .txt; onPostExecute copies it
                // into the folder only if it exists.
                infoFile = new File(sourceBasePath + ".txt");
                // Writes one part per pass until the end of the video is reached
                while (true) {
                    // A fresh Movie is built on each pass and its track list is emptied, so only
                    // the cropped tracks added below go into the part.
                    try (FileDataSourceImpl dataSource = new FileDataSourceImpl(videoSplitterActivity.sourceVideoFile)) {
                        Movie movie = MovieCreator.build(dataSource);
                        List tracks = movie.getTracks();
                        movie.setTracks(new LinkedList<>());
                        Iterator iterator = tracks.iterator();
                        while (iterator.hasNext()) {
                            Track track = (Track) iterator.next();
                            // Only the first track with sync samples sets the cut; the break at
                            // the end of this loop body skips the rest.
                            if (track.getSyncSamples() == null || track.getSyncSamples().length <= 0) {
                                continue;
                            }
                            ArrayList syncPoints = videoSplitterActivity.syncPoints;
                            // The list lives on the activity and is filled on the first pass only;
                            // later passes reuse it.
                            if (syncPoints.isEmpty()) {
                                long[] durations = track.getSampleDurations();
                                long sampleNumber = 0L;
                                double time = 0.0;
                                for (int i = 0; i < durations.length; i++) {
                                    long sampleDuration = durations[i];
                                    long[] syncSamples = track.getSyncSamples();
                                    sampleNumber += 1L;
                                    if (Arrays.binarySearch(syncSamples, sampleNumber) >= 0) {
                                        syncPoints.add(Double.valueOf(time));
                                    }
                                    time = (double) sampleDuration / track.getTrackMetaData().getTimescale() + time;
                                    // Summed sample lengths drift (0.2 s five times is 1.0000000000000002),
                                    // which moved cuts to the sync point before; times are kept to the
                                    // microsecond.
                                    time = Math.round(time * 1e6) / 1e6;
                                }
                            }
                            // Move the cut back to the last sync point not after it
                            double limit = cutPosition;
                            Iterator pointIterator = syncPoints.iterator();
                            double snapped = 0.0;
                            while (true) {
                                if (!pointIterator.hasNext()) {
                                    // When no point lies after the limit, the last point is taken.
                                    // Example: points 0, 4, 8, 12 and a limit of 10 stop at 12 and
                                    // snap the cut to 8.
                                    snapped = (Double) syncPoints.get(syncPoints.size() - 1);
                                    break;
                                }
                                double point = (Double) pointIterator.next();
                                if (point > limit) {
                                    break;
                                }
                                snapped = point;
                            }
                            cutPosition = snapped;
                            // The end of the video needs no sync point: the last part runs to the end
                            // instead of losing what follows the last sync point, and the check below
                            // that the cut reached the full duration ends the loop.
                            if (limit >= videoSplitterActivity.durationSeconds) {
                                cutPosition = limit;
                            }
                            break;
                        }
                        // Every track is cut by time, including tracks without sync samples.
                        // startSample ends as the last sample starting at or before segmentStart,
                        // and endSample as the last sample starting at or before cutPosition.
                        // Example: 1-second samples with segmentStart 0 and cut 4 give 0 and 4, so
                        // samples 0 to 3 form the part. The next part then starts at sample 4.
                        for (Track track : (List<Track>) tracks) {
                            long[] durations = track.getSampleDurations();
                            long timescale = track.getTrackMetaData().getTimescale();
                            int length = durations.length;
                            long startSample = -1L;
                            long endSample = -1L;
                            int i = 0;
                            long sampleIndex = 0L;
                            double time = 0.0;
                            while (i < length) {
                                long sampleDuration = durations[i];
                                if (time > cutPosition) {
                                    break;
                                }
                                if (time <= segmentStart) {
                                    startSample = sampleIndex;
                                }
                                time = (double) sampleDuration / timescale + time;
                                time = Math.round(time * 1e6) / 1e6;
                                i++;
                                endSample = sampleIndex;
                                sampleIndex += 1L;
                            }
                            // endSample is the end bound, left out of the part: at the end of the
                            // video no sample starts at the cut, so every sample left is kept.
                            if (i == length && cutPosition >= videoSplitterActivity.durationSeconds) {
                                endSample = sampleIndex;
                            }
                            movie.addTrack(new CroppedTrack(track, (int) startSample, (int) endSample));
                        }
                        // A window under a second ends the split without writing. Example: sync
                        // points 0, 8, 16, a segment starting at 8 and a target of 13 snap back to
                        // 8.
                        if (Math.abs(cutPosition - segmentStart) < 1.0) {
                            break;
                        }
                        Container container = new DefaultMp4Builder().build(movie);
                        // The count rises before naming, so parts are numbered from 1 and
                        // partCount equals the number written.
                        partCount++;
                        File partFile = new File(outputDir, partPrefix + "-" + partCount + ".mp4");
                        try (FileOutputStream stream = new FileOutputStream(partFile)) {
                            FileChannel channel = stream.getChannel();
                            container.writeContainer(channel);
                        }
                        double end = cutPosition;
                        double totalDuration = videoSplitterActivity.durationSeconds;
                        // A cut at or past the total duration means the last part has just been
                        // written.
                        if (end >= totalDuration) {
                            break;
                        }
                        segmentStart = end;
                        // The next target is capped at the total duration, so the final window
                        // ends exactly at the end, which the earlier check leaves unsnapped.
                        cutPosition = Math.min(end + partDuration, totalDuration);
                        // A remainder shorter than a second is not written as a part of its own.
                        if (Math.abs(cutPosition - segmentStart) < 1.0) {
                            break;
                        }
                    } catch (Exception | OutOfMemoryError e2) {
                        // Any failure in a pass, out-of-memory included, stops splitting; parts
                        // already written stay and are checked below.
                        e2.printStackTrace();
                        break;
                    }
                }
            } catch (Exception e5) {
                e5.printStackTrace();
            }
        }

        if (this.outputDir.exists()) {
            File[] listFiles = this.outputDir.listFiles();
            if (listFiles != null) {
                MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                // A part is kept only when the metadata value read is "yes" and a frame can be
                // retrieved near its start.
                for (File file : listFiles) {
                    boolean noVideo = false;
                    try {
                        mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
                        String extractMetadata = mediaMetadataRetriever.extractMetadata(17);
                        if (!"yes".equals(extractMetadata)) {
                            noVideo = true;
                        }
                        if (mediaMetadataRetriever.getFrameAtTime(TimeUnit.SECONDS.toMillis(1)) != null && !noVideo) {
                            continue;
                        }
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                    // Reached when a check fails or throws; hasBadParts later picks the failure
                    // message in the result dialog.
                    file.delete();this.hasBadParts = true;

                }
                try {
                    // One retriever serves every file and is released once after the loop.
                    mediaMetadataRetriever.release();
                } catch (IOException | OutOfMemoryError e4) {
                    e4.printStackTrace();
                }
            }
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Void voidResult = (Void) obj;
        VideoSplitterActivity videoSplitterActivity = activity;
        if (videoSplitterActivity.progressView != null) {
            videoSplitterActivity.progressView.setVisibility(4);
        }
        // The info file, if present, is stored next to the parts under the folder's prefix.
        if (infoFile.exists()) {
            FileUtils.copyFile(infoFile, new File(outputDir, this.partPrefix + ".txt"));
        }
        AppUtils.saveFolderThumbnail(videoSplitterActivity, outputDir);
        if (videoSplitterActivity.deleteSourceAfterSplit) {
            // The source file is deleted only when the activity's deleteSourceAfterSplit flag is
            // set.
            videoSplitterActivity.sourceVideoFile.delete();
        }
        // Clearing the shared points makes the next split compute them again for its own file.
        videoSplitterActivity.syncPoints.clear();
        // The finished folder's path is recorded in DownloadConfig.completedDownloads.
        DownloadConfig.completedDownloads.add(outputDir.getAbsolutePath());
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(videoSplitterActivity);
        Bundle bundle = new Bundle();
        // The analytics event carries the video duration and the number of parts as strings.
        bundle.putString("duration", String.valueOf(videoSplitterActivity.durationSeconds));
        bundle.putString("split_parts", String.valueOf(this.partCount));
        instance.logEvent("split", bundle);
        videoSplitterActivity.videoPlayer.pause();
        videoSplitterActivity.videoPlayer.release();
        int i = this.partCount;
        boolean z = this.hasBadParts;
        // The result dialog is built only while the activity is not finishing.
        if (!videoSplitterActivity.isFinishing()) {
            android.support.v4.media.d_2 inflate = android.support.v4.media.d_2.d(videoSplitterActivity.getLayoutInflater());
            ((MaterialButton) inflate.M).setText(2131952094);
            ((MaterialButton) inflate.N).setText(2131951726);
            ((MaterialButton) inflate.M).setVisibility(8);
            ((TextView) inflate.R).setText(2131952110);
            // With no bad parts the message includes the part count; otherwise a fixed message is
            // shown.
            if (!z) {
                ((TextView) inflate.Q).setText(videoSplitterActivity.getResources().getString(2131952108, Integer.valueOf(i)));
            } else {
                ((TextView) inflate.Q).setText(2131952113);
            }
            if (!videoSplitterActivity.showSecondaryButton) {
                ((MaterialButton) inflate.M).setVisibility(8);
            }
            // The native ad is placed in the dialog only when ads are enabled and a loader exists.
            if (videoSplitterActivity.appSettings.adsEnabled) {
                NativeAdLoader nativeAdLoader = videoSplitterActivity.nativeAdLoader;
                if (nativeAdLoader != null) {
                    nativeAdLoader.showAd((TemplateView) inflate.c);
                }
            }
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(videoSplitterActivity);
            builder.setView(inflate.c());
            AlertDialog create = builder.create();
            // The dialog cannot be cancelled, so it closes only through the button, which
            // SplitterChoiceListener with action 2 dismisses.
            create.setCancelable(false);
            create.show();
            ((MaterialButton) inflate.N).setOnClickListener(new SplitterChoiceListener(videoSplitterActivity, create, 2));
        }
    }

    @Override
    public final void onPreExecute() {
        VideoSplitterActivity videoSplitterActivity = activity;

        videoSplitterActivity.progressText.setText(2131952114);
        videoSplitterActivity.progressView.setVisibility(0);
    }
}
