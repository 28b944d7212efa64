package callbacks;

/**
 * Receives the result of a prompt or an operation, usable as a Kotlin lambda
 * ({@code ResultCallback<Int> { result -> ... }}).
 *
 * @param <T> the type of the result
 */
public interface ResultCallback<T> {

    /** Receives the result. */
    void onResult(T result);
}
