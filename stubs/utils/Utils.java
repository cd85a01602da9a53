// Stand-in for Firebase's database Utilities (firebase-database is not served): URL parsing and hard asserts.
package utils;

import android.net.Uri;

import core.NodePath;
import core.RepoInfo;
import database.DatabaseFailure;

public final class Utils {
    private Utils() {
    }

    public static DatabaseUrl parseUrl(String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        if (host == null || host.isEmpty() || !"https".equals(uri.getScheme()) && !"http".equals(uri.getScheme())) {
            throw new DatabaseFailure("Invalid Firebase Database url specified: " + url);
        }
        String namespace = uri.getQueryParameter("ns");
        if (namespace == null) {
            namespace = host.split("\\.", -1)[0].toLowerCase();
        }
        String path = uri.getPath() == null ? "" : uri.getPath();
        // Firebase records in RepoInfo whether the scheme was https; this stub checks the scheme
        // but keeps only host and namespace.
        return new DatabaseUrl(new RepoInfo(host.toLowerCase(), namespace), NodePath.parse(path));
    }

    public static void check(boolean condition) {
        if (!condition) {
            throw new AssertionError("hardAssert failed");
        }
    }
}
