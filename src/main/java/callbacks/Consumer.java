package callbacks;

/**
 * Receives one value: a callback, usable as a Kotlin lambda ({@code Consumer<Boolean> { ... }}).
 *
 * @param <T> the type of the value
 */
public interface Consumer<T> {

    /** Receives the value. */
    void accept(T value);
}
