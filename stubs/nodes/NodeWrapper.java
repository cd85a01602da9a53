// Stand-in for Firebase's IndexedNode (firebase-database is not served): holds the node of a snapshot.
package nodes;

public final class NodeWrapper {
    public final TreeNode node;

    public NodeWrapper(TreeNode node) {
        this.node = node;
    }
}
