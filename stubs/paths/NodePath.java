// Stand-in for a Firebase Realtime Database path key (not served).
package paths;

public final class NodePath {
    public final String key;

    public NodePath(String key) {
        this.key = key;
    }
}
