/*
 * Turns an acknowledgement notification into a card whose acknowledgement label comes from the
 * assistant data cache, and treats two such cards as equal when their summary, timestamp and image
 * match.
 */
package app.assistant.model;

import androidx.databinding.ObservableField;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.assistantredux.AssistantActionType;
import com.weldatra.advodroid.cache.CacheManager;

import java.util.Objects;

import javax.inject.Inject;

public class AckNotificationCard extends BaseCard {

    @Inject
    public CacheManager cacheManager;

    public final ObservableField<String> ackText = new ObservableField<>();

    public AckNotificationCard(String action, Action callToAction, String headline, String summary, String imageUrl, String postId, String storyTimestamp) {
        // Injection must come first, because the cache lookup below reads cacheManager and would
        // find it unset otherwise.
        WeldaTraApplication.getAppEntryPoint().inject(this);
        // Arguments land under the base card's field names: headline becomes id, summary becomes
        // title, postId becomes link.
        this.id = headline;
        this.title = summary;
        this.detail = storyTimestamp;
        this.image = imageUrl;
        this.link = postId;
        this.key = action;

        this.ackText.set(cacheManager.getAssistantDataCacheManager().getString(AssistantActionType.ACK_NOTIFICATION.getAction()));
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o == null || getClass() != o.getClass())
            return false;

        AckNotificationCard that = (AckNotificationCard) o;

        // Only title, detail and image are compared, so cards differing just in id, link or key
        // count as equal.
        return Objects.equals(title, that.title)
               && Objects.equals(detail, that.detail)
               && Objects.equals(image, that.image);
    }
}
