/*
 * Assigns a feature-flag cache and a program store straight into two fields of a bottom navigation
 * manager, one static method per field, so a dependency graph can fill them once the object
 * exists. The two methods share no state and can run in either order.
 */
package di.bottomnav;

import com.weldatra.advodroid.bottomnav.BottomNavigationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.FeatureFlagCache;
import app.cache2.ProgramStore;

@QualifierMetadata
@DaggerGenerated
public final class BottomNavigationManagerMembersInjector {
  @InjectedFieldSignature("com.weldatra.advodroid.bottomnav.BottomNavigationManager.featureFlagCacheManager")
  public static void injectFeatureFlagCacheManager(BottomNavigationManager instance,
      FeatureFlagCache featureFlagCache) {
    instance.featureFlagCacheManager = featureFlagCache;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.bottomnav.BottomNavigationManager.programDataCacheManager")
  public static void injectProgramDataCacheManager(BottomNavigationManager instance,
      ProgramStore programStore) {
    instance.programDataCacheManager = programStore;
  }
}
