/*
 * Fills three LoginActivity fields from providers: an AuthRequests goes into authRepository, a
 * ProgramsRepository into authRequestFactory, and a CacheManager into cacheManager. The providers
 * are stored at construction and queried on every injectMembers call. The static setters can also
 * be called directly with values already in hand.
 */
package app.base;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AuthRequests;

import app.di.login.ProgramsRepository;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  /**
   * Each provider is asked once per injectMembers call. Whether that yields a new object or a
   * shared one depends on how the binding is scoped.
   */
  private final Provider<AuthRequests> authRepositoryProvider;

  private final Provider<ProgramsRepository> authRequestFactoryProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public LoginActivityMembersInjector(Provider<AuthRequests> authRepositoryProvider,
      Provider<ProgramsRepository> authRequestFactoryProvider, Provider<CacheManager> cacheManagerProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.authRequestFactoryProvider = authRequestFactoryProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  public static MembersInjector<LoginActivity> create(Provider<AuthRequests> authRepositoryProvider,
      Provider<ProgramsRepository> authRequestFactoryProvider, Provider<CacheManager> cacheManagerProvider) {
    return new LoginActivityMembersInjector(authRepositoryProvider, authRequestFactoryProvider, cacheManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each get runs just before its own assignment. If a provider throws, the fields after it stay
    // unset and the ones before it keep their new values.
    injectAuthRepository(instance, authRepositoryProvider.get());
    injectAuthRequestFactory(instance, authRequestFactoryProvider.get());
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  /**
   * The annotation names the field this setter fills. The direct assignment compiles only while
   * that field is non-private and visible from this package.
   */
  @InjectedFieldSignature("com.weldatra.advodroid.login.authentication.LoginActivity.authRepository")
  public static void injectAuthRepository(LoginActivity instance, AuthRequests authRepository) {
    instance.authRepository = authRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.authentication.LoginActivity.authRequestFactory")
  public static void injectAuthRequestFactory(LoginActivity instance,
      ProgramsRepository authRequestFactory) {
    instance.authRequestFactory = authRequestFactory;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.authentication.LoginActivity.cacheManager")
  public static void injectCacheManager(LoginActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }
}
