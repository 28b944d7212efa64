package app.feedmenu;

import app.cache2.ProgramStore;
import app.feature.EventThrottle;
import feed3.FeedActions;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class FeedItemMenuFragmentInjector {
    @InjectedFieldSignature("app.feedmenu.FeedItemMenuFragment.eventThrottle")
    public static void injectEventThrottle(FeedItemMenuFragment instance, EventThrottle eventThrottle) {
        instance.eventThrottle = eventThrottle;
    }

    @InjectedFieldSignature("app.feedmenu.FeedItemMenuFragment.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(FeedItemMenuFragment instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.feedmenu.FeedItemMenuFragment.feedActions")
    public static void injectFeedActions(FeedItemMenuFragment instance, FeedActions feedActions) {
        instance.feedActions = feedActions;
    }

    @InjectedFieldSignature("app.feedmenu.FeedItemMenuFragment.programStore")
    public static void injectProgramStore(FeedItemMenuFragment instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }
}
