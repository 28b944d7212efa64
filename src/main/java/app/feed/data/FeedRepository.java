/*
 * Declares feed data operations in Rx and LiveData form. observeFeed gives an observable profile
 * for a feed. The fetch methods return one-shot Single results, while saveFeed and deleteFeed
 * return Completable signals that carry only success or failure.
 */
package app.feed.data;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.AppConstants;

import java.util.HashMap;
import java.util.List;

import app.binding.FollowButtonBinder;
import app.feedcard.ShortListItem;

import model.ProfileRecord;

import submissions.SubmissionItem;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

public interface FeedRepository {

    LiveData<ProfileRecord> observeFeed(String feedId);

    Completable saveFeed(ProfileRecord profile);

    Single<List<FollowButtonBinder>> fetchFeedItems(String sourceId);

    Single<HashMap<AppConstants.ContentSource, List<ShortListItem>>> fetchSubmissionSummary(String profileId);

    Single<List<ShortListItem>> fetchRecentActivity(String profileId);

    Completable deleteFeed(String id);

    Single<ProfileRecord> fetchFeed(String id);

    Single<ProfileRecord> fetchFeedWithShareUrl(String id);

    /**
     * The submission id, state and orderBy values are passed through as given, with no rules on
     * them at this level.
     */
    Single<List<SubmissionItem>> fetchSubmissions(String feedId, int submissionId, String state, String orderBy);
}
