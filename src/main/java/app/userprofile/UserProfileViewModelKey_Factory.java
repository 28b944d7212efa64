/*
 * Supplies the UserProfileViewModel key string as a Factory. Each call runs the module's static
 * method again.
 */
package app.userprofile;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class UserProfileViewModelKey_Factory implements Factory<String> {
  @Override
  public String get() {
    return provideKey();
  }

  public static String provideKey() {
    // checkNotNullFromProvides rejects a null result, so get() returns the key string or throws.
    return Preconditions.checkNotNullFromProvides(UserProfileViewModelKeyModule.provideUserProfileViewModelKey());
  }
}
