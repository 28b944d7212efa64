/*
 * Dagger members injector for LoginBootStrapActivity; its static injectAdminService assigns the
 * supplied AdminService into the activity's mAdminService field.
 */
package app.login.inject;

import com.weldatra.advodroid.login.LoginBootStrapActivity;

import api.requests.AdminService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AdminServiceInjector implements MembersInjector<LoginBootStrapActivity> {
    @Override
    public void injectMembers(LoginBootStrapActivity instance) {
        // Field injection goes through injectAdminService.
    }

    /**
     * The signature string names the target field, and the method writes it directly, so that
     * field must stay visible to this package.
     */
    @InjectedFieldSignature("com.weldatra.advodroid.login.LoginBootStrapActivity.mAdminService")
    public static void injectAdminService(
            LoginBootStrapActivity instance, AdminService adminService) {
        instance.mAdminService = adminService;
    }
}
