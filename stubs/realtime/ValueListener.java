// Stand-in for Firebase's ValueEventListener (not served).
package realtime;

public interface ValueListener {
    void onData(Snapshot snapshot);

    void onError(DbError error);
}
