package app.feedstore;

import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.SubmitSummaryResponse;
import com.weldatra.advodroid.api.model.feed.Feed;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import api.ApiErrorHandler;
import api.requests.ContentRequests;
import api.requests.FeedRequests;
import api.requests.ProgramApi;
import app.cache2.ProgramStore;
import app.core.SessionStore;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleEmitter;
import submission.ViewUtils;

/**
 * Remote source of the feed for the local feed source: the feed, program and content requests and the program
 * store, as the app component constructs it.
 */
@Singleton
public class FeedRemoteSource {

    public final FeedRequests feedRequests;
    public final ProgramApi programApi;
    public final ContentRequests contentRequests;
    public final ProgramStore programStore;

    @Inject
    public FeedRemoteSource(FeedRequests feedRequests, ProgramApi programApi, ContentRequests contentRequests,
                            ProgramStore programStore) {
        this.feedRequests = feedRequests;
        this.programApi = programApi;
        this.contentRequests = contentRequests;
        this.programStore = programStore;
    }

    /** The contents of the channels the profile follows (profiles/{id}/contents/following). */
    public Single<List<Feed>> getItems(String profileId) {
        return Single.create(emitter -> contentRequests.fetchFollowingFeed(SessionStore.getSessionId(), profileId,
                SessionStore.getProgramId(), response -> emitFeeds(emitter, response), ApiErrorHandler.emittingTo(emitter)));
    }

    /** The user's submissions of the session program by publication state (submissions/summary). */
    public Single<SubmitSummaryResponse> getSummary() {
        return Single.create(emitter -> contentRequests.fetchSubmitSummary(SessionStore.getSessionId(),
                SessionStore.getProgramId(), emitter::onSuccess, ApiErrorHandler.emittingTo(emitter)));
    }

    /** The profile's latest submitted contents (profiles/{id}/contents/submitted). */
    public Single<List<Feed>> getRecentActivity(String profileId) {
        return Single.create(emitter -> contentRequests.fetchSubmittedFeed(SessionStore.getSessionId(), profileId,
                SessionStore.getProgramId(), null, null, ViewUtils.getScreenWidth(),
                response -> emitFeeds(emitter, response), ApiErrorHandler.emittingTo(emitter)));
    }

    private static void emitFeeds(SingleEmitter<List<Feed>> emitter, FeedResponse response) {
        emitter.onSuccess(response.getFeedItems() != null ? response.getFeedItems() : new ArrayList<>());
    }
}
