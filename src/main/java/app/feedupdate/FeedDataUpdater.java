package app.feedupdate;

import javax.inject.Inject;

import app.feed.data.FeedRepository;

/**
 * Updater of the feed (profile) data; the app component injects the feed data repository (FeedDataUpdaterInjector).
 */
public class FeedDataUpdater {

    @Inject
    public FeedRepository feedDataRepository;
}
