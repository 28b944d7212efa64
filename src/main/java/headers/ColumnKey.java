package headers;

/**
 * The key of a column whose values are of type {@code C}; {@link app.storage.Connection} inserts and updates
 * typed values under it.
 */
public interface ColumnKey<C> {
}
