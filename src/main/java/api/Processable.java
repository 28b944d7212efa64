package api;

/**
 * An API answer that prepares its content once it is parsed (e.g. the feed response initializes its items).
 */
public interface Processable {

    /** Prepares the parsed content for use. */
    void process();
}
