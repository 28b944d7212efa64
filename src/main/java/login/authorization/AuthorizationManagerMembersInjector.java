package login.authorization;

import api.requests.AdminService;
import api.requests.AuthRequests;
import app.di.login.ProgramsRepository;
import com.weldatra.advodroid.cache.CacheManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AuthorizationManagerMembersInjector {
    @InjectedFieldSignature("login.authorization.AuthorizationManager.mCache")
    public static void injectMCache(AuthorizationManager instance, CacheManager mCache) {
        instance.mCache = mCache;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.authenticationService")
    public static void injectAuthenticationService(AuthorizationManager instance, AuthRequests authenticationService) {
        instance.authenticationService = authenticationService;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.adminService")
    public static void injectAdminService(AuthorizationManager instance, AdminService adminService) {
        instance.adminService = adminService;
    }

    @InjectedFieldSignature("login.authorization.AuthorizationManager.programsDataRepository")
    public static void injectProgramsDataRepository(AuthorizationManager instance,
            ProgramsRepository programsDataRepository) {
        instance.programsDataRepository = programsDataRepository;
    }
}
