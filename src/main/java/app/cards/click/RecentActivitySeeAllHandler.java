/*
 * Handles a "see all" tap on a short list card by sending an analytics event and opening the
 * matching content list screen. onSeeAllClick first asks the EventThrottle whether the event may
 * fire. It then picks an event name, content action and content source from the card's list type,
 * and calls trackSeeAll before startContentList. The location given at construction goes into
 * every tracked event.
 */
package app.cards.click;

import android.content.Context;
import android.view.View;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;

import app.feature.EventThrottle;
import app.feedcard.ShortListCard;
import analytics.Analytics;

public class RecentActivitySeeAllHandler {

    /**
     * Used only as a gate: onSeeAllClick goes on only when shouldFire returns true for eventOne.
     */
    public final EventThrottle featureFlags;
    public final String location;

    public RecentActivitySeeAllHandler(CacheManager manager,
                                       EventThrottle featureFlags,
                                       String location
    ) {
        this.featureFlags = featureFlags;
        this.location = location;
    }

    public void onSeeAllClick(View v, ShortListCard shortListCard) {
        // When the throttle refuses, the tap is dropped: no event is tracked and no screen opens.
        if (!featureFlags.shouldFire(EventThrottle.eventOne))
            return;
        AppConstants.ContentAction action;
        final String seeAllEvent;
        // A null list type throws NullPointerException here, since a switch on an enum
        // dereferences it.
        switch (shortListCard.getShortListType()) {
            case RECENT:
                seeAllEvent = "ADV:RecentActivity:seeall";
                action = AppConstants.ContentAction.RECENT;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, AppConstants.ContentSource.RECENT, shortListCard.getProfileId());
                break;
            case BOOKMARK:
                // Bookmarks differ in two ways: they have their own event name, and a null content
                // source is passed on.
                seeAllEvent = "ADV:Bookmarks:seeall";
                action = AppConstants.ContentAction.BOOKMARK;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, null, shortListCard.getProfileId());
                break;
            // The five submission states share one action and the RecentActivity event name, and
            // only the ContentSource differs. For example, a DRAFT card opens SUBMISSION_SUMMARY
            // with source DRAFT.
            case PUBLISHED:
                seeAllEvent = "ADV:RecentActivity:seeall";
                action = AppConstants.ContentAction.SUBMISSION_SUMMARY;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, AppConstants.ContentSource.PUBLISHED, shortListCard.getProfileId());
                break;
            case PENDING:
                seeAllEvent = "ADV:RecentActivity:seeall";
                action = AppConstants.ContentAction.SUBMISSION_SUMMARY;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, AppConstants.ContentSource.PENDING, shortListCard.getProfileId());
                break;
            case ARCHIVED:
                seeAllEvent = "ADV:RecentActivity:seeall";
                action = AppConstants.ContentAction.SUBMISSION_SUMMARY;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, AppConstants.ContentSource.ARCHIVED, shortListCard.getProfileId());
                break;
            case SCHEDULED:
                seeAllEvent = "ADV:RecentActivity:seeall";
                action = AppConstants.ContentAction.SUBMISSION_SUMMARY;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, AppConstants.ContentSource.SCHEDULED, shortListCard.getProfileId());
                break;
            case DRAFT:
                seeAllEvent = "ADV:RecentActivity:seeall";
                action = AppConstants.ContentAction.SUBMISSION_SUMMARY;
                trackSeeAll(seeAllEvent, shortListCard.getProfileId());
                startContentList(v.getContext(), action, AppConstants.ContentSource.DRAFT, shortListCard.getProfileId());
                break;
            // Any other list type neither tracks nor navigates.
            default:
                break;
        }

    }

    public final void startContentList(Context context, AppConstants.ContentAction action, AppConstants.ContentSource contentSource, String profileId) {
        // The activity starts from the tapped view's context. Two arguments are null and one is an
        // empty string; only the action, profile id and source vary between calls.
        context.startActivity(
                ContentListActivity.newShortsIntent(
                        context,
                        null,
                        null,
                        action,
                        "", profileId, contentSource));
    }

    public final void trackSeeAll(String seeAllEvent, String profileId) {
        Analytics.builder()
                .put("location", location)
                .put("profile_id", profileId).track(seeAllEvent);
    }
}
