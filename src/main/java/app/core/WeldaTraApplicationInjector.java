package app.core;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.dataprovider.ApplicationDataBase;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.ProfileManager;

import api.ServiceUrlProvider;

import app.di.login.ProgramsRepository;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

@DaggerGenerated
@QualifierMetadata
public final class WeldaTraApplicationInjector implements MembersInjector<WeldaTraApplication> {
    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.globalCompositeDisposable")
    public static void injectGlobalCompositeDisposable(WeldaTraApplication instance, CompositeDisposable globalCompositeDisposable) {
        instance.globalCompositeDisposable = globalCompositeDisposable;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.mAppDb")
    public static void injectAppDb(WeldaTraApplication instance, ApplicationDataBase mAppDb) {
        instance.mAppDb = mAppDb;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.mCachemanager")
    public static void injectCacheManager(WeldaTraApplication instance, CacheManager mCachemanager) {
        instance.mCachemanager = mCachemanager;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.mProfileDataCacheManager")
    public static void injectProfileDataCacheManager(WeldaTraApplication instance,
            ProfileManager mProfileDataCacheManager) {
        instance.mProfileDataCacheManager = mProfileDataCacheManager;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.mProgramsRepository")
    public static void injectProgramsRepository(WeldaTraApplication instance,
            ProgramsRepository mProgramsRepository) {
        instance.mProgramsRepository = mProgramsRepository;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.WeldaTraApplication.serviceInfoManager")
    public static void injectServiceInfoManager(WeldaTraApplication instance,
            ServiceUrlProvider serviceInfoManager) {
        instance.serviceInfoManager = serviceInfoManager;
    }
}
