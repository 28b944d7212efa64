package app.programs;

import app.cache2.ProgramStore;
import com.weldatra.advodroid.cache.CacheManager;
import jobqueue.ApiJobManagerHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramsFragmentInjector {
    @InjectedFieldSignature("app.programs.ProgramsFragment.apiJobManagerHandler")
    public static void injectApiJobManagerHandler(ProgramsFragment instance, ApiJobManagerHandler apiJobManagerHandler) {
        instance.apiJobManagerHandler = apiJobManagerHandler;
    }

    @InjectedFieldSignature("app.programs.ProgramsFragment.cacheManager")
    public static void injectCacheManager(ProgramsFragment instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.programs.ProgramsFragment.programStore")
    public static void injectProgramStore(ProgramsFragment instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }
}
