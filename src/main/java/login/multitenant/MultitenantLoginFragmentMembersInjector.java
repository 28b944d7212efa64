package login.multitenant;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.feature.EventThrottle;

@QualifierMetadata
@DaggerGenerated
public final class MultitenantLoginFragmentMembersInjector implements MembersInjector<MultitenantLoginFragment> {
  @InjectedFieldSignature("com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment.mEventQueue")
  public static void injectMEventQueue(MultitenantLoginFragment instance, EventThrottle mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
