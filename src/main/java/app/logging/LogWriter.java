/*
 * Declares a closeable sink that takes lists of spans through write, with start, flush and close
 * as lifecycle hooks around it.
 */
package app.logging;

import java.io.Closeable;
import java.util.List;

import io.opentracing.Span;

/**
 * Destination for logging entries.
 */
public interface LogWriter extends Closeable {

    void write(List<Span> kvs);

    void flush();

    void start();

    @Override
    void close();

}
