package feed3;

import androidx.lifecycle.LiveData;

import app.cache2.ProgramStore;

import app.feed.cards.CardModel;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.assistant.AssistantDataPagedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.model.Program;

import conversion.ModelConverter;

import feed2.FeedListBuilder;

import feedapi.FeedApi;

import app.feed3.CachedFeedLoader;
import app.feed3.FeedItemUpdater;
import app.feed3.FeedsDataSourceFactory;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import logging.Logger;

import paging.FeedPagerSource;

import text.StringUtils;

import uk.b_2;
import uk.p_2;

import z3.d_2;

/**
 * The default repository implementation of the {@link FeedRepository}.
 */
@Singleton
public class FeedRepositoryImpl implements FeedRepository {

    public final FeedApi feedApi;
    public final ProgramStore programApi;
    public final FeedsDataSourceFactory listProvider;
    public final FeedPagerSource feedPagers;
    public final CachedFeedLoader assistantApi;
    public final FeedItemUpdater actionSender;
    public final FeedListBuilder paginator;


    @Inject
    public FeedRepositoryImpl(
            FeedApi feedApi,
            FeedPagerSource paginator,
            CachedFeedLoader feedCacheServices,
            FeedsDataSourceFactory feedListProvider,
            FeedItemUpdater sender, ProgramStore programApi) {
        this.feedApi = feedApi;
        this.feedPagers = paginator;
        this.assistantApi = feedCacheServices;
        this.listProvider = feedListProvider;
        this.actionSender = sender;
        this.programApi = programApi;
        this.paginator = new FeedListBuilder();
    }

    public LiveData<Feed> observeFeed(String feedId) {
        return feedApi.observeFeed(feedId);
    }

    private void markUnseen(String feedId) {
        feedApi.markSeen(feedId);
    }

    private void markRead(String feedId) {
        feedApi.dismiss(feedId);

    }

    private void hideAssistantItem(String feedId) {
        assistantApi.hideItem(feedId);
    }

    private AssistantDataPagedResponse toPagedResponse(int batchNumber, FeedResponse rawFeed) {
        return new AssistantDataPagedResponse(paginator.build(rawFeed, batchNumber), rawFeed.getMeta());
    }

    private void saveProgramIds() {
        List<String> ids = collectProgramIds();
        feedApi.saveProgramIds(ids);
    }

    public final List<String> collectProgramIds() {
        List<String> ids = new ArrayList<>();
        if (programApi.getPrograms() != null) {
            for (Program program : programApi.getPrograms()) {
                ids.add(program.getIdentifier());
            }
        }

        return ids;
    }

    private void applyTranslation(boolean fetchTranslation, Feed feed) {
        feed.getAttributes().setTranslated(fetchTranslation);
        actionSender.applyAction(AppConstants.ContentEvent.TRANSLATE, feed.getAttributes().getFeedItemId(), fetchTranslation, null, feed).s();

    }

    public void syncPrograms() {
        b_2.n(this::saveProgramIds).
                w(rl.a_2.b()).r(rl.a_2.b()).
                u(FeedRepositoryImpl::noOp,
                        Logger::logError);
    }

    @Override
    public d_2.b_2<Integer, CardModel> getPagedFeeds(String isPinned, String customFeedId, ModelConverter converter) {
        return listProvider.create(isPinned, customFeedId, converter);
    }

    @Override
    public p_2<Feed> fetchFeed(String feedItemId, boolean hasTranslation) {
        return feedApi.fetchFeed(feedItemId, hasTranslation)
                .s(rl.a_2.b())
                .B(rl.a_2.b())
                .i(feed -> applyTranslation(hasTranslation, feed));

    }

    @Override
    public b_2 sendResponse(String feedItemId, String optionsIds) {
        return StringUtils.hasText(feedItemId) ?
                feedApi.sendResponseForItem(feedItemId)
                : feedApi.sendResponseForOptions(optionsIds);
    }

    @Override
    public b_2 submitVote(String feedItemUuid) {
        return b_2.n(() -> hideAssistantItem(feedItemUuid))
                .r(rl.a_2.b())
                .w(rl.a_2.b());

    }

    @Override
    public b_2 acknowledgeFeed(Feed feed) {
        return actionSender.applyAction(AppConstants.ContentEvent.ACKNOWLEDGE, feed.getAttributes().getFeedItemId(), false, null, feed)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public b_2 sendAction(String uuid, String url, AppConstants.ContentEvent inform) {
        return actionSender.sendAction(uuid, url, inform)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public b_2 editFeed(Feed feed) {
        return actionSender.applyAction(AppConstants.ContentEvent.EDIT, feed.getFeedItemId(), false, null, feed)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public void markSeen(String feedId) {
        b_2.n(() -> markUnseen(feedId))
                .w(rl.a_2.b())
                .s();
    }

    @Override
    public b_2 subscribeToSource(String adoptBundle, String sourceId) {
        return actionSender.subscribeToSource(adoptBundle, sourceId)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public d_2.b_2<Integer, CardModel> getFeedPager(String filters, String massFilters, ModelConverter modelConverter) {
        return feedPagers.create(filters, massFilters, modelConverter);
    }

    @Override
    public b_2 submitAssistantAnswer(AppConstants.ContentAction action, String... vararg) {
        return assistantApi.submitAnswer(action, vararg)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public b_2 shareFeed(String feedItemId, String shareId) {
        return actionSender.applyAction(AppConstants.ContentEvent.SHARE, feedItemId, false,
                shareId, null)
                .r(rl.a_2.b())
                .w(rl.a_2.b());

    }

    @Override
    public b_2 dismissItem(String id) {
        return b_2.n(() -> markRead(id))
                .w(rl.a_2.b());
    }

    @Override
    public p_2<Feed> getFeed(String feedItemId) {
        return feedApi.getFeed(feedItemId);
    }

    @Override
    public b_2 likeFeed(String feedId, boolean isLiked, Feed refreshCurrentFeed) {
        return actionSender.applyAction(AppConstants.ContentEvent.LIKE, feedId, isLiked, null, refreshCurrentFeed)
                .r(rl.a_2.b())
                .w(rl.a_2.b());

    }

    @Override
    public b_2 bookmarkFeed(String feedId, boolean isBookmarked, Feed refreshCurrentFeed) {
        return actionSender.applyAction(AppConstants.ContentEvent.BOOKMARK, feedId, isBookmarked, null, refreshCurrentFeed)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public b_2 markContentViewed(String newsItemId) {
        return actionSender.applyAction(AppConstants.ContentEvent.CONTENT_VIEWED, newsItemId, true, null, null)
                .r(rl.a_2.b())
                .w(rl.a_2.b());
    }

    @Override
    public b_2 submitFeedback(String id, String selectedOptions, String feedbackText) {
        return StringUtils.hasText(id) ?
                feedApi.submitFeedbackForItem(id, feedbackText)
                : feedApi.submitFeedbackForOptions(selectedOptions, feedbackText);
    }

    @Override
    public p_2<AssistantDataPagedResponse> getAssistantData(int lastBatchNumber) {
        return feedApi.fetchAssistantData(lastBatchNumber)
                .B(rl.a_2.b())
                .s(wk.a_2.a())
                .r(response -> toPagedResponse(lastBatchNumber, response));
    }

    public static void noOp() {
    }


}
