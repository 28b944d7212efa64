package picker;

/**
 * Receives the messages a {@link ContentPicker} has for the user.
 */
public interface PickerCallback {

    void showMessage(int message);

    void showFormattedMessage(int message, Object... formatArgs);
}
