/*
 * Builds the list of saved statuses off the main thread and gives it to StatusesFragment's adapter
 * when the load ends. doInBackground walks each enabled app's document tree and two folders. Each
 * accepted .jpg or .mp4 becomes a StatusItem through addDocumentItem or addFileItem. Those methods
 * never touch items directly: each launches one main-dispatcher job per item, which routes the
 * item to onProgressUpdate, the only place the list grows. onPreExecute must run first so
 * fileFilter exists for the folder listings. onPostExecute then hands items over, switches the
 * empty layout and stops the refresh.
 */
package app.fragments;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.documentfile.provider.DocumentFile;

import app.actions.MediaFileFilter;
import app.async.AsyncLoader;
import app.async.PublishProgressJob;
import app.download.DownloadConfig;
import app.model.StatusItem;
import app.util.AppUtils;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import java.io.File;
import java.util.ArrayList;
import java.util.Optional;

/**
 * Scans enabled sources in order: document tree, legacy folder, then current folder. Source 0 is
 * gated by whatsAppInstalled, source 1 by businessInstalled. Items arrive through progress updates,
 * not a return value.
 */
public final class StatusLoadTask extends AsyncLoader {

    /**
     * Collected StatusItems in arrival order. Only onProgressUpdate appends to it, and
     * onPostExecute passes it whole to the adapter.
     */
    public final ArrayList items;

    /**
     * Owner of the status tab: waUri and w4bUri, u() and l() gate the tree scans, and its views
     * receive the result.
     */
    public final StatusesFragment fragment;
    public File currentDir;
    /**
     * Read from fragment.l() before each tree scan; a null value skips that scan.
     */
    public Context context;
    /**
     * Set in onPreExecute and passed to every File.listFiles call, so only the entries it accepts
     * are listed.
     */
    public MediaFileFilter fileFilter;

    /**
     * Binds the task to one fragment; items starts empty for this task.
     */
    public StatusLoadTask(StatusesFragment fragment) {
        this.fragment = fragment;
        mode = 1;
        this.items = new ArrayList<>();
    }

    /**
     * The argument is ignored and nothing is returned, so results come only from the items
     * published during the scan.
     */
    @Override
    public final void doInBackground(Object[] object) {
        StatusesFragment fragment = this.fragment;
        // WhatsApp entries are tagged with source 0; every WhatsApp source is skipped when the app
        // is not marked installed.
        if (DownloadConfig.whatsAppInstalled) {
            // An empty waUri skips the tree scan, so only the two file folders are tried.
            if (!fragment.waUri.isEmpty()) {
                context = fragment.l();
                // Both conditions are needed: u() must return true and l() must have given a
                // non-null context.
                if (fragment.u() && this.context != null) {
                    Uri treeUri = Uri.parse(fragment.waUri);
                    for (DocumentFile file : DocumentFile.fromTreeUri(this.context, treeUri).listFiles()) {
                        // Checked per entry. Cancelling returns at once, leaving items partly
                        // filled, and onCancelled does nothing with them.
                        if (cancelled) return;
                        addDocumentItem(file, 0);
                    }
                }
            }
            // fileFilter is set in onPreExecute, so this must run after it. currentDir is reused
            // for each folder.
            this.currentDir = new File(StatusesFragment.waStatusesDirLegacy);
            if (this.currentDir.isDirectory()) {
                File[] files = this.currentDir.listFiles(this.fileFilter);
                // A null listing, such as an unreadable folder, is skipped rather than failing the
                // scan.
                if (files != null) {
                    for (File file : files) {
                        if (cancelled) return;
                        addFileItem(file, 0);
                    }
                }
            }
            this.currentDir = new File(StatusesFragment.waStatusesDir);
            if (this.currentDir.isDirectory()) {
                File[] files = this.currentDir.listFiles(this.fileFilter);
                if (files != null) {
                    for (File file : files) {
                        if (cancelled) return;
                        addFileItem(file, 0);
                    }
                }
            }
        }
        // Business sources repeat the same three steps with source 1, overwriting context and
        // currentDir as they go.
        if (DownloadConfig.businessInstalled) {
            if (!this.fragment.w4bUri.isEmpty()) {
                this.context = this.fragment.l();
                if (this.fragment.u() && this.context != null) {
                    Uri treeUri = Uri.parse(this.fragment.w4bUri);
                    for (DocumentFile file : DocumentFile.fromTreeUri(this.context, treeUri).listFiles()) {
                        if (cancelled) return;
                        addDocumentItem(file, 1);
                    }
                }
            }
            this.currentDir = new File(StatusesFragment.w4bStatusesDirLegacy);
            if (this.currentDir.isDirectory()) {
                File[] files = this.currentDir.listFiles(this.fileFilter);
                if (files != null) {
                    for (File file : files) {
                        if (cancelled) return;
                        addFileItem(file, 1);
                    }
                }
            }
            this.currentDir = new File(StatusesFragment.w4bStatusesDir);
            if (this.currentDir.isDirectory()) {
                File[] files = this.currentDir.listFiles(this.fileFilter);
                if (files != null) {
                    for (File file : files) {
                        if (cancelled) return;
                        addFileItem(file, 1);
                    }
                }
            }
        }
    }

    /**
     * Cancelling leaves the fragment as it is: the adapter, the loading flag and the refresh
     * spinner are not touched.
     */
    @Override
    public final void onCancelled(Object object) {
    }

    @Override
    public final void onPostExecute(Object object) {
        StatusesFragment fragment = this.fragment;
        // Without a binding or adapter, loading stays true and the spinner is left as is.
        if (fragment.layoutBinding != null && fragment.adapter != null) {
            // The adapter receives the whole list at once. Empty shows the empty layout (0 is
            // VISIBLE), otherwise it is hidden (8 is GONE).
            fragment.adapter.setItems(this.items);
            if (!this.items.isEmpty()) {
                ((ConstraintLayout) fragment.layoutBinding.emptyLayout.root).setVisibility(8);
            } else {
                ((ConstraintLayout) fragment.layoutBinding.emptyLayout.root).setVisibility(0);
            }
            fragment.layoutBinding.swipeRefreshLayout.setRefreshing(false);
            fragment.loading = false;
        }
    }

    /**
     * Creates the filter that doInBackground hands to each folder listing; it must exist before
     * the first listing.
     */
    @Override
    public final void onPreExecute() {
        this.fileFilter = new MediaFileFilter(3);
    }

    /**
     * Expects a StatusItem array, as both add methods publish, and keeps only its first element;
     * any other array type fails the cast.
     */
    @Override
    public final void onProgressUpdate(Object[] object) {
        StatusItem[] progress = (StatusItem[]) object;
        // The base class sees the update before the item is added.
        super.onProgressUpdate(progress);
        // items grows only here, one item per published update.
        this.items.add(progress[0]);
    }

    /**
     * Turns one document-tree entry into a StatusItem and publishes it. parent becomes the item's
     * source: 0 for WhatsApp, 1 for Business.
     */
    public final void addDocumentItem(DocumentFile file, int parent) {
        // Zero-length and nameless entries are skipped. Only names ending exactly in .jpg or .mp4
        // (case-sensitive) become items.
        if (file != null && file.length() != 0L) {
            String fileName = file.getName();
            if (fileName != null && !fileName.isEmpty()) {
                StatusItem mediaItem = null;
                long duration = 0L;
                if (fileName.endsWith(".jpg")) {
                    // Images get no duration, so StatusItem.duration stays null for them.
                    mediaItem = new StatusItem(file.getUri(), Boolean.FALSE);
                } else if (fileName.endsWith(".mp4")) {
                    // A failed metadata read is logged and the video is still listed with duration
                    // 0. Example: extractMetadata giving "15230" yields 15230 ms, while a
                    // non-numeric value throws NumberFormatException, which is caught here and
                    // leaves 0.
                    try {
                        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                        try {
                            // A tree entry has only a content URI, so it is opened through a
                            // Context rather than a path.
                            retriever.setDataSource(fragment.l(), file.getUri());
                            // Key 9 is the duration in milliseconds. A missing value parses as "0".
                            duration = Long.parseLong((String) Optional.ofNullable(retriever.extractMetadata(9)).orElse("0"));
                        } finally {
                            // Released in finally so the retriever's native resources are freed
                            // even when setDataSource or parsing throws.
                            retriever.release();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    // Built whether or not the metadata read succeeded.
                    mediaItem = new StatusItem(file.getUri(), Boolean.TRUE);
                    mediaItem.duration = AppUtils.formatDuration(duration);
                }
                if (mediaItem != null) {
                    mediaItem.dateModified = file.lastModified();
                    AppUtils.formatDateInfo(mediaItem.dateModified);
                    // Tags the item with its app, which is how the card tells WhatsApp from
                    // Business.
                    mediaItem.source = parent;
                    // Each item gets its own PublishProgressJob so it reaches onProgressUpdate and
                    // is appended to items.
                    BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PublishProgressJob(this, new StatusItem[]{mediaItem}, null));
                }
            }
        }
    }

    /**
     * Same rules as addDocumentItem for a plain file: the item gets a file URI, and metadata is
     * read from the absolute path.
     */
    public final void addFileItem(File file, int parent) {
        if (file == null) return;
        long length = file.length();
        long duration = 0L;
        // Empty files never become items.
        if (length == 0L) return;

        String name = file.getName();
        // An empty name ends the method before any metadata work.
        if (name.isEmpty()) return;

        StatusItem mediaItem = null;

        if (name.endsWith(".jpg")) {
            mediaItem = new StatusItem(Uri.fromFile(file), Boolean.FALSE);
        } else if (name.endsWith(".mp4")) {
            try {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    // Opened by path, unlike the document version, which needs a Context.
                    retriever.setDataSource(file.getAbsolutePath());
                    duration = Long.parseLong((String)Optional.ofNullable(retriever.extractMetadata(9)).orElse("0"));
                } finally {
                    retriever.release();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            mediaItem = new StatusItem(Uri.fromFile(file), Boolean.TRUE);
            mediaItem.duration = AppUtils.formatDuration(duration);
        }

        // Read for every name, but used only when a .jpg or .mp4 item was built.
        long lastModified = file.lastModified();
        if (mediaItem != null) {
            mediaItem.dateModified = lastModified;
            AppUtils.formatDateInfo(mediaItem.dateModified);
            mediaItem.source = parent;
            // launch returns at once and the job runs later on the main dispatcher, so the item is
            // appended after this method has returned.
            BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PublishProgressJob(this, new StatusItem[]{mediaItem}, null));
        }
    }
}
