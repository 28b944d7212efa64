/*
 * Declares single, list and varargs insert and delete operations for one entity type.
 */
package app.assistant2;

import java.util.List;

public interface WriteDao<T> {
    long insert(T obj);

    void insertAll(List<T> obj);

    void insertVarargs(T... obj);

    void deleteVarargs(T... obj);

    void deleteAll(List<T> obj);
}
