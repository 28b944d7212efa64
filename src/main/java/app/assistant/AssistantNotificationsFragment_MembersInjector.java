/*
 * Writes the CacheManager dependency straight into AssistantNotificationsFragment's mCacheManager
 * field through a static helper, so callers must use injectCacheManager rather than injectMembers.
 */
package app.assistant;

import com.weldatra.advodroid.cache.CacheManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AssistantNotificationsFragment_MembersInjector implements MembersInjector<AssistantNotificationsFragment> {
  @Override
  public void injectMembers(AssistantNotificationsFragment instance) {
    // Not supported by this injector; only the static method below is available.
    throw new AbstractMethodError();
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantredisign.notifications.AssistantNotificationsFragment.mCacheManager")
  public static void injectCacheManager(AssistantNotificationsFragment instance,
      CacheManager cacheManager) {
    // Plain assignment with no null check, so the fragment holds exactly the instance passed in;
    // the field must be visible from this package for this write to compile.
    instance.mCacheManager = cacheManager;
  }
}
