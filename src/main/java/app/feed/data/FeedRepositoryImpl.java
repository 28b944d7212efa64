package app.feed.data;

import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import app.binding.FollowButtonBinder;
import app.feedcard.FeedItemMapper;
import app.feedcard.ShortListItem;

import app.cache2.FeedCache;

import content.SubmissionUtils;

import feeds.FeedPreparer;

import profile.ProfileRecord;

import service.FeedService;

import submissions.Submission;
import submissions.SubmissionItem;
import submissions.SubmissionListResponse;

import text.StringUtils;

import uk.b_2;
import uk.p_2;
import uk.q_2;
import uk.t_2;

@Singleton
public class FeedRepositoryImpl implements FeedRepository {

    public final FeedService feedService;
    public final FeedCache programCache;

    @Inject
    public FeedRepositoryImpl(FeedService feedService,
                              FeedCache programCache) {
        this.feedService = feedService;
        this.programCache = programCache;
    }

    @Override
    public LiveData<ProfileRecord> observeFeed(String id) {
        return feedService.observe(id);
    }

    @Override
    public b_2 saveFeed(ProfileRecord profile) {
        return feedService.save(profile);
    }

    @Override
    public p_2<List<FollowButtonBinder>> fetchFeedItems(String sourceId) {
        return programCache.getItems(sourceId)
                .m(feed -> mapFirstFeed(sourceId, feed))
                .B(rl.a_2.b())
                .s(wk.a_2.a());
    }

    public static t_2 mapFirstFeed(String sourceId, List<Feed> feed) {
        if (!feed.isEmpty()) {
            List<FollowButtonBinder> extract = FeedPreparer.prepareFeed(feed.get(0), sourceId);
            return p_2.q(extract);
        } else {
            return p_2.q(new ArrayList<>());
        }
    }


    @Override
    public p_2<HashMap<AppConstants.ContentSource, List<ShortListItem>>> fetchSubmissionSummary(String profileId) {
        return programCache.getSummary()
                .m((response) -> buildSummary(profileId, response));
    }

    private t_2 buildSummary(String profileId, SubmitSummaryResponse response) {
        return loadSubmissionSummary(response, profileId)
                .B(rl.a_2.b())
                .s(wk.a_2.a());
    }

    @Override
    public p_2<List<ShortListItem>> fetchRecentActivity(String profileId) {
        return programCache.getRecentActivity(profileId)
                .m((feed) -> mapRecentActivity(feed))
                .B(rl.a_2.b())
                .s(wk.a_2.a());
    }

    @Override
    public b_2 deleteFeed(String id) {
        return feedService.delete(id);
    }

    @Override
    public p_2<ProfileRecord> fetchFeed(String id) {
        return feedService.fetch(id)
                .B(rl.a_2.b())
                .s(wk.a_2.a());
    }

    @Override
    public p_2<ProfileRecord> fetchFeedWithShareUrl(String id) {
        return feedService.fetchWithShareUrl(id)
                .r((p) -> applyShareUrl(id, p))
                .B(rl.a_2.b())
                .s(wk.a_2.a());
    }

    @Override
    public p_2<List<SubmissionItem>> fetchSubmissions(String feedId, int submissionId, String state, String orderBy) {
        return feedService.fetchSubmissions(feedId, state, orderBy, submissionId)
                .m((s) -> observeItems(s));
    }

    public static ProfileRecord applyShareUrl(String id, ProfileRecord p) {
        boolean valid = p.getShare() != null
                && StringUtils.isValid(p.getShare().getUrl());
        if (valid) {
            p.setShareUrl(p.getShare().getUrl());
        } else {
            p.setShareUrl(id);
        }
        return p;
    }

    public static t_2 observeItems(SubmissionListResponse submission) {
        return p_2.<List<SubmissionItem>>e(emitter -> emitItems(submission, emitter));
    }

    public static void emitItems(SubmissionListResponse submission, q_2<List<SubmissionItem>> emitter) {
        if (submission.getSubmissions() != null
                && !submission.getSubmissions().isEmpty()) {

            List<SubmissionItem> items = new ArrayList<>();

            for (Submission element : submission.getSubmissions()) {
                SubmissionItem si = new SubmissionItem(element.getId(),
                        element.isAnonymous() != null
                                ? element.isAnonymous()
                                : false);
                si.setSubmission(element);
                items.add(si);
            }
            emitter.onSuccess(items);
        }
    }

    private t_2 mapRecentActivity(List<Feed> feed) {
        return p_2.q(buildList(feed, AppConstants.ContentSource.RECENT, "recent_activity"));
    }

    public final List<ShortListItem> buildList(List<Feed> feeds, AppConstants.ContentSource source, String templateType) {
        return FeedItemMapper.buildShortList(feeds, source, templateType);
    }

    public final p_2<HashMap<AppConstants.ContentSource, List<ShortListItem>>> loadSubmissionSummary(SubmitSummaryResponse response,
                                                                                                     String profileId) {

        HashMap<AppConstants.ContentSource, List<ShortListItem>> submissionsMap = new HashMap<>();

        if (response == null || response.isSummaryResponseEmpty()) {
            return p_2.q(submissionsMap);
        }

        return feedService
                .getRecord(profileId)
                .o(p_2.q(new ProfileRecord()))
                .m((r) -> fillSubmissionMap(submissionsMap, response, r));
    }

    private t_2 fillSubmissionMap(HashMap<AppConstants.ContentSource,
                                          List<ShortListItem>> submissionsMap,
                                  SubmitSummaryResponse response, ProfileRecord r) {

        if (r.getShare() != null
                && !SubmissionUtils.Companion.isAllowed(SubmissionUtils.Companion.normalize(r.getShare().getStatus()))) {
            submissionsMap.put(AppConstants.ContentSource.DRAFT,
                    buildList(response.getDrafts(), AppConstants.ContentSource.DRAFT, "submission"));
        }

        submissionsMap.put(AppConstants.ContentSource.PUBLISHED,
                buildList(response.getPublished(), AppConstants.ContentSource.PUBLISHED, "submission"));
        submissionsMap.put(AppConstants.ContentSource.PENDING,
                buildList(response.getPending(), AppConstants.ContentSource.PENDING, "submission"));
        submissionsMap.put(AppConstants.ContentSource.ARCHIVED,
                buildList(response.getArchived(), AppConstants.ContentSource.ARCHIVED, "submission"));
        submissionsMap.put(AppConstants.ContentSource.SCHEDULED,
                buildList(response.getScheduled(), AppConstants.ContentSource.SCHEDULED, "submission"));

        return p_2.q(submissionsMap);
    }

}
