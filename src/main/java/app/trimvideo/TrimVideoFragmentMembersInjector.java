package app.trimvideo;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TrimVideoFragmentMembersInjector implements MembersInjector<TrimVideoFragment> {
  @InjectedFieldSignature("com.weldatra.advodroid.submitcontent.crop.TrimVideoFragment.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(TrimVideoFragment instance,
      ProgramStore programDataCacheManager) {
    instance.mProgramDataCacheManager=programDataCacheManager;
  }
}
