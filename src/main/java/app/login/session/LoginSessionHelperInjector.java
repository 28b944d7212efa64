package app.login.session;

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
public final class LoginSessionHelperInjector {
    @InjectedFieldSignature("app.login.session.LoginSessionHelper.adminService")
    public static void injectAdminService(LoginSessionHelper instance, AdminService adminService) {
        instance.adminService = adminService;
    }

    @InjectedFieldSignature("app.login.session.LoginSessionHelper.authRequests")
    public static void injectAuthRequests(LoginSessionHelper instance, AuthRequests authRequests) {
        instance.authRequests = authRequests;
    }

    @InjectedFieldSignature("app.login.session.LoginSessionHelper.programApi")
    public static void injectProgramApi(LoginSessionHelper instance, ProgramApi programApi) {
        instance.programApi = programApi;
    }

    @InjectedFieldSignature("app.login.session.LoginSessionHelper.cacheManager")
    public static void injectCacheManager(LoginSessionHelper instance, CacheManager cacheManager) {
        instance.cacheManager = cacheManager;
    }

    @InjectedFieldSignature("app.login.session.LoginSessionHelper.programRepositoryImpl")
    public static void injectProgramRepositoryImpl(LoginSessionHelper instance, ProgramRepositoryImpl programRepositoryImpl) {
        instance.programRepositoryImpl = programRepositoryImpl;
    }
}
