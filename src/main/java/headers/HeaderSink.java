package headers;

/**
 * A destination for headers. Implementations of this interface provide
 * destination data stores for headers.
 */
public interface HeaderSink {

    /**
     * Adds a single header
     *
     * @param key the key to store the header under
     * @param value the value to store the header under
     */
    void add(String key, String value);
}
