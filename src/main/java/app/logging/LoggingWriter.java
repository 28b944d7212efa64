/*
 * Implements the span sink with empty bodies, so every list passed to write is dropped and start,
 * flush and close have no effect; toString returns a fixed label.
 */
package app.logging;

import java.util.List;

import io.opentracing.Span;

public class LoggingWriter implements LogWriter {

    @Override
    public void write(List<Span> kvs) {
    }

    @Override
    public void flush() {
    }

    @Override
    public void start() {
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "LoggingWriter { }";
    }
}
