package app.settings;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "cast",
    "RedundantCast"
})
public final class SettingsFragmentInjector implements MembersInjector<SettingsFragment> {
  private final Provider<ProgramStore> programStoreProvider;

  public SettingsFragmentInjector(Provider<ProgramStore> programStoreProvider) {
    this.programStoreProvider = programStoreProvider;
  }

  public static MembersInjector<SettingsFragment> create(Provider<ProgramStore> programStoreProvider) {
    return new SettingsFragmentInjector(programStoreProvider);
  }

  @Override
  public void injectMembers(SettingsFragment instance) {
    injectProgramStore(instance, programStoreProvider.get());
  }

  @InjectedFieldSignature("app.settings.SettingsFragment.mProgramDataCacheManager")
  public static void injectProgramStore(SettingsFragment instance, ProgramStore programStore) {
    instance.mProgramDataCacheManager = programStore;
  }
}
