/*
 * Groups a list of assistant cards with a page index that defaults to 0.
 */
package app.feed.batch;

import app.assistant.model.AssistantCard;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unused")
public class ItemBatch {

    public List<AssistantCard> items = new ArrayList<>();
    public int pageIndex = 0;
}
