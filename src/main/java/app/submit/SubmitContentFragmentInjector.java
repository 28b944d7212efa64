package app.submit;

import api.requests.ContentRequests;
import app.feed.data.FeedRepository;
import app.meldalix.SubmissionClickHandler;
import com.weldatra.advodroid.cache.CacheManager;
import errors.ErrorHandler;
import jobqueue.ApiJobManagerHandler;
import uploadcontent.JobRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubmitContentFragmentInjector {
    @InjectedFieldSignature("app.submit.SubmitContentFragment.contentRequests")
    public static void injectContentRequests(SubmitContentFragment instance, ContentRequests contentRequests) {
        instance.contentRequests = contentRequests;
    }

    @InjectedFieldSignature("app.submit.SubmitContentFragment.cacheManager")
    public static void injectCacheManager(SubmitContentFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.submit.SubmitContentFragment.jobRepository")
    public static void injectJobRepository(SubmitContentFragment instance, JobRepository jobRepository) {
        instance.jobRepository = jobRepository;
    }

    @InjectedFieldSignature("app.submit.SubmitContentFragment.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(SubmitContentFragment instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.submit.SubmitContentFragment.feedDataRepository")
    public static void injectFeedDataRepository(SubmitContentFragment instance, FeedRepository feedDataRepository) {
        instance.feedDataRepository = feedDataRepository;
    }

    @InjectedFieldSignature("app.submit.SubmitContentFragment.errorHandler")
    public static void injectErrorHandler(SubmitContentFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }

    @InjectedFieldSignature("app.submit.SubmitContentFragment.submitContentHelper")
    public static void injectSubmitContentHelper(SubmitContentFragment instance, SubmissionClickHandler submitContentHelper) {
        instance.submitContentHelper = submitContentHelper;
    }
}
