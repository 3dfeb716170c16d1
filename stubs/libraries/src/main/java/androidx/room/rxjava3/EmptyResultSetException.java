// Stand-in for room-rxjava3 (androidx.room.rxjava3), not served by any registry: the error a Single query ends in when it finds no row.
package androidx.room.rxjava3;

public final class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
