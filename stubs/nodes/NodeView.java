// Stand-in for a Firebase Realtime Database indexed node (not served).
package nodes;

public final class NodeView {
    public final Node node;

    private NodeView(Node node) {
        this.node = node;
    }

    public static NodeView wrap(Node node) {
        return new NodeView(node);
    }
}
