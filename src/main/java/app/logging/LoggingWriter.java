package app.logging;

import java.util.List;

import fields.FieldValue;

public class LoggingWriter implements LogWriter {

    @Override
    public void write(List<FieldValue> kvs) {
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
