/*
 * Runs one of two jobs chosen by kind. Kind 0 moves the paths listed in
 * DownloadConfig.activeDownloads into the top of SavedFragment's adapter. It skips entries already
 * shown, deletes zero-length files, builds a MediaItem for .jpg and .mp4 files, and then clears
 * the whole shared list. Any other kind creates the fragment's native ad loader if needed and
 * refreshes the ad.
 */
package app.fragments;

import android.media.MediaMetadataRetriever;

import app.download.DownloadConfig;
import app.model.MediaItem;
import app.media.MediaAdapter;
import app.util.AppUtils;

import ads.NativeAdLoader;

import java.io.File;
import java.util.Optional;

public final class SavedMediaScanner implements Runnable {

    public final int kind;
    public final SavedFragment owner;

    public SavedMediaScanner(SavedFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {

        switch (kind) {
            case 0: {

                // The loop never removes entries, so the indexes stay valid, and clearing waits
                // until every entry has been visited.
                for (int i2 = 0; i2 < DownloadConfig.activeDownloads.size(); i2++) {

                    String str = (String) DownloadConfig.activeDownloads.get(i2);
                    // Null or empty entries are skipped here but are still removed by the clear at
                    // the end.
                    if (str == null || str.isEmpty()) {
                        continue;
                    }

                    File file = new File(str);
                    // A file that a refresh of the tab listed meanwhile is not added a second time.
                    if (owner.adapter.indexOfPath(file.getAbsolutePath()) > -1) {
                        continue;
                    }
                    // A missing or unreadable file is skipped, and a zero-length one is deleted
                    // and never listed.
                    if (file.exists() && file.canRead()) {
                        if (file.length() == 0) {
                            file.delete();
                        } else {
                            // Only names ending in lowercase ".jpg" or ".mp4" produce an item. Any
                            // other name, including ".JPG", leaves mediaModel null and the file is
                            // passed over.
                            MediaItem mediaModel = null;
                            // jpg
                            if (file.toString().endsWith(".jpg")) {
                                mediaModel = new MediaItem(file.getAbsolutePath(), false);

                            } else if (file.toString().endsWith(".mp4")) {  // video
                                long duration = 0L;
                                try {
                                    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                    try {
                                        retriever.setDataSource(file.getAbsolutePath());
                                        // extractMetadata can return null, and "0" is used in that
                                        // case. A file that setDataSource cannot read throws into
                                        // the catch below, and the item is still created with
                                        // duration 0.
                                        String time = (String) Optional.ofNullable(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)).orElse("0");
                                        duration = Long.parseLong(time);
                                    } finally {
                                        // release runs in finally so the retriever is freed even
                                        // when reading the metadata fails.
                                        retriever.release();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                mediaModel = new MediaItem(file.getAbsolutePath(), true);
                                // The duration is the millisecond value from
                                // METADATA_KEY_DURATION, or 0 if it could not be read.
                                mediaModel.duration = AppUtils.formatDuration(duration);
                            }
                            if (mediaModel != null) {
                                mediaModel.lastModified = file.lastModified();
                                AppUtils.formatDateInfo(mediaModel.lastModified);
                                mediaModel.prepare();
                                MediaAdapter mediaAdapter = owner.adapter;
                                // Each item is inserted at index 0, so the newest file shows
                                // first. When several paths are listed, the last one in the list
                                // ends up on top.
                                mediaAdapter.items.add(0, mediaModel);
                                mediaAdapter.notifyItemInserted(0);
                                mediaAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
                DownloadConfig.activeDownloads.clear();
                break;
            }
            default: {
                // The loader is made on first use and kept on the fragment, so later runs only
                // refresh it.
                if (owner.adLoader == null) {
                    owner.adLoader = new NativeAdLoader(owner.getContext(), DownloadConfig.nativeAdUnitId);
                }
                owner.adLoader.refreshAd();
                break;
            }
        }
    }
}
