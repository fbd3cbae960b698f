// Stand-in for a Firebase Realtime Database node (not served): one value of the JSON tree.
package nodes;

import java.io.FileNotFoundException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONObject;

import paths.NodePath;

public final class Node {
    /** The children by key, in key order, for an object; else the leaf value, or null. */
    public final Object value;

    public Node(Object value) {
        this.value = value;
    }

    public static Node read(String file) throws Exception {
        if (file == null) {
            throw new FileNotFoundException("no database file: set -D" + config.AppConfig.DATABASE_FILE);
        }
        return parse(new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
    }

    private static Node parse(Object json) throws Exception {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            TreeMap<String, Node> children = new TreeMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                // A JSON null is kept here as a child whose value is null, whereas Firebase's
                // Realtime Database stores no null children and treats such a key as absent.
                children.put(key, parse(object.get(key)));
            }
            return new Node(children);
        }
        return new Node(json == JSONObject.NULL ? null : json);
    }

    @SuppressWarnings("unchecked")
    public SortedMap<String, Node> children() {
        return value instanceof SortedMap ? (SortedMap<String, Node>) value : new TreeMap<>();
    }

    public Node getChild(NodePath path) {
        Node child = children().get(path.key);
        return child == null ? new Node(null) : child;
    }
}
