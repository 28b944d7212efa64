/*
 * Models the landing card that lists notification items. The constructor injects the cache
 * manager, fixes the layouts, icons and limits, and reads the acknowledge-all label from the
 * assistant data cache. Equality compares header and label fields but never the listed items.
 */
package app.assistant.model;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.assistantredux.AssistantActionType;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.Objects;

import javax.inject.Inject;

public class AllNotificationsCard extends LandingCard<AckNotificationCard> {

    @Inject
    public CacheManager cacheManager;

    public final ObservableField<String> ackAllText = new ObservableField<>();

    public AllNotificationsCard(String header, String headerText) {
        // Must run before the acknowledge-all lookup at the end of the constructor, because that
        // lookup reads the injected cacheManager.
        WeldaTraApplication.getAppEntryPoint().inject(this);

        columnCount.set(3);

        cardType = AssistantSectionType.NOTIFICATION;
        this.header = header;

        // Limits the card to three notification items, shown in three columns.
        maxItems.set(3);

        this.headerText.set(headerText);

        layoutId = R.layout.assistant_landing_card_notifications;
        viewType = R.layout.assistant_landing_item_notification;
        iconResId.set(R.drawable.ic_assistant_card_notifications_redux);
        chevronResId.set(R.drawable.ic_assistant_card_right_chevron);

        this.ackAllText.set(cacheManager.getAssistantDataCacheManager().getString(AssistantActionType.ACK_ALL_NOTIFICATION.getAction()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        AllNotificationsCard that = (AllNotificationsCard) o;

        // Two cards are equal when header text, icon id, header and acknowledge-all label all
        // match. The chevron, column count and items are not compared.
        return Objects.equals(headerText.get(), that.headerText.get())
                && iconResId.get() == that.iconResId.get()
                && Objects.equals(header, that.header)
                && Objects.equals(this.ackAllText.get(), that.ackAllText.get());
    }
}
