/*
 * Declares a row editor whose put methods return the editor for chaining.
 */
package app.storage;

public interface Editor {

    public Row getRow();

    public void commit();

    public Editor putNumber(String key, Number x);

    public Editor putString(String key, String x);

}
