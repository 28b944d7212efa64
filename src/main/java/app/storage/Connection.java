/*
 * Declares a closable storage connection that inserts and updates column values, opens editors,
 * and builds per-table queries whose start yields an Editor.
 */
package app.storage;

import java.io.Closeable;

import headers.ColumnKey;

public interface Connection extends Closeable {

    public <C> Row insert(ColumnKey<C> column, C value);

    public <C> void update(Row row, ColumnKey<C> column, C value);

    QueryBuilder query(String tableName);

    Editor openEditor();

    @Override
    void close();


    interface QueryBuilder {

        QueryBuilder where(Row row);

        Editor start();

    }
}
