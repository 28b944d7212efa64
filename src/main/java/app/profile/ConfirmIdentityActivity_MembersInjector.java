/*
 * Copies four dependencies from their providers into the public fields of ConfirmIdentityActivity.
 * The providers are fixed at construction, and injectMembers pulls one value from each on every
 * call, handing it to a static per-field setter. Those setters can also be called on their own to
 * set a single field, which is useful when the activity is built without the full graph.
 */
package app.profile;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.userprofile.ConfirmIdentityActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import api.ServiceUrlProvider;
import api.requests.ProgramApi;
import jobqueue.ApiJobManagerHandler;

@DaggerGenerated
@QualifierMetadata
public final class ConfirmIdentityActivity_MembersInjector implements MembersInjector<ConfirmIdentityActivity> {
  /**
   * One provider per injected field; each get() happens at injection time, not at construction, so
   * a provider's scope decides whether activities share an instance.
   */
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider;

  private final Provider<ProgramApi> userActionServiceProvider;

  private final Provider<ServiceUrlProvider> serviceInfoManagerProvider;

  public ConfirmIdentityActivity_MembersInjector(Provider<CacheManager> cacheManagerProvider,
      Provider<ApiJobManagerHandler> apiJobManagerHandlerProvider,
      Provider<ProgramApi> userActionServiceProvider,
      Provider<ServiceUrlProvider> serviceInfoManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.apiJobManagerHandlerProvider = apiJobManagerHandlerProvider;
    this.userActionServiceProvider = userActionServiceProvider;
    this.serviceInfoManagerProvider = serviceInfoManagerProvider;
  }

  @Override
  public void injectMembers(ConfirmIdentityActivity instance) {
    // Order only matters if a provider's get() has side effects; each call writes exactly one
    // field and reads none of the others.
    injectCacheManager(instance, cacheManagerProvider.get());
    injectApiJobManagerHandler(instance, apiJobManagerHandlerProvider.get());
    injectUserActionService(instance, userActionServiceProvider.get());
    injectServiceInfoManager(instance, serviceInfoManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, which must match the public field
   * name on the activity for the assignment below to compile.
   */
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
