package app.userprofile.fragments;

import app.userprofile.EditUserProfileFragment;
import com.weldatra.advodroid.cache.CacheManager;
import errors.ErrorHandler;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditUserProfileFragmentInjector {
    @InjectedFieldSignature("app.userprofile.EditUserProfileFragment.mCacheManager")
    public static void injectCacheManager(EditUserProfileFragment instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    @InjectedFieldSignature("app.userprofile.EditUserProfileFragment.mApiJobManagerHandler")
    public static void injectApiJobManagerHandler(EditUserProfileFragment instance, ApiJobManagerHandler mApiJobManagerHandler) {
        instance.mApiJobManagerHandler = mApiJobManagerHandler;
    }

    @InjectedFieldSignature("app.userprofile.EditUserProfileFragment.errorHandler")
    public static void injectErrorHandler(EditUserProfileFragment instance, ErrorHandler errorHandler) {
        instance.errorHandler = errorHandler;
    }
}
