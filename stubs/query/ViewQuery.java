// Stand-in for Firebase's QuerySpec (firebase-database is not served): a path and its query parameters.
package query;

import core.NodePath;

public final class ViewQuery {
    public final NodePath path;
    public final Params params;

    /** Query parameters; only the default (the whole node) is used. */
    public static final class Params {
        public static final Params DEFAULT = new Params();

        public boolean isDefault() {
            return this == DEFAULT;
        }
    }

    public ViewQuery(NodePath path, Params params) {
        this.path = path;
        this.params = params;
    }

    public static ViewQuery atPath(NodePath path) {
        return new ViewQuery(path, Params.DEFAULT);
    }

    public boolean isDefault() {
        return params.isDefault();
    }

    @Override
    public boolean equals(Object o) {
        // Compares params by identity, unlike Firebase's QueryParams, which compare by value.
        return o instanceof ViewQuery && path.equals(((ViewQuery) o).path) && params == ((ViewQuery) o).params;
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }
}
