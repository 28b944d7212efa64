package app.helpers;

import api.ServiceUrlProvider;
import api.requests.AdminService;
import app.di.login.ProgramsRepository;
import app.feed.data.FeedRepository;
import assistant.AssistantRepository;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.util.helpers.ProgramDataHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramDataHelperMembersInjector {
    @InjectedFieldSignature("com.weldatra.advodroid.util.helpers.ProgramDataHelper.dataStore")
    public static void injectAdminService(ProgramDataHelper instance, AdminService dataStore) {
        instance.dataStore = dataStore;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.util.helpers.ProgramDataHelper.mCacheManager")
    public static void injectCacheManager(ProgramDataHelper instance, CacheManager mCacheManager) {
        instance.mCacheManager = mCacheManager;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.util.helpers.ProgramDataHelper.mAssistantRepository")
    public static void injectAssistantRepository(ProgramDataHelper instance, AssistantRepository mAssistantRepository) {
        instance.mAssistantRepository = mAssistantRepository;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.util.helpers.ProgramDataHelper.mProgramsRepository")
    public static void injectProgramsRepository(ProgramDataHelper instance, ProgramsRepository mProgramsRepository) {
        instance.mProgramsRepository = mProgramsRepository;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.util.helpers.ProgramDataHelper.mProfileRepository")
    public static void injectFeedDataRepository(ProgramDataHelper instance, FeedRepository mProfileRepository) {
        instance.mProfileRepository = mProfileRepository;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.util.helpers.ProgramDataHelper.mServiceInfoManager")
    public static void injectApiClientFactory(ProgramDataHelper instance, ServiceUrlProvider mServiceInfoManager) {
        instance.mServiceInfoManager = mServiceInfoManager;
    }
}
