/*
 * Scans storage for video files, or joins several MP4 files into one, away from the UI thread, and
 * reports back to the screen that started it. For the listing types, loadVideos builds one item
 * per file and posts each to the task's handler. onProgressUpdate gathers these items into data
 * for types 1 and 3, or straight into the select screen's list for type 0. onPostExecute then
 * calls updateUi to hand the list over. The merge type shows progress in onPreExecute and writes
 * the output in doInBackground, and onPostExecute reports on the outputFile field it sets. Every
 * branch casts target without checking, so its concrete type must match taskType.
 */
package app.actions;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customtabs.EmptyStateBinding;
import app.download.DownloadConfig;
import app.fragments.SplitFragment;
import app.util.AppUtils;
import com.coremedia.iso.boxes.Box;
import com.coremedia.iso.boxes.Container;
import com.coremedia.iso.boxes.MovieHeaderBox;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.googlecode.mp4parser.FileDataSourceImpl;
import com.veldenix.phirke.statussaverplus.R;
import com.veldenix.phirke.statussaverplus.SelectVideosActivity;
import com.veldenix.phirke.statussaverplus.SplitVideosActivity;
import com.veldenix.phirke.statussaverplus.VideoMergerActivity;

import app.core.AsyncTaskBase;
import app.async.TaskHost;
import app.async.TaskRunnable;
import files.FileUtils;
import androidx.appcompat.app.AlertDialog;
import app.events.Event;
import app.alert.AlertBuilder;
import app.model.VideoItem;
import app.model.SplitItem;
import org.greenrobot.eventbus.EventBus;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;
import app.mp4io.MovieLoader;
import app.mp4paths.BoxPaths;
import app.mp4paths.MatrixPresets;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

/**
 * Background task whose behaviour depends on taskType: 0 lists .mp4 files under the directory path
 * held in data, 1 lists a SplitVideosActivity's folder, 2 merges the paths in data into one file,
 * and any other value (3 from the fragment constructor) lists the DownloadConfig.mediaFolder
 * directory.
 */
public final class MediaScanTask
    extends AsyncTaskBase {
    /**
     * Chooses the branch in every callback. onProgressUpdate matches only 0, 1 and 3, so 3 is the
     * value the fragment constructor must set for its SplitItems to be collected.
     */
    public final int taskType;
    /**
     * This is a SelectVideosActivity for 0, a SplitVideosActivity for 1, a VideoMergerActivity for
     * 2 and a SplitFragment otherwise.
     */
    public final Object target;
    /**
     * For type 0 this is a directory path String. For type 2 it is an ArrayList<String> of input
     * paths in join order. For 1 and 3 it is a list that onProgressUpdate fills and updateUi hands
     * to the adapter.
     */
    public final Serializable data;  // Generic field to hold type-specific data

    // Constructor for task type 1
    public MediaScanTask(SplitVideosActivity activity) {
        super(0, 0);
        this.taskType = 1;
        this.target = activity;
        // Starts empty and only grows through onProgressUpdate's case 1, so a scan that finds
        // nothing leaves the empty state shown.
        this.data = new ArrayList<VideoItem>();
    }

    // Constructor taking the task type
    public MediaScanTask(TaskHost merger, Serializable data, int taskType) {
        super(0, 0);
        this.taskType = taskType;
        this.target = merger;
        // Callers must match data to taskType. Type 0 needs a path String, and type 2 needs a list
        // that doInBackground requires to hold at least two paths.
        this.data = data;
    }

    /**
     * The SplitItem list starts empty and is filled by onProgressUpdate's case 3, then shown by
     * updateUi's default branch.
     */
    public MediaScanTask(SplitFragment fragment) {
        super(0, 0);
        this.taskType = 3;
        this.target = fragment;
        this.data = new ArrayList<SplitItem>();
    }

    // Recursive helper method to collect .mp4 files only
    public static void collectMp4Files(File dir, ArrayList<File> mp4Files) {
        // listFiles returns null when dir is not a directory or cannot be read, so that branch
        // adds nothing instead of failing the whole walk.
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }

        for (File file : Objects.requireNonNull(dir.listFiles())) {
            if (file.isDirectory()) {
                collectMp4Files(file, mp4Files);
            } else if (file.isFile() && file.getName().matches(".*\\.mp4")) {
                // matches needs the whole name to fit the pattern, so the test is case-sensitive:
                // "clip.mp4" is added, but "clip.MP4" and "clip.mp4.tmp" are not.
                mp4Files.add(file);
            }
        }
    }

    // Unified background task handler based on task type
    @Override
    public final Object doInBackground(Object input) {
        // Only the merge returns a non-null result, and every merge path returns the empty string,
        // so the result carries no success information.
        switch (taskType) {
            case 0:
                loadVideos();
                return null;

            case 1:
                loadVideos();
                return null;

            case 2:
                Object target = this.target;
                Serializable data = this.data;
                // The cast requires an ArrayList<String>. With zero or one path there is nothing
                // to join, so this call returns before touching outputFile.
                int s = ((ArrayList<String>) data).size();
                if (s < 2) {
                    return "";
                }
                try {
                    Movie[] videos = new Movie[s];
                    FileDataSourceImpl[] isoFiles = new FileDataSourceImpl[s];

                    for (int i = 0; i < s; i++) {
                        File file = new File(((ArrayList<String>) data).get(i));
                        // A missing input leaves its slots in both arrays null. Later loops skip
                        // it, so a list of three paths with one missing joins the other two.
                        if (!file.exists()) continue;
                        isoFiles[i] = new FileDataSourceImpl(file);
                        videos[i] = MovieLoader.load(isoFiles[i]);
                    }
                    LinkedList videoTracks = new LinkedList();
                    LinkedList audioTracks = new LinkedList();

                    // Tracks are grouped by ISO media handler type across inputs in path order, so
                    // AppendTrack joins each kind in that order. For example, A (video and audio)
                    // followed by B (video only) gives video A+B and audio from A alone.
                    for (int i = 0; i < s; i++) {
                        if (videos[i] == null) continue;
                        for (Track track : videos[i].getTracks()) {
                            // A track matching neither "soun" nor "vide", such as a text track, is
                            // left out of the output.
                            if (track.getHandler().equals("soun")) {
                                audioTracks.add(track);
                            }
                            if (track.getHandler().equals("vide")) {
                                videoTracks.add(track);
                            }
                        }
                    }

                    // Audio is added before video, so when any audio exists the joined audio is
                    // the output's first track.
                    Movie finalMovie = new Movie();
                    if (!audioTracks.isEmpty()) {
                        finalMovie.addTrack(new AppendTrack((Track[]) audioTracks.toArray(new Track[0])));
                    }
                    if (!videoTracks.isEmpty()) {
                        finalMovie.addTrack(new AppendTrack((Track[]) videoTracks.toArray(new Track[0])));
                    }
                    // This builds the container in memory; nothing reaches the output file until
                    // writeContainer.
                    Container mp4 = new DefaultMp4Builder().build(finalMovie);

                    List mvhdList = BoxPaths.find(mp4, "moov/mvhd", true);
                    // Only the first movie header match is used; the line below replaces its
                    // transformation matrix with MatrixPresets.OUTPUT.
                    Box mvhd = mvhdList.isEmpty() ? null : (Box) mvhdList.get(0);

                    ((MovieHeaderBox) mvhd).setMatrix(MatrixPresets.OUTPUT);

                    // The output goes into the DownloadConfig.mediaFolder directory, which the
                    // default listing type scans, so the merged file appears there.
                    String fileName = AppUtils.buildTimestampedFileName("mp4", "_merge");;
                    ((VideoMergerActivity) target).outputFile = new File(DownloadConfig.mediaFolder + "/" + fileName);
                    // outputFile is assigned before the write starts; onPostExecute only checks
                    // that it is non-null, so a failure below clears it again.
                    try (FileOutputStream fos = new FileOutputStream(((VideoMergerActivity) target).outputFile)) {
                        // try-with-resources closes the stream, and with it the channel, even when
                        // the write throws.
                        FileChannel fco = fos.getChannel();
                        mp4.writeContainer(fco);
                    }

                    // copy the companion .txt file if it exists
                    if (((ArrayList<String>) data).isEmpty()) {
                        return "";
                    }

                    // A sidecar text file is looked up beside the first input only. Its name comes
                    // from stripExtension plus ".txt", and it is copied to the name derived the
                    // same way from outputFile.
                    File file = new File(((ArrayList<String>) data).get(0));
                    String newFile1 = "";
                    newFile1 = file.getAbsolutePath();
                    newFile1 = FileUtils.stripExtension(newFile1) + ".txt";
                    file = new File(newFile1);
                    if (file.exists()) {
                        File file1 = new File(FileUtils.stripExtension(((VideoMergerActivity) target).outputFile.getAbsolutePath()) + ".txt");
                        // If the copy throws, the catch below also deletes the merged file that
                        // was already written.
                        FileUtils.copyFile(file, file1);
                    }

                    // close iso files
                    for (int i = 0; i < s; i++) {
                        if (isoFiles[i] != null) {
                            isoFiles[i].close();
                        }
                    }

                } catch (Exception | OutOfMemoryError e) {
                    e.printStackTrace();
                    // A merge that failed once its output was named is removed.
                    if (((VideoMergerActivity) target).outputFile != null) {
                        ((VideoMergerActivity) target).outputFile.delete();
                        ((VideoMergerActivity) target).outputFile = null;
                    }
                }

                return "";

            // Handles taskType 3 and any value other than 0, 1 and 2.
            default:
                loadVideos();
                return null;
        }
    }

    // Background scan shared by the listing task types
    public final Void loadVideos() {
        // Every branch returns null. Results leave only as items posted to the task's handler, one
        // per accepted file.
        switch (taskType) {
            case 0:
                // data is cast to String, so type 0 needs a path. Null data scans nothing and the
                // list stays empty.
                String statusesDir = data != null ? (String) data : null;
                if (statusesDir != null) {
                    File statuses = new File(statusesDir);
                    ArrayList<File> mp4Files = new ArrayList<>();
                    // The walk is recursive, so .mp4 files in subfolders of the directory are
                    // listed too.
                    collectMp4Files(statuses, mp4Files);
                    for (File file : mp4Files) {
                        // Cancellation is checked once per file; items posted before the cancel
                        // stay posted.
                        if (isCancelled()) break;
                        // Zero-byte files are deleted from disk and skipped, so this scan changes
                        // storage as well as reading it.
                        if (file.length() == 0) {
                            file.delete();
                            continue;
                        }
                        // The duration stays 0 when the retriever throws, when the key is absent
                        // (the "0" default) or when the text is not a number.
                        // METADATA_KEY_DURATION is given in milliseconds.
                        long duration = 0;
                        try {
                            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                            retriever.setDataSource(file.getAbsolutePath());
                            String time =
                                Optional
                                    .ofNullable(
                                        retriever.extractMetadata(
                                            MediaMetadataRetriever.METADATA_KEY_DURATION
                                        )
                                    )
                                    .orElse("0");
                            duration = Long.parseLong(time);
                            retriever.release();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        SelectVideoItem videoItem = new SelectVideoItem(file.getAbsolutePath());
                        // The title shows the formatted duration, not the file name.
                        videoItem.durationText = AppUtils.formatDuration(duration);
                        videoItem.modified = file.lastModified();
                        // The item is handed to the handler as soon as it is built rather than
                        // being returned at the end.
                        getHandler().post(new TaskRunnable(this, videoItem, 3));
                    }
                }
                return null;

            case 1:
                MediaFileFilter filter = new MediaFileFilter(0);
                File videoDirectory = new File(((SplitVideosActivity) this.target).videoPath);
                // A missing path or a plain file ends the scan with no items, so updateUi then
                // shows the empty state.
                if (!videoDirectory.exists() || !videoDirectory.isDirectory()) return null;

                File[] originalVideos = videoDirectory.listFiles(filter);
                // A folder whose filter matches nothing is passed to FileUtils.deleteDirectory and
                // the scan ends. A null listing (an I/O error) skips this, and the loop below then
                // walks an empty array.
                if (originalVideos != null && originalVideos.length == 0) {
                    FileUtils.deleteDirectory(videoDirectory);
                    return null;
                }

                for (File video : originalVideos != null ? originalVideos : new File[0]) {
                    if (isCancelled()) break;
                    if (video.length() == 0) {
                        video.delete();
                        continue;
                    }
                    long duration = 0;
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        retriever.setDataSource(video.getAbsolutePath());
                        String time =
                            Optional
                                .ofNullable(
                                    retriever.extractMetadata(
                                        MediaMetadataRetriever.METADATA_KEY_DURATION
                                    )
                                )
                                .orElse("0");
                        duration = Long.parseLong(time);
                        retriever.release();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    String path = video.getAbsolutePath();
                    VideoItem videoItem = new VideoItem(path);
                    // As in type 0, the title holds the formatted duration, computed from
                    // milliseconds, rather than the file name.
                    videoItem.title = AppUtils.formatDuration(duration);
                    videoItem.modified = video.lastModified();
                    AppUtils.formatDateInfo(videoItem.modified);
                    // The id hashes the file name joined with the modification time as text. For
                    // "a.mp4" modified at 1234 it is "a.mp41234".hashCode(), so a rewritten file
                    // gets a new id.
                    videoItem.id = (new File(path).getName() + videoItem.modified).hashCode();
                    getHandler().post(new TaskRunnable(this, videoItem, 3));
                }
                return null;

            default:
                MediaFileFilter fil = new MediaFileFilter(2);
                File lang = new File(DownloadConfig.mediaFolder);
                // Unlike the other types, this listing is one level deep, with no zero-byte
                // deletion and no duration lookup.
                File[] orgVideos = lang.listFiles(fil);
                for (File video : orgVideos != null ? orgVideos : new File[0]) {
                    if (isCancelled()) break;
                    SplitItem videoItem = new SplitItem(video.getAbsolutePath());
                    videoItem.lastModified = video.lastModified();
                    videoItem.prepare();
                    // The id is computed after prepare, from title and lastModified concatenated
                    // as text.
                    videoItem.id = (videoItem.title + videoItem.lastModified).hashCode();
                    getHandler().post(new TaskRunnable(this, videoItem, 3));
                }
                return null;
        }
    }

    // Unified UI update handler based on task type
    public final void updateUi() {
        // Runs from onPostExecute for every non-merge type, once the scan has finished.
        switch (taskType) {
            case 0:
                SelectVideosActivity selectActivity = (SelectVideosActivity) this.target;
                // Clearing FLAG_NOT_TOUCHABLE lets the window take touches again, and this happens
                // even when the adapter is null.
                selectActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                if (selectActivity.videoAdapter != null) {
                    if (selectActivity.videoAdapter.getItemCount() > 0) {
                        // sort by the extracted key in descending order
                        selectActivity.videoAdapter.activity.videoList.sort(
                            Comparator
                                .comparing(
                                    new FieldExtractor(0)
                                )
                                .reversed()
                        );
                        // The sort reorders the activity's videoList in place, which
                        // onProgressUpdate filled, so the adapter must be refreshed to show the
                        // new order.
                        selectActivity.videoAdapter.refresh();
                    }
                    // The empty view stays when no items were found.
                    selectActivity.emptyContainer.setVisibility(selectActivity.videoAdapter.getItemCount() > 0 ? View.INVISIBLE : View.VISIBLE);
                }
                break;

            case 1:
                SplitVideosActivity activity = (SplitVideosActivity) this.target;
                if (activity.binding != null && activity.splitAdapter != null) {
                    List<VideoItem> items = (List<VideoItem>) this.data;
                    activity.splitAdapter.setItems(items);
                    // The list is shown even when empty, and the empty-state view is then made
                    // visible instead.
                    if (!items.isEmpty()) {
                        ((ConstraintLayout) ((EmptyStateBinding) activity.binding.emptyState).root).setVisibility(View.GONE);
                    }
                    else {
                        ((ConstraintLayout) ((EmptyStateBinding) activity.binding.emptyState).root).setVisibility(View.VISIBLE);
                    }
                    ((SwipeRefreshLayout) activity.binding.swipeRefresh).setRefreshing(false);
                }
                break;

            default:
                SplitFragment fragment = (SplitFragment) this.target;
                if (fragment.binding != null && fragment.adapter != null) {
                    List<SplitItem> items = (List<SplitItem>) this.data;
                    fragment.adapter.setItems(items);
                    if (!items.isEmpty()) {
                        ((ConstraintLayout) fragment.binding.emptyState.root).setVisibility(View.GONE);
                    }
                    else {
                        ((ConstraintLayout) fragment.binding.emptyState.root).setVisibility(View.VISIBLE);
                    }
                    // This stops the pull-to-refresh indicator, which SplitShareListener.onRefresh
                    // turns on before starting the scan.
                    fragment.binding.swipeRefresh.setRefreshing(false);
                }
                break;
        }
    }

    // Unified UI pre-execution handler for task type 2
    @Override
    public final void onPreExecute() {
        // Only the merge type prepares any UI; the listing types do nothing here.
        switch (taskType) {
            case 2:
                VideoMergerActivity mergerActivity = (VideoMergerActivity) target;
                // With no adapter or fewer than two items the progress view is not shown;
                // doInBackground applies its own check to the path list.
                if (mergerActivity.adapter == null || mergerActivity.adapter.getItemCount() < 2) return;
                mergerActivity.statusText.setText(R.string.mergingVideos);
                mergerActivity.contentLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Unified UI post-execution handler based on task type
    @Override
    public final void onPostExecute(Object result) {
        switch (taskType) {
            case 2:
                VideoMergerActivity mergerActivity = (VideoMergerActivity) target;
                // The progress view is hidden first, so it disappears on both the failure and the
                // success path.
                if (mergerActivity.contentLayout != null)
                    mergerActivity.contentLayout.setVisibility(View.INVISIBLE);
                // A null outputFile means the catch in doInBackground cleared it, or that no merge
                // set it.
                if (mergerActivity.outputFile == null || mergerActivity.adapter == null || mergerActivity.adapter.getItemCount()==0) {
                    Toast.makeText(mergerActivity, R.string.something_went_wrong_try_again, Toast.LENGTH_SHORT).show();
                    return;
                }
                DownloadConfig.activeDownloads.add(mergerActivity.outputFile.getAbsolutePath());
                EventBus.getDefault().post(new Event("NEW_ADDED"));
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(mergerActivity);
                Bundle params = new Bundle();
                // The size is sent as kilobytes in double text with two spaces before the unit:
                // 2048 bytes gives "2.0  kb".
                params.putString("size", ((mergerActivity.outputFile.length() / 1024.0) + "  kb"));
                params.putString("merged_files", String.valueOf(mergerActivity.adapter.getItemCount()));
                mFirebaseAnalytics.logEvent("merge", params);

                // Analytics is logged before this check, so a merge that finishes after the screen
                // starts closing is still counted but shows no dialog.
                if (mergerActivity.isFinishing()) return;
                android.support.v4.media.d_2 mergeSuccessDialog = android.support.v4.media.d_2.d(mergerActivity.getLayoutInflater());
                ((MaterialButton) mergeSuccessDialog.M).setText(R.string.open);
                ((MaterialButton) mergeSuccessDialog.N).setText(R.string.edit);
                ((TextView) mergeSuccessDialog.R).setText(R.string.mergeVideoSuccessText);
                ((TextView) mergeSuccessDialog.Q).setText(mergerActivity.getResources().getString(R.string.mergeVideoSuccessAbout, mergerActivity.videoPaths.size()));
                ((MaterialButton) mergeSuccessDialog.M).setVisibility(View.GONE);

                // The native ad is shown only when the activity holds one.
                if (mergerActivity.nativeAd != null)
                    mergerActivity.nativeAd.showAd((TemplateView) mergeSuccessDialog.c);
                AlertBuilder builder = new AlertBuilder(mergerActivity);
                builder.setView(mergeSuccessDialog.c());
                AlertDialog dialog = builder.create();

                // A dialog that is not cancelable stays open on back presses and outside touches.
                dialog.setCancelable(false);
                dialog.show();
                ((MaterialButton) mergeSuccessDialog.M).setOnClickListener(new MergerDialogClickListener(mergerActivity, dialog, 0));
                ((MaterialButton) mergeSuccessDialog.N).setOnClickListener(new MergerDialogClickListener(mergerActivity, dialog, 1));
                break;

            default:
                // All listing types refresh their views only here, after the background scan has
                // returned.
                updateUi();
                break;
        }
    }

    // Unified UI progress update handler
    @Override
    public final void onProgressUpdate(Object progress) {
        // Receives one scanned item per call. Type 0 adds it straight to the select activity's
        // list, while 1 and 3 add it to data for updateUi to pass on.
        switch (this.taskType) {
            case 0:
                SelectVideoItem selectItem = (SelectVideoItem) progress;
                SelectVideosAdapter selectAdapter = ((SelectVideosActivity) this.target).videoAdapter;
                // If the select screen has no adapter, the item is dropped.
                if (selectAdapter != null) {
                    selectAdapter.activity.videoList.add(selectItem);
                }
                break;

            case 1:
                List<VideoItem> items = (List<VideoItem>) this.data;
                VideoItem item = (VideoItem) progress;
                items.add(item);
                break;

            // Type 2 and any value other than 0, 1 and 3 ignore progress items.
            case 3:
                List<SplitItem> fitems = (List<SplitItem>) this.data;
                SplitItem fitem = (SplitItem) progress;
                fitems.add(fitem);
                break;
        }
    }
}
