/*
 * Dagger members injector that fills the cache manager field of an AuthorizationActivity. On each
 * call, injectMembers takes a value from the provider and passes it to the static setter. That
 * setter can also be called directly with any instance.
 */
package injection2;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.authorization.AuthorizationActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class AuthorizationMembersInjector implements MembersInjector<AuthorizationActivity> {
  private final Provider<CacheManager> cacheManagerProvider;

  public AuthorizationMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public void injectMembers(AuthorizationActivity instance) {
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.authorization.AuthorizationActivity.mCacheManager")
  public static void injectCacheManager(AuthorizationActivity instance, CacheManager cache) {
    instance.mCacheManager = cache;
  }
}
