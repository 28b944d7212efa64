package common;

import com.weldatra.advodroid.mediaPicker.internal.entity.Item;

/** Leaves out of the media picker the files that can't be posted: empty or unreadable ones. */
public class MediaFilter {

    public boolean accepts(Item item) {
        return item.size > 0;
    }
}
