/*
 * Dagger-generated members injector for OnboardingQuestionsCard. Each static method assigns one
 * dependency, the job manager or the feed repository, directly to the card's public field. The
 * InjectedFieldSignature annotation on each method records for Dagger which field that method
 * fills.
 */
package app.photo.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepository;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingQuestionsCardMembersInjector implements MembersInjector<OnboardingQuestionsCard> {
    @Override
    public void injectMembers(OnboardingQuestionsCard instance) {
        // Fields are set through the static inject methods.
    }

    @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel.mApiJobManagerHandler")
    public static void injectApiJobManager(OnboardingQuestionsCard instance, ApiJobManagerHandler mApiJobManagerHandler) {
        instance.apiJobManager = mApiJobManagerHandler;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingQuestionsCardDataModel.mFeedRepository")
    public static void injectFeedRepository(OnboardingQuestionsCard instance, FeedRepository mFeedRepository) {
        instance.feedRepository = mFeedRepository;
    }
}
