/*
 * Single-method callback that receives one value of type T.
 */
package app.assistant.binding;

public interface AssistantActionListener<T> {
    void accept(T t);
}
