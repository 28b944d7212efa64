/*
 * Implements the feed repository by handing profile-record reads, writes and deletes to
 * FeedService, and by fetching feed items, the submission summary and recent activity from
 * FeedRemoteSource before converting them into UI list models. Most fetch chains subscribe on the
 * RxJava io scheduler and deliver on the Android main thread, so UI code can consume results
 * directly. The submission summary checks the remote response first, then looks up the profile
 * record to decide whether drafts are included, and fills one map keyed by content source. The
 * only state is the two final collaborators.
 */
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

import app.feedstore.FeedRemoteSource;

import content.SubmissionUtils;

import feeds.FeedPreparer;

import model.ProfileRecord;

import service.FeedService;

import submissions.Submission;
import submissions.SubmissionItem;
import submissions.SubmissionListResponse;

import text.StringUtils;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * Scoped as a singleton, so every injection within the same component shares this instance and its
 * two collaborators.
 */
@Singleton
public class FeedRepositoryImpl implements FeedRepository {

    /**
     * Backs every ProfileRecord operation here, plus the submission list.
     */
    public final FeedService feedService;
    /**
     * Remote source used by fetchFeedItems, fetchSubmissionSummary and fetchRecentActivity.
     */
    public final FeedRemoteSource programCache;

    @Inject
    public FeedRepositoryImpl(FeedService feedService,
                              FeedRemoteSource programCache) {
        this.feedService = feedService;
        this.programCache = programCache;
    }

    @Override
    public LiveData<ProfileRecord> observeFeed(String id) {
        return feedService.observe(id);
    }

    @Override
    public Completable saveFeed(ProfileRecord profile) {
        return feedService.save(profile);
    }

    @Override
    public Single<List<FollowButtonBinder>> fetchFeedItems(String sourceId) {
        // The remote call and the mapping run on io, and the list is delivered on the main thread;
        // an empty remote result becomes an empty list, not an error.
        return programCache.getItems(sourceId)
                .flatMap(feed -> mapFirstFeed(sourceId, feed))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    /**
     * Only feed.get(0) is prepared, so for a list of three feeds the result holds the binders of
     * the first feed only.
     */
    public static SingleSource mapFirstFeed(String sourceId, List<Feed> feed) {
        if (!feed.isEmpty()) {
            List<FollowButtonBinder> extract = FeedPreparer.prepareFeed(feed.get(0), sourceId);
            return Single.just(extract);
        } else {
            return Single.just(new ArrayList<>());
        }
    }


    @Override
    public Single<HashMap<AppConstants.ContentSource, List<ShortListItem>>> fetchSubmissionSummary(String profileId) {
        // getSummary takes no id; profileId is used only afterwards, to look up the record that
        // decides whether drafts appear.
        return programCache.getSummary()
                .flatMap((response) -> buildSummary(profileId, response));
    }

    /**
     * Schedulers are set on the inner Single, so the record lookup and map building run on io,
     * with the map handed to the main thread.
     */
    private SingleSource buildSummary(String profileId, SubmitSummaryResponse response) {
        return loadSubmissionSummary(response, profileId)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<ShortListItem>> fetchRecentActivity(String profileId) {
        // Each feed becomes a ShortListItem tagged RECENT with the recent_activity template,
        // through buildList.
        return programCache.getRecentActivity(profileId)
                .flatMap((feed) -> mapRecentActivity(feed))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Completable deleteFeed(String id) {
        return feedService.delete(id);
    }

    @Override
    public Single<ProfileRecord> fetchFeed(String id) {
        return feedService.fetch(id)
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Single<ProfileRecord> fetchFeedWithShareUrl(String id) {
        // The share URL is resolved after the fetch, so the emitted record always has shareUrl
        // set, either from its share object or from the id.
        return feedService.fetchWithShareUrl(id)
                .map((p) -> applyShareUrl(id, p))
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
    }

    @Override
    public Single<List<SubmissionItem>> fetchSubmissions(String feedId, int submissionId, String state, String orderBy) {
        // The arguments are reordered for the service call, with submissionId last; no schedulers
        // are set here, so the work runs on the subscribing thread.
        return feedService.fetchSubmissions(feedId, state, orderBy, submissionId)
                .flatMap((s) -> observeItems(s));
    }

    /**
     * Mutates p in place and returns the same instance. Example: a share whose url StringUtils
     * rejects, or no share at all, leaves shareUrl equal to id.
     */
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

    public static SingleSource observeItems(SubmissionListResponse submission) {
        // Single.create defers the mapping until subscription and emits exactly one list.
        return Single.<List<SubmissionItem>>create(emitter -> emitItems(submission, emitter));
    }

    public static void emitItems(SubmissionListResponse submission, SingleEmitter<List<SubmissionItem>> emitter) {
        // A null list and an empty list both yield an empty list, never an error.
        if (submission.getSubmissions() != null
                && !submission.getSubmissions().isEmpty()) {

            List<SubmissionItem> items = new ArrayList<>();

            for (Submission element : submission.getSubmissions()) {
                // A null isAnonymous falls back to false, so no null Boolean is unboxed.
                SubmissionItem si = new SubmissionItem(element.getId(),
                        element.isAnonymous() != null
                                ? element.isAnonymous()
                                : false);
                // The full Submission stays on the item alongside its id and anonymity flag.
                si.setSubmission(element);
                items.add(si);
            }
            emitter.onSuccess(items);
        } else {
            emitter.onSuccess(new ArrayList<>());
        }
    }

    private SingleSource mapRecentActivity(List<Feed> feed) {
        return Single.just(buildList(feed, AppConstants.ContentSource.RECENT, "recent_activity"));
    }

    public final List<ShortListItem> buildList(List<Feed> feeds, AppConstants.ContentSource source, String templateType) {
        return FeedItemMapper.buildShortList(feeds, source, templateType);
    }

    public final Single<HashMap<AppConstants.ContentSource, List<ShortListItem>>> loadSubmissionSummary(SubmitSummaryResponse response,
                                                                                                     String profileId) {

        // The map is created before the emptiness check, so a null or empty response still yields
        // an empty, non-null map.
        HashMap<AppConstants.ContentSource, List<ShortListItem>> submissionsMap = new HashMap<>();

        if (response == null || response.isSummaryResponseEmpty()) {
            return Single.just(submissionsMap);
        }

        return feedService
                .getRecord(profileId)
                .switchIfEmpty(Single.just(new ProfileRecord()))
                .flatMap((r) -> fillSubmissionMap(submissionsMap, response, r));
    }

    private SingleSource fillSubmissionMap(HashMap<AppConstants.ContentSource,
                                          List<ShortListItem>> submissionsMap,
                                  SubmitSummaryResponse response, ProfileRecord r) {

        // DRAFT is added only when the record has a share whose normalized status isAllowed
        // rejects; with no share, drafts are left out. The other four sources are always put, so
        // the map ends with four or five keys.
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

        // The map passed in is mutated and emitted as the same instance.
        return Single.just(submissionsMap);
    }

}
