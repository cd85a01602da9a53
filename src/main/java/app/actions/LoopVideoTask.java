/*
 * Builds a looped copy of the activity's video on a background thread. It reads the MP4, collects
 * its sound and video tracks once per repetition, and joins each group into a single track. It
 * then builds a new MP4, resets the header matrix to identity and writes the file. A .txt caption
 * next to the source is copied next to the output. outputFile is the only signal passed between
 * the two phases, and it is null on any failure. onPostExecute then either shows a failure toast
 * or registers the file, logs an analytics event, posts NEW_ADDED and shows a result dialog that
 * cannot be cancelled.
 */
package app.actions;

import android.os.Bundle;
import android.support.v4.media.d_2;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.alert.AlertBuilder;
import app.boxutil.BoxMatrix;
import app.boxutil.BoxPath;
import app.core.AsyncTaskBase;
import androidx.appcompat.app.AlertDialog;
import app.download.DownloadConfig;
import org.greenrobot.eventbus.EventBus;
import app.events.Event;
import files.FileUtils;
import app.movie.MediaMovie;
import com.googlecode.mp4parser.authoring.Track;
import app.moviereader.MovieReader;
import app.tracks.JoinedTrack;
import app.util.AppUtils;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.veldenix.phirke.statussaverplus.VideoLooperActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * Repeats the selected clip loopCount times by joining copies of its tracks. The result is written
 * as a new "_loop" MP4 under DownloadConfig.mediaFolder.
 */
public final class LoopVideoTask extends AsyncTaskBase {
    /**
     * Null until the output path is chosen, and reset to null when the build fails; onPostExecute
     * treats null as failure.
     */
    public File outputFile;
    /**
     * The number of repetitions; a value below 1 leaves both track lists empty.
     */
    public final int loopCount;
    public final VideoLooperActivity activity;

    public LoopVideoTask(VideoLooperActivity videoLooperActivity, int loopCount) {
        super(0, 0);
        this.activity = videoLooperActivity;
        this.loopCount = loopCount;
    }

    @Override
    public final Object doInBackground(Object obj) {
        // With no video selected the task does nothing and returns null. outputFile stays null, so
        // onPostExecute reports failure.
        if (activity.videoFile != null) {
            FileDataSourceImpl fileDataSourceImpl = null;
            try {
                FileDataSourceImpl fileDataSourceImpl2 = new FileDataSourceImpl(activity.videoFile);
                // Kept in the outer variable so it can be closed after writing.
                fileDataSourceImpl = fileDataSourceImpl2;

                MediaMovie movie = MovieReader.read(fileDataSourceImpl2);
                LinkedList videoTracks = new LinkedList();
                LinkedList audioTracks = new LinkedList();
                // Collect every track once per repetition so the joined tracks play the clip loopCount times.
                for (int i = 1; i <= this.loopCount; i++) {
                    // Tracks are grouped by the handler 'soun' or 'vide', and tracks with other
                    // handlers are dropped. For loopCount 3 and a clip with one audio and one
                    // video track, each list ends up holding three references to the same track.
                    for (Track track : movie.getTracks()) {
                        if (track.getHandler().equals("soun")) {
                            audioTracks.add(track);
                        }
                        if (track.getHandler().equals("vide")) {
                            videoTracks.add(track);
                        }
                    }
                }
                MediaMovie loopedMovie = new MediaMovie();
                // Each non-empty list becomes one JoinedTrack, so the output has at most one audio
                // and one video track; a clip without sound produces a video-only file.
                if (!audioTracks.isEmpty()) {
                    loopedMovie.addTrack(new JoinedTrack((Track[]) audioTracks.toArray(new Track[0])));
                }
                if (!videoTracks.isEmpty()) {
                    loopedMovie.addTrack(new JoinedTrack((Track[]) videoTracks.toArray(new Track[0])));
                }
                Container container = new DefaultMp4Builder().build(loopedMovie);
                List<Box> headerBoxes = BoxPath.find(container, "moov/mvhd", true);
                Box headerBox = headerBoxes.isEmpty() ? null : headerBoxes.get(0);
                ((MovieHeaderBox) headerBox).setMatrix(BoxMatrix.IDENTITY);
                StringBuilder pathBuilder = new StringBuilder();
                pathBuilder.append(DownloadConfig.mediaFolder);
                pathBuilder.append("/");
                pathBuilder.append(AppUtils.buildTimestampedFileName("mp4", "_loop"));
                File file = new File(pathBuilder.toString());
                // outputFile is set before writing, so a failure during the write can delete the
                // partial file in the catch block.
                this.outputFile = file;
                // try-with-resources closes the stream, and with it the channel, even when
                // writeContainer throws.
                try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                    FileChannel channel = fileOutputStream.getChannel();
                    container.writeContainer(channel);
                }
                StringBuilder captionPathBuilder = new StringBuilder();
                // The caption is found by replacing the source extension with .txt; for example,
                // /x/clip.mp4 maps to /x/clip.txt. If that file exists, it is copied to the
                // output's path with its extension swapped for .txt.
                captionPathBuilder.append(FileUtils.removeExtension(this.activity.videoFile.getAbsolutePath()));
                captionPathBuilder.append(".txt");
                File file2 = new File(captionPathBuilder.toString());
                if (file2.exists()) {
                    File file3 = new File(FileUtils.removeExtension(this.outputFile.getAbsolutePath()) + ".txt");
                    FileUtils.copyFile(file2, file3);
                }
                fileDataSourceImpl.close();
            } catch (Exception | OutOfMemoryError e) {
                e.printStackTrace();
                // A loop that failed once its output was named is removed and counts as a failure.
                if (this.outputFile != null) {
                    this.outputFile.delete();
                    this.outputFile = null;
                }
            }
        }
        // The return value is unused; the outcome is passed through outputFile instead.
        return null;
    }

    @Override
    public final void onPreExecute() {
        // Shows the progress overlay with a message before the work starts; visibility 0 is
        // View.VISIBLE.
        this.activity.progressText.setText(2131951855);
        this.activity.progressOverlay.setVisibility(0);
    }

    @Override
    public final void onPostExecute(Object result) {
        d_2 progressDialogueBinding;

        // Hides the overlay with INVISIBLE (4), so it keeps its layout space.
        View view = this.activity.progressOverlay;
        if (view != null) {
            view.setVisibility(4);
        }
        // A temporary copy of the source, flagged by LooperResultCallback.onFileReady, is deleted
        // whether or not looping succeeded. The activity's video is then cleared, so a new one
        // must be picked.
        if (this.activity.isTempCopy) {
            this.activity.videoFile.delete();
            this.activity.videoFile = null;
            this.activity.isTempCopy = false;
        }
        if (this.outputFile == null) {
            // The failure toast appears only while the activity is not finishing.
            if (!this.activity.isFinishing()) {
                Toast.makeText(this.activity, 2131952104, Toast.LENGTH_SHORT).show();
                return;
            }
            return;
        }
        ArrayList downloadedStatuses = DownloadConfig.activeDownloads;
        // The path is added to activeDownloads before the NEW_ADDED event is posted.
        downloadedStatuses.add(this.outputFile.getAbsolutePath());
        FirebaseAnalytics instance = FirebaseAnalytics.getInstance(this.activity);
        Bundle bundle = new Bundle();
        bundle.putString("activity", "video_looper");
        instance.logEvent("loop", bundle);
        EventBus.getDefault().post(new Event("NEW_ADDED"));
        // The result dialog is built only while the activity is not finishing, and it cannot be
        // cancelled. Its button uses LooperOptionClickListener type 2, which posts SET_TAB=0 and
        // either finishes the activity or calls c on a loaded interstitial.
        if (!this.activity.isFinishing()) {
            progressDialogueBinding = d_2.d(this.activity.getLayoutInflater());
            ((MaterialButton) progressDialogueBinding.M).setText(2131952101);
            ((MaterialButton) progressDialogueBinding.N).setText(2131951726);
            ((TextView) progressDialogueBinding.R).setText(2131951854);
            TextView _loopTimes = (TextView) progressDialogueBinding.Q;
            // The message is formatted with activity.loopCount, which the dialog set before the
            // task started, not with this task's own field.
            _loopTimes.setText(this.activity.getResources().getString(2131952145, Integer.valueOf(this.activity.loopCount)));
            ((MaterialButton) progressDialogueBinding.M).setVisibility(8);
            // A native ad is placed in the dialog only when ads are enabled in settings and a
            // loader exists.
            if (this.activity.appSettings.adsEnabled && this.activity.nativeAdLoader != null) {
                this.activity.nativeAdLoader.showAd((TemplateView) progressDialogueBinding.c);
            }
            AlertBuilder _builder = new AlertBuilder(this.activity);
            _builder.setView(progressDialogueBinding.c());
            AlertDialog _holder = _builder.create();
            _holder.setCancelable(false);
            _holder.show();
            ((MaterialButton) progressDialogueBinding.N).setOnClickListener(new LooperOptionClickListener(this.activity, _holder, 2));
        }
    }
}
