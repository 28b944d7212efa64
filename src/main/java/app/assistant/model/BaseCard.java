package app.assistant.model;

import androidx.databinding.BaseObservable;

/**
 * Base of the assistant's list items (todos, services, resources, poll options, notifications): the
 * texts and images the item layouts bind, plus the item's id for list diffing.
 */
public class BaseCard extends BaseObservable {

    /** Identifies the item in a list (see ItemDiffCallback). */
    public String id;
    public String title;
    public String subtitle;
    public String detail;
    public String image;
    public String link;
    public String key;

    public transient String iconUrl; // PollOption declares its own (Gson reads PollStats into PollOptions)
    public String iconContentDescription;
    public String imageUrl;
    /** Image shown while {@link #imageUrl} loads or when it fails. */
    public String defaultImageUrl;

    /** Changing payload of the item; a change rebinds the item view instead of replacing it. */
    public Object data;
}
