package utils;

/**
 * A logger that names the component whose messages it writes.
 */
public class TagLogger {

    private final String tag;

    public TagLogger(String tag) {
        this.tag = tag;
    }
}
