// Stand-in for Firebase's Path (firebase-database is not served): the keys from the root to a node.
package core;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nodes.ChildName;

public final class NodePath {
    public static final NodePath EMPTY = new NodePath(Collections.<String>emptyList());

    public final List<String> keys;

    private NodePath(List<String> keys) {
        this.keys = keys;
    }

    public static NodePath parse(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys.isEmpty() ? EMPTY : new NodePath(keys);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    public ChildName firstKey() {
        return keys.isEmpty() ? null : ChildName.of(keys.get(0));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NodePath && keys.equals(((NodePath) o).keys);
    }

    @Override
    public int hashCode() {
        return keys.hashCode();
    }

    @Override
    public String toString() {
        return keys.isEmpty() ? "/" : "/" + TextUtils.join("/", keys);
    }
}
