/*
 * Sets the AdminService dependency on a DeviceMiriFen instance through the static
 * injectAdminService; injectMembers cannot be used, so this is the only usable entry.
 */
package app.norravio;

import api.requests.AdminService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeviceMiriFenManager_MembersInjector implements MembersInjector<DeviceMiriFen> {
  @Override
  public void injectMembers(DeviceMiriFen instance) {
    // Not supported by this injector; only the static method below is available.
    throw new AbstractMethodError();
  }

  @InjectedFieldSignature("com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenManager.mAdminService")
  public static void injectAdminService(DeviceMiriFen instance, AdminService adminService) {
    // Direct write without a null check, so mAdminService must be reachable from this package.
    instance.mAdminService = adminService;
  }
}
