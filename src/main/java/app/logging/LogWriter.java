package app.logging;

import java.io.Closeable;
import java.util.List;

import fields.FieldValue;

/**
 * Destination for logging entries.
 */
public interface LogWriter extends Closeable {

    void write(List<FieldValue> kvs);

    void flush();

    void start();

    @Override
    void close();

}
