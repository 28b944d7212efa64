/*
 * Sets the DrawableFactory field on UserProfileActivity. The factory comes from a provider
 * captured in the constructor. injectMembers pulls one value from it on each call and passes it to
 * a static setter that writes the public field directly.
 */
package app.profile;

import drawables.DrawableFactory;

import com.weldatra.advodroid.userprofile.UserProfileActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  private final Provider<DrawableFactory> drawableFactoryProvider;

  public UserProfileActivity_MembersInjector(Provider<DrawableFactory> drawableFactoryProvider) {
    this.drawableFactoryProvider = drawableFactoryProvider;
  }

  @Override
  public void injectMembers(UserProfileActivity instance) {
    // A fresh get() runs per injection, so reuse across activities depends entirely on the
    // provider's scope.
    injectDrawableFactory(instance, drawableFactoryProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.UserProfileActivity.drawableFactory")
  public static void injectDrawableFactory(UserProfileActivity instance,
      DrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }
}
