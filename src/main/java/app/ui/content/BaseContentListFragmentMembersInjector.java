/*
 * Dagger members injector that fills the cacheManager field of a BaseContentListFragment. Callers
 * get one through create or the constructor; each injectMembers call takes one instance from the
 * provider and passes it to the static setter.
 */
package app.ui.content;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseContentListFragmentMembersInjector implements MembersInjector<BaseContentListFragment> {

  private final Provider<CacheManager> cacheManagerProvider;

  public BaseContentListFragmentMembersInjector(Provider<CacheManager> cacheManagerProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
  }

  /**
   * Factory method so generated component code can build the injector without knowing its concrete
   * class.
   */
  public static MembersInjector<BaseContentListFragment> create(Provider<CacheManager> cacheManagerProvider) {
    return new BaseContentListFragmentMembersInjector(cacheManagerProvider);
  }

  @Override
  public void injectMembers(BaseContentListFragment instance) {
    // One provider lookup per call, so repeated injection may receive a new instance, depending on
    // the binding's scope.
    injectCacheManager(instance, cacheManagerProvider.get());
  }

  @InjectedFieldSignature("com.weldatra.advodroid.ui.base.BaseContentListFragment.mCacheManager")
  public static void injectCacheManager(BaseContentListFragment instance, CacheManager cacheManager) {
    // Direct field assignment; the field must stay non-private and visible from this package.
    instance.cacheManager = cacheManager;
  }
}
