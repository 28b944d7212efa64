/*
 * Models the landing card for quick actions, which lists service cards with its own layout, item
 * layout and icon. Equality compares only header and icon fields.
 */
package app.assistant.model;

import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.Objects;

public class QuickActionsCard extends LandingCard<ServiceCard> {

    public QuickActionsCard(String header, String headerText) {
        columnCount.set(3);

        cardType = AssistantSectionType.QUICK_ACTIONS;
        this.header = header;

        maxItems.set(50);

        this.headerText.set(headerText);

        layoutId = R.layout.assistant_landing_card_services;
        viewType = R.layout.assistant_landing_item_services;
        iconResId.set(R.drawable.ic_assistant_card_services_redux);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        QuickActionsCard that = (QuickActionsCard) o;

        // No chevron is set, so it stays 0. Equality checks header text, icon id and header only,
        // never the listed items.
        return Objects.equals(headerText.get(), that.headerText.get()) && iconResId.get() == that.iconResId.get()
                && Objects.equals(header, that.header);
    }
}
