package app.base;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.login.authentication.LoginActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AuthRequests;

import app.di.login.ProgramsRepository;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
  // Members are set only through the static methods below.
  @Override
  public void injectMembers(LoginActivity instance) {
    throw new UnsupportedOperationException();
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.authentication.LoginActivity.mAuthenticationService")
  public static void injectAuthRepository(LoginActivity instance, AuthRequests authRepository) {
    instance.mAuthenticationService = authRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.authentication.LoginActivity.mCacheManager")
  public static void injectCacheManager(LoginActivity instance, CacheManager cacheManager) {
    instance.mCacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.login.authentication.LoginActivity.mProgramsRepository")
  public static void injectProgramsRepository(LoginActivity instance,
      ProgramsRepository programsRepository) {
    instance.mProgramsRepository = programsRepository;
  }
}
