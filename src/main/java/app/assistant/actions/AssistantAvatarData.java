package app.assistant.actions;

/**
 * The extra data of an assistant header message: the label shown beside the avatar and the request a tap on it
 * submits (see {@link SearchResultListener#submitRequest}).
 */
public class AssistantAvatarData {
    /** The text shown in the header. */
    public String label;
    /** The query of the request. */
    public String action;
    /** The endpoint of the request. */
    public String target;
    /** The HTTP verb of the request. */
    public String payload;
    /** The body of the request. */
    public String metadata;
}
