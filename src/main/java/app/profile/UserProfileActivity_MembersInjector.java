package app.profile;

import drawables.DrawableFactory;

import com.weldatra.advodroid.userprofile.UserProfileActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserProfileActivity_MembersInjector implements MembersInjector<UserProfileActivity> {
  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.UserProfileActivity.drawableFactory")
  public static void injectDrawableFactory(UserProfileActivity instance,
      DrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }
}
