package app.feed.data;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.AppConstants;

import java.util.HashMap;
import java.util.List;

import app.binding.FollowButtonBinder;
import app.feedcard.ShortListItem;

import profile.ProfileRecord;

import submissions.SubmissionItem;

import uk.b_2;
import uk.p_2;

public interface FeedRepository {

    LiveData<ProfileRecord> observeFeed(String feedId);

    b_2 saveFeed(ProfileRecord profile);

    p_2<List<FollowButtonBinder>> fetchFeedItems(String sourceId);

    p_2<HashMap<AppConstants.ContentSource, List<ShortListItem>>> fetchSubmissionSummary(String profileId);

    p_2<List<ShortListItem>> fetchRecentActivity(String profileId);

    b_2 deleteFeed(String id);

    p_2<ProfileRecord> fetchFeed(String id);

    p_2<ProfileRecord> fetchFeedWithShareUrl(String id);

    p_2<List<SubmissionItem>> fetchSubmissions(String feedId, int submissionId, String state, String orderBy);
}
