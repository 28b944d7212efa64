package paging;

import androidx.annotation.NonNull;
import androidx.paging.DataSource;

import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * A paging data source factory whose pages can be mapped with a page function (the cached assistant messages are
 * mapped to cards page by page).
 */
public abstract class PagedSourceFactory<K, V> extends DataSource.Factory<K, V> {

    /** A factory of the same sources whose pages go through the given function. */
    public <T> PagedSourceFactory<K, T> map(final Function<List<V>, List<T>> function) {
        final DataSource.Factory<K, T> mapped = mapByPage(page -> {
            try {
                return function.apply(page);
            } catch (Exception e) {
                throw Exceptions.propagate(e);
            }
        });
        return new PagedSourceFactory<K, T>() {
            @NonNull
            @Override
            public DataSource<K, T> create() {
                return mapped.create();
            }
        };
    }
}
