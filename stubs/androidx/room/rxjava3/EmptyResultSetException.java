// Stand-in for androidx.room:room-rxjava3's EmptyResultSetException (not served): what a generated DAO throws when a
// query for a Single finds no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
  public EmptyResultSetException(String message) {
    super(message);
  }
}
