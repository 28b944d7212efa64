/*
 * Injects a MultitenantLoginFragment's event throttle. create wraps a provider, and injectMembers
 * gets one throttle from it per call and hands that throttle to the static injectMEventQueue,
 * which writes the fragment field directly. The static method can also be called alone with a
 * throttle already in hand.
 */
package login.multitenant;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.feature.EventThrottle;

@QualifierMetadata
@DaggerGenerated
public final class MultitenantLoginFragmentMembersInjector implements MembersInjector<MultitenantLoginFragment> {
  private final Provider<EventThrottle> mEventQueueProvider;

  public MultitenantLoginFragmentMembersInjector(Provider<EventThrottle> mEventQueueProvider) {
    this.mEventQueueProvider = mEventQueueProvider;
  }

  public static MembersInjector<MultitenantLoginFragment> create(Provider<EventThrottle> mEventQueueProvider) {
    return new MultitenantLoginFragmentMembersInjector(mEventQueueProvider);
  }

  @Override
  public void injectMembers(MultitenantLoginFragment instance) {
    // A new get per call, so whether fragments share a throttle depends on the provider's scope.
    injectMEventQueue(instance, mEventQueueProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.multitenant.fragments.MultitenantLoginRegistrationFragment.mEventQueue")
  public static void injectMEventQueue(MultitenantLoginFragment instance, EventThrottle mEventQueue) {
    instance.mEventQueue = mEventQueue;
  }
}
