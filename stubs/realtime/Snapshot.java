// Stand-in for a Firebase Realtime Database snapshot (not served).
package realtime;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import nodes.NamedChild;
import nodes.Node;
import nodes.NodeView;

import paths.NodePath;

public class Snapshot {
    public final DbReference reference;
    public final NodeView view;

    public Snapshot(DbReference reference, NodeView view) {
        this.reference = reference;
        this.view = view;
    }

    public Object getValue() {
        return view.node.value;
    }

    public Iterable<NamedChild> getChildren() {
        return new ChildIterable(this);
    }

    public static final class ChildIterable implements Iterable<NamedChild> {
        public final Snapshot snapshot;
        public final Iterator<NamedChild> iterator;

        ChildIterable(Snapshot snapshot) {
            this.snapshot = snapshot;
            List<NamedChild> children = new ArrayList<>();
            for (Map.Entry<String, Node> child : snapshot.view.node.children().entrySet()) {
                children.add(new NamedChild(new NodePath(child.getKey()), child.getValue()));
            }
            // One iterator serves every call, so the children can be walked once only, unlike
            // Firebase's getChildren.
            this.iterator = children.iterator();
        }

        @Override
        public Iterator<NamedChild> iterator() {
            return iterator;
        }
    }
}
