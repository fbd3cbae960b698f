// Stand-in for Firebase's DatabaseError (not served): why a read failed.
package realtime;

public final class DbError {
    private final Exception cause;

    public DbError(Exception cause) {
        this.cause = cause;
    }

    /**
     * Returns the original cause, whereas Firebase builds a new DatabaseException.
     */
    public Exception toException() {
        return cause;
    }
}
