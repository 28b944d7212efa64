package app.fragment;

/**
 * Interface to Handle Toggle Action
 */
public interface ToggleListener {
    /**
     * Inform the consumer that something has been toggled
     * */
    void onToggled(boolean what);
}
