/*
 * Static file helpers in two groups. java.io helpers handle names, copies, deletes and sizes. URI
 * helpers go through the content resolver for content: URIs and treat anything else as a file
 * path. Several methods are aliases of another. Copy failures are only logged and query failures
 * become false or "", while saveMedia alone throws.
 */
package files;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.documentfile.provider.DocumentFile;

import app.download.BooleanCallback;
import app.download.DownloadConfig;
import app.download.FileCallback;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;

/** File helpers: names, copies, deletes, sizes, and reading or saving media by URI. */
public final class FileUtils {

    private static final String TAG = "FileUtils";

    private FileUtils() {
    }

    // ── Names ───────────────────────────────────────────────────────────

    /** The path without its extension ("/a/b.mp4" → "/a/b"); unchanged when there is none. */
    public static String removeExtension(String path) {
        int dot = path.lastIndexOf('.');
        int separator = path.lastIndexOf(File.separatorChar);
        // Only a dot after the last separator counts: "/a.b/c" has its dot in a folder name and
        // comes back unchanged.
        return dot > separator ? path.substring(0, dot) : path;
    }

    /** Same as removeExtension. */
    public static String stripExtension(String path) {
        return removeExtension(path);
    }

    // ── Copy and delete ─────────────────────────────────────────────────

    /** Copies source over target; a failure is logged. */
    public static void copyFile(File source, File target) {
        try (InputStream in = new FileInputStream(source);
             OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
        } catch (IOException e) {
            // The caller is not told that the copy failed.
            Log.w(TAG, "copy failed: " + source + " -> " + target, e);
        }
    }

    /** Deletes a file, or a folder with everything in it. True when it is gone. */
    public static boolean deleteRecursively(File file) {
        // listFiles gives null for a plain file or an unreadable folder, which ends the recursion.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                // Children go first because File.delete fails on a folder that still has entries.
                // Their results are ignored, and any leftover child makes the final delete fail.
                deleteRecursively(child);
            }
        }
        // Also true when the file never existed.
        return file.delete() || !file.exists();
    }

    /** Same as deleteRecursively. */
    public static boolean deleteDirectory(File directory) {
        return deleteRecursively(directory);
    }

    /** Same as deleteRecursively. */
    public static boolean deleteFile(File file) {
        return deleteRecursively(file);
    }

    /** Deletes everything inside the folder and keeps the folder. */
    public static void clearDirectory(File directory) {
        File[] children = directory.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
    }

    // ── Sizes ───────────────────────────────────────────────────────────

    /** Total bytes of the files in the folder and its subfolders (a file: its length). */
    public static long getDirectorySize(File directory) {
        File[] children = directory.listFiles();
        if (children == null) {
            // A plain file reports its own length; an unreadable folder counts as 0.
            return directory.isFile() ? directory.length() : 0L;
        }
        long size = 0L;
        for (File child : children) {
            size += child.isDirectory() ? getDirectorySize(child) : child.length();
        }
        return size;
    }

    /** Same as getDirectorySize. */
    public static long calculateDirectorySize(File directory) {
        return getDirectorySize(directory);
    }

    /** A byte count for display: "0 B", "512 B", "1.5 KB", "12.3 MB"... */
    public static String formatSize(long size) {
        if (size <= 0L) {
            return "0 B";
        }
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // Example: for 1536 bytes, log10(1536)/log10(1024) ≈ 1.06, which casts to group 1;
        // 1536/1024 = 1.5, printed as "1.5 KB". Sizes past TB stay in TB.
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // The pattern keeps at most one decimal and groups thousands, so 1023 bytes prints "1,023
        // B"; the separators follow the default locale.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** Same as formatSize. */
    public static String formatFileSize(long size) {
        return formatSize(size);
    }

    // ── Media by URI ────────────────────────────────────────────────────

    /** True when the URI can be opened for reading. */
    public static boolean isReadable(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        // The stream is only opened and closed. Any exception, such as a denied permission or a
        // missing file, reads as not readable.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return in != null;
        } catch (Exception e) {
            return false;
        }
    }

    /** The MIME type of the URI ("video/mp4"...); "" when it is not known. */
    public static String getMimeType(Context context, Uri uri) {
        String type = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            type = context.getContentResolver().getType(uri);
        } else {
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            if (extension != null) {
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }
        return type == null ? "" : type;
    }

    /** True when the app may delete the media at uriString (a file: or content: URI, or a path). */
    public static boolean hasPermission(Context context, String uriString) {
        Uri uri = Uri.parse(uriString);
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            // For content: URIs, what counts is write access granted to this app or to its caller.
            return context.checkCallingOrSelfUriPermission(uri, android.content.Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    == PackageManager.PERMISSION_GRANTED;
        }
        // Deleting a file needs write access to its folder, hence the parent check; a missing file
        // always gives false.
        File file = toFile(uri, uriString);
        File parent = file.getParentFile();
        return file.exists() && parent != null && parent.canWrite();
    }

    /** Deletes the media at uriString; callback gets whether it is gone. */
    public static void delete(Context context, String uriString, BooleanCallback callback) {
        Uri uri = Uri.parse(uriString);
        boolean deleted;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            try {
                // A provider that refuses or fails throws; that is caught and reported as not
                // deleted.
                deleted = DocumentsContract.deleteDocument(context.getContentResolver(), uri);
            } catch (Exception e) {
                Log.w(TAG, "delete failed: " + uri, e);
                deleted = false;
            }
        } else {
            deleted = deleteRecursively(toFile(uri, uriString));
        }
        // Called on the caller's thread once the delete has finished.
        callback.onResult(deleted);
    }

    /**
     * Copies the media at uri into the app's media folder (DownloadConfig.mediaFolder) under its own
     * name, replacing a copy saved before, and hands the new file to callback.
     */
    public static void saveMedia(Context context, Uri uri, FileCallback callback) {
        File folder = new File(DownloadConfig.mediaFolder);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        File target = new File(folder, displayName(context, uri));
        // The output stream truncates an existing file of that name, which is how an earlier copy
        // gets replaced.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(target)) {
            if (in == null) {
                // Thrown inside the try, so the catch below handles it like any other I/O failure.
                throw new IOException("cannot open " + uri);
            }
            copy(in, out);
        } catch (IOException e) {
            // Removes a partial or empty file so no broken copy stays in the folder; the callback
            // is then never called.
            target.delete();
            // Unchecked, so callers must catch IllegalStateException to learn of the failure.
            throw new IllegalStateException("saving " + uri + " failed", e);
        }
        // Reached only after both streams are closed, so the file is complete when it is handed
        // over.
        callback.onFileReady(target);
    }

    /**
     * Picks the name for a saved copy: the provider's display name for content: URIs, then the
     * URI's last path segment, then a timestamp name.
     */
    private static String displayName(Context context, Uri uri) {
        String name = null;
        if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
            DocumentFile document = DocumentFile.fromSingleUri(context, uri);
            if (document != null) {
                name = document.getName();
            }
        }
        if (name == null) {
            name = uri.getLastPathSegment();
        }
        if (name == null) {
            name = "status_" + System.currentTimeMillis();
        }
        // Keeps only the last path component, so "a/b.mp4" becomes "b.mp4" and the copy always
        // lands directly in the media folder.
        return new File(name).getName();
    }

    private static File toFile(Uri uri, String uriString) {
        // A file: URI gives its path. Anything else, such as a bare "/storage/x.jpg" with no
        // scheme, is used as a path as written.
        return ContentResolver.SCHEME_FILE.equals(uri.getScheme()) ? new File(uri.getPath()) : new File(uriString);
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Copies in 8 KB chunks until read returns -1 at the end of the stream.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        out.flush();
    }
}
