// Stand-in for a Firebase Realtime Database query (not served): children ordered by key, those
// after a key, the first n. It reads the JSON file named by AppConfig.DATABASE_FILE and answers
// later on the main thread, never inside listen().
package realtime;

import android.os.Handler;
import android.os.Looper;

import config.AppConfig;

import java.util.Map;
import java.util.TreeMap;

import nodes.Node;
import nodes.NodeView;

import paths.NodePath;

public final class DbQuery {
    private final DbReference reference;
    private final String afterKey;
    private final int limit;

    DbQuery(DbReference reference, String afterKey, int limit) {
        this.reference = reference;
        this.afterKey = afterKey;
        this.limit = limit;
    }

    public DbQuery after(String key) {
        return new DbQuery(reference, key, limit);
    }

    public DbQuery limit(int n) {
        return new DbQuery(reference, afterKey, n);
    }

    /**
     * Answers only once; a Firebase value listener stays attached and fires again on each change.
     */
    public void listen(ValueListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Node node;
            try {
                node = Node.read(System.getProperty(AppConfig.DATABASE_FILE));
            } catch (Exception e) {
                listener.onError(new DbError(e));
                return;
            }
            for (String key : reference.path.split("/")) {
                node = node.getChild(new NodePath(key));
            }
            TreeMap<String, Node> page = new TreeMap<>();
            for (Map.Entry<String, Node> child : node.children().entrySet()) {
                // A limit of zero gives an empty page and a negative one no limit, whereas
                // Firebase's limitToFirst rejects both.
                if (page.size() == limit) {
                    break;
                }
                if (afterKey == null || child.getKey().compareTo(afterKey) > 0) {
                    page.put(child.getKey(), child.getValue());
                }
            }
            listener.onData(new Snapshot(reference, NodeView.wrap(new Node(page))));
        });
    }
}
