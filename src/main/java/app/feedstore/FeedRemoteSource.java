package app.feedstore;

import javax.inject.Inject;
import javax.inject.Singleton;

import api.requests.ContentRequests;
import api.requests.FeedRequests;
import api.requests.ProgramApi;
import app.cache2.ProgramStore;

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
}
