package media

/**
 * Modes for Media Picker
 */
enum class MediaPickerMode {
    /**
     * Only one item can be picked.
     */
    SINGLE,
    /**
     * Several items can be picked.
     */
    MULTI
}
