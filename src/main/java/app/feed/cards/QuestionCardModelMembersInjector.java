/*
 * Dagger members injector for QuestionCardModel. The instance method does nothing, and the two
 * static methods each assign one injected field directly, leaving the caller to supply the
 * dependencies and invoke them.
 */
package app.feed.cards;

import jobqueue.ApiJobManagerHandler;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import feed3.FeedRepository;

@QualifierMetadata
@DaggerGenerated
public final class QuestionCardModelMembersInjector implements MembersInjector<QuestionCardModel> {

    @Override
    public void injectMembers(QuestionCardModel instance) {
        // Fields are set through the static injectors below.
    }

    /**
     * Each call overwrites the field, so calling it again replaces whatever handler the instance
     * already holds; the argument is not checked for null.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel.mApiJobManagerHandler")
    public static void injectJobManagerHandler(QuestionCardModel instance,
                                               ApiJobManagerHandler apiJobManagerHandler) {
        instance.jobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.cards.datamodels.base.BaseQuestionCardModel.mFeedRepository")
    public static void injectFeedRepository(QuestionCardModel instance,
                                            FeedRepository feedRepository) {
        instance.mFeedRepository = feedRepository;
    }
}
