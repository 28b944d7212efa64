package app.meldalix;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubmitContentActivityInjector implements MembersInjector<SubmitContentActivity> {
  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.SubmitContentActivity.mCacheManager")
  public static void injectMCacheManager(SubmitContentActivity instance,
      CacheManager mCacheManager) {
    instance.cacheManager = mCacheManager;
  }
}
