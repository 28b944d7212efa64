/*
 * Fetches one feed in the background, prepares it, saves it, and then dispatches a feed action
 * with the share text, subject, title and URL the job was created with. Injection happens first in
 * onRun. prepareFeed runs between the fetch and the save, and openCustomTab fires only after the
 * save completes. An error anywhere in the chain is logged instead.
 */
package app.jobs;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customtabs.CustomTabBroadcastReceiver;

import javax.inject.Inject;

import feed3.FeedRepository;

import app.feed4.FeedHelper;

import app.core.SessionStore;

import jobqueue.BaseJob;
import jobqueue.JobGroup;

import com.birbit.android.jobqueue.Params;

import io.reactivex.rxjava3.core.CompletableSource;
import timber.log.Timber;

public class FetchFeedItemJob extends BaseJob {

    @Inject
    public transient FeedRepository feedRepository;
    public String feedId;
    public String feedTitle;
    public String feedUrl;
    public String shareText;
    public String shareSubject;

    public FetchFeedItemJob(String feedId, String feedTitle, String feedUrl,
                            String shareText, String shareSubject) {
        super(new Params(JobGroup.DEFAULT)
                .requireNetwork());

        this.feedId = feedId;
        this.feedTitle = feedTitle;
        this.feedUrl = feedUrl;
        this.shareText = shareText;
        this.shareSubject = shareSubject;
    }

    @Override
    public void onRun() {
        // Must come before any use of feedRepository, or that field is still null.
        WeldaTraApplication.getAppEntryPoint().injectFetchFeedItemJob(this);
        feedRepository
                .fetchFeed(feedId, false)
                .flatMapCompletable((feed) -> prepareFeed(feed))
                .subscribe(() -> openCustomTab(), (error) -> logRequestFailure(error));

    }

    private CompletableSource prepareFeed(Feed feed) {
        // The feed is initialized and prepared before saving, so the stored copy is the prepared
        // one.
        feed.initializeFeedItem();
        FeedHelper.prepareFeed(feed, false, null, null, SessionStore.getSessionId());
        return feedRepository.saveFeed(feed);
    }

    private void openCustomTab() {
        CustomTabBroadcastReceiver.dispatchFeedAction(feedId, shareText, shareSubject, feedTitle, feedUrl);
    }

    public static void logRequestFailure(Throwable error) {
        Timber.e("Request failed with %s", error.getLocalizedMessage());
    }
}
