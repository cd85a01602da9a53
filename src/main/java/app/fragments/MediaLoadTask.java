/*
 * Drops broken files while it scans and keeps the rest for SavedFragment's list. Cancellation is
 * checked before each file. Whatever was collected by then is handed over in onPostExecute, unless
 * the fragment has lost its view.
 */
package app.fragments;

import android.media.MediaMetadataRetriever;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.actions.MediaFileFilter;

import app.download.DownloadConfig;

import app.util.AppUtils;

import app.model.MediaItem;

import tasks.AsyncLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;

/**
 * Scans the DownloadConfig.mediaFolder directory in the background, turning files into MediaItems.
 * onPostExecute then swaps the result into the fragment's adapter.
 */
public final class MediaLoadTask extends AsyncLoader {

    public final SavedFragment fragment;
    /**
     * Filled by doInBackground and handed to the adapter by onPostExecute, which runs after the
     * scan finishes.
     */
    public final ArrayList items;

    public MediaLoadTask(SavedFragment fragment) {
        this.fragment = fragment;
        this.mode = 1;
        items = new ArrayList<>();
    }

    @Override
    public void doInBackground(Object[] params) {
        MediaFileFilter imageFileFilter = new MediaFileFilter(1);
        File imageDir = new File(DownloadConfig.mediaFolder);
        if (imageDir.isDirectory()) {
            File[] imageFiles = imageDir.listFiles(imageFileFilter);
            if (imageFiles != null) {
                // One retriever is reused for every video in the folder and released once after
                // the loop, including when the loop stops early on cancel.
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                for (File file : imageFiles) {
                    if (cancelled) break;
                    // Empty files are deleted and never listed.
                    if (file.length() == 0L) {
                        file.delete();
                    } else {
                        // Anything that passes the filter and lacks a .jpg suffix is treated as a
                        // video.
                        boolean isImage = file.toString().endsWith(".jpg");
                        long duration = 0;
                        // Stays false when the metadata cannot be read, which may pass, so such a
                        // video is kept and listed.
                        boolean probed = false;
                        MediaItem item;
                        if (isImage) {
                            item = new MediaItem(file.getAbsolutePath(), false);
                        } else {
                            String filePath = file.getAbsolutePath();
                            String filterable;
                            try {
                                retriever.setDataSource(filePath);
                                filterable = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                                // A missing duration key becomes "0", so a successful read with no
                                // duration counts as zero length; for example "12000" parses to
                                // 12000 and is formatted, while null gives 0.
                                filterable = Optional.ofNullable(filterable).orElse("0");
                                duration = Long.parseLong(filterable);
                                probed = true;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            item = new MediaItem(file.getAbsolutePath(), true);
                            item.duration = AppUtils.formatDuration(duration);
                        }
                        // Only a video whose metadata was read and reported 0 ms is deleted; an
                        // image, or a video whose read threw, is kept.
                        if (item.isVideo && probed && duration == 0) {
                            file.delete();
                        } else {
                            item.lastModified = file.lastModified();
                            AppUtils.formatDateInfo(item.lastModified);
                            item.prepare();
                            items.add(item);
                        }
                    }
                }
                try {
                    retriever.release();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onProgress(Object progress) {

    }

    @Override
    public void onPostExecute(Object o) {
        String result = (String) o;
        // Once onDestroyView has cleared binding or adapter there is nothing to update, so the
        // collected items are dropped.
        if (fragment.binding == null || fragment.adapter == null) return;
        // The old list is cleared and announced before the new items are added and sorted, so the
        // adapter ends up showing exactly this scan's result.
        fragment.adapter.items.clear();
        fragment.adapter.notifyDataSetChanged();
        fragment.adapter.items.addAll(items);
        fragment.adapter.sortItems();
        fragment.adapter.notifyDataSetChanged();
        if (!items.isEmpty()) {
            ((ConstraintLayout) fragment.binding.emptyState.root).setVisibility(View.GONE);
        } else {
            ((ConstraintLayout) fragment.binding.emptyState.root).setVisibility(View.VISIBLE);
        }
        // Turns off the spinner that refresh turned on before starting the task.
        fragment.binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void publishItems(Object[] items) {
        MediaItem[] items1 = (MediaItem[]) items;
        super.publishItems(items1);
    }
}
