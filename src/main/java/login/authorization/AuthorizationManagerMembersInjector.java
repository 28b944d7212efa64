package login.authorization;

import api.requests.AdminService;
import api.requests.AuthRequests;
import api.requests.ProgramApi;
import app.di.login.ProgramRepositoryImpl;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthorizationManagerMembersInjector {
    @InjectedFieldSignature("login.authorization.AuthorizationManager.adminService")
    public static void injectAdminService(AuthorizationManager instance, AdminService adminService) {
        instance.adminService = adminService;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.authRequests")
    public static void injectAuthRequests(AuthorizationManager instance, AuthRequests authRequests) {
        instance.authRequests = authRequests;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.programApi")
    public static void injectProgramApi(AuthorizationManager instance, ProgramApi programApi) {
        instance.programApi = programApi;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.cacheManager")
    public static void injectCacheManager(AuthorizationManager instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.programRepositoryImpl")
    public static void injectProgramRepositoryImpl(AuthorizationManager instance,
            ProgramRepositoryImpl programRepositoryImpl) {
        instance.programRepositoryImpl = programRepositoryImpl;
    }
}
