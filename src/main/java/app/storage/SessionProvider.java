/*
 * Declares a single source of Editor instances for writing stored values.
 */
package app.storage;

public interface SessionProvider {

    Editor openEditor();

}
