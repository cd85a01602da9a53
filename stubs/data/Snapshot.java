// Stand-in for Firebase's DataSnapshot (firebase-database is not served): a key and the node under it.
package data;

import nodes.NodeWrapper;
import nodes.TreeNode;

public final class Snapshot {
    public final String key;
    public final Object node;

    public Snapshot(String key, Object json) {
        this.key = key;
        this.node = new NodeWrapper(new TreeNode(json));
    }

    private TreeNode tree() {
        return ((NodeWrapper) node).node;
    }

    public Snapshot child(String childKey) {
        return new Snapshot(childKey, tree().child(childKey).json);
    }

    public boolean hasChild(String childKey) {
        return !tree().child(childKey).isEmpty();
    }

    public boolean exists() {
        return !tree().isEmpty();
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return tree().getValue();
    }
}
