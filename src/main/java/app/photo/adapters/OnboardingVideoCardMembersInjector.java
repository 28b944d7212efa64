/*
 * Dagger-generated members injector for OnboardingVideoCard. The single static method assigns the
 * job manager directly to the card's public field, and its InjectedFieldSignature annotation
 * records for Dagger which field it fills.
 */
package app.photo.adapters;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import jobqueue.ApiJobManagerHandler;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingVideoCardMembersInjector implements MembersInjector<OnboardingVideoCard> {
    @Override
    public void injectMembers(OnboardingVideoCard instance) {
        // Fields are set through the static inject method.
    }

    @InjectedFieldSignature("com.weldatra.advodroid.activityfeed.cards.datamodels.OnboardingVideoCardDataModel.mApiJobManagerHandler")
    public static void injectApiJobManager(OnboardingVideoCard instance, ApiJobManagerHandler mApiJobManagerHandler) {
        instance.apiJobManager = mApiJobManagerHandler;
    }
}
