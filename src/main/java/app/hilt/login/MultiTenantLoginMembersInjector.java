/*
 * Fills the login activity's two service fields from providers. injectMembers asks each provider
 * for an instance when it runs and passes it to a static helper that assigns the field directly.
 */
package app.hilt.login;

import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;

import api.requests.AdminService;
import api.requests.AuthRequests;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MultiTenantLoginMembersInjector implements MembersInjector<MultiTenantLoginActivity> {
    /**
     * Held as providers, not instances, so nothing is obtained until injectMembers runs.
     */
    private final Provider<AdminService> mAdminService;
    private final Provider<AuthRequests> mAuthenticationService;

    public MultiTenantLoginMembersInjector(Provider<AdminService> mAdminService,
                                           Provider<AuthRequests> mAuthenticationService) {
        this.mAdminService = mAdminService;
        this.mAuthenticationService = mAuthenticationService;
    }

    @Override
    public void injectMembers(MultiTenantLoginActivity instance) {
        // The admin service is assigned first; if a provider's get() throws, the authentication
        // field stays unassigned.
        injectAdminService(instance, mAdminService.get());
        injectAuthenticationService(instance, mAuthenticationService.get());
    }

    @InjectedFieldSignature("com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity.mAdminService")
    public static void injectAdminService(MultiTenantLoginActivity instance, AdminService adminService) {
        // Direct assignment, so the target field must be accessible from this package; the static
        // form also lets a value be set without any provider.
        instance.dataRepository = adminService;
    }

    @InjectedFieldSignature("com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity.mAuthenticationService")
    public static void injectAuthenticationService(MultiTenantLoginActivity instance,
                                                   AuthRequests authenticationService) {
        instance.flowRepository = authenticationService;
    }
}
