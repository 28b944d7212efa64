package app.profile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.ServiceUrlProvider;
import api.requests.ProgramApi;
import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class ConfirmIdentityActivity_MembersInjector implements MembersInjector<ConfirmIdentityActivity> {
  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.ConfirmIdentityActivity.apiJobManagerHandler")
  public static void injectApiJobManagerHandler(ConfirmIdentityActivity instance,
      ApiJobManagerHandler apiJobManagerHandler) {
    instance.apiJobManagerHandler = apiJobManagerHandler;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.ConfirmIdentityActivity.cacheManager")
  public static void injectCacheManager(ConfirmIdentityActivity instance, CacheManager cacheManager) {
    instance.cacheManager = cacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.ConfirmIdentityActivity.serviceInfoManager")
  public static void injectServiceInfoManager(ConfirmIdentityActivity instance,
      ServiceUrlProvider serviceInfoManager) {
    instance.serviceInfoManager = serviceInfoManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.userprofile.ConfirmIdentityActivity.userActionService")
  public static void injectUserActionService(ConfirmIdentityActivity instance,
      ProgramApi userActionService) {
    instance.userActionService = userActionService;
  }
}
