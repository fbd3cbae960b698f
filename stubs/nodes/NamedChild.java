// Stand-in for a Firebase Realtime Database child entry (not served): its key and its node.
package nodes;

import paths.NodePath;

public final class NamedChild {
    public final NodePath name;
    public final Node node;

    public NamedChild(NodePath name, Node node) {
        this.name = name;
        this.node = node;
    }
}
