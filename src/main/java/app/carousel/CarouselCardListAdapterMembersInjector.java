/*
 * Dagger members injector that fills the mCacheManager field of a CarouselCardListAdapter.
 * injectMembers takes one value from the provider on each call and passes it to the static
 * injectMCacheManager. That method only assigns the field, so it can also be called directly with
 * any CacheManager.
 */
package app.carousel;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class CarouselCardListAdapterMembersInjector implements MembersInjector<CarouselCardListAdapter> {
    private final Provider<CacheManager> mCacheManagerProvider;

    public CarouselCardListAdapterMembersInjector(Provider<CacheManager> pCacheManagerProvider) {
        mCacheManagerProvider = pCacheManagerProvider;
    }

    @Override
    public void injectMembers(CarouselCardListAdapter instance) {
        injectMCacheManager(instance, mCacheManagerProvider.get());
    }

    @InjectedFieldSignature("com.weldatra.advodroid.carouselcards.CarouselCardListAdapter.mCacheManager")
    public static void injectMCacheManager(CarouselCardListAdapter instance, CacheManager pMCacheManager) {
        instance.mCacheManager = pMCacheManager;
    }
}
