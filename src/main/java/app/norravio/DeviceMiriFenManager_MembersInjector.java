package app.norravio;

import api.requests.AdminService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DeviceMiriFenManager_MembersInjector implements MembersInjector<DeviceMiriFenManager> {
  @Override
  public void injectMembers(DeviceMiriFenManager instance) {
    // Not supported by this injector; only the static method below is available.
    throw new AbstractMethodError();
  }

  @InjectedFieldSignature("com.weldatra.advodroid.devicesessionguardmanager.DeviceMiriFenManager.mAdminService")
  public static void injectAdminService(DeviceMiriFenManager instance, AdminService adminService) {
    instance.adminService = adminService;
  }
}
