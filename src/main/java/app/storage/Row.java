/*
 * Declares a row exposed as a name paired with a string value.
 */
package app.storage;

public interface Row {

    public String getName();

    public String getValue();

}
