/*
 * Fills three fields of a program-switch event handler: the admin service, the cache manager and
 * the programs repository. Each has its own static method that stores the passed reference
 * directly. The methods share no state and may run in any order. Each annotation string names an
 * m-prefixed member, while the assignment goes to the field without the prefix.
 */
package di.events;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import api.requests.AdminService;
import app.di.login.ProgramsRepository;

@DaggerGenerated
@QualifierMetadata
public final class SwitchProgramEventHandlerMembersInjector {
  @InjectedFieldSignature("com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler.mAdminService")
  public static void injectMAdminService(SwitchProgramEventHandler instance,
      AdminService mAdminService) {
    instance.adminService = mAdminService;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler.mCacheManager")
  public static void injectMCacheManager(SwitchProgramEventHandler instance,
      CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.events.handlers.SwitchProgramEventHandler.mProgramsRepository")
  public static void injectMProgramsRepository(SwitchProgramEventHandler instance,
      ProgramsRepository mProgramsRepository) {
    instance.programsRepository = mProgramsRepository;
  }
}
