// Stand-in for a Firebase Realtime Database reference (not served): a slash-separated path.
package realtime;

public final class DbReference {
    public final String path;

    public DbReference(String path) {
        this.path = path;
    }

    public DbReference child(String name) {
        // Accepts any name unchecked, unlike Firebase, which rejects invalid path characters.
        return new DbReference(path + "/" + name);
    }

    public String getKey() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public DbQuery query() {
        return new DbQuery(this, null, Integer.MAX_VALUE);
    }
}
