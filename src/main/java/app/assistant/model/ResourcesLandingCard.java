/*
 * Sets up the landing card for resources: three columns, at most two items, and the resources
 * layout and item view. It sets no icon or chevron ids, so both stay 0.
 */
package app.assistant.model;

import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.cgdb.android.googleplay.R;

public class ResourcesLandingCard extends LandingCard<ResourceCard> {

    public ResourcesLandingCard(String header, String headerText) {
        columnCount.set(3);
        cardType = AssistantSectionType.RESOURCES;
        this.header = header;
        maxItems.set(2);
        this.headerText.set(headerText);
        layoutId = R.layout.assistant_content_screen_resorces_layout_item;
        viewType = R.layout.assistant_resource_item_view;
    }

}
