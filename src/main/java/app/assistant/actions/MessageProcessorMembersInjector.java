/*
 * Fills the mProgramDataCacheManager field of a MessageProcessor with a ProgramStore.
 * injectMembers asks the provider for one ProgramStore per call and passes it to the static
 * injectMProgramDataCacheManager, which assigns the field directly; the static method can be used
 * alone with any instance and value.
 */
package app.assistant.actions;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MessageProcessorMembersInjector implements MembersInjector<MessageProcessor> {
  private final Provider<ProgramStore> mProgramDataCacheManagerProvider;

  public MessageProcessorMembersInjector(Provider<ProgramStore> mProgramDataCacheManagerProvider) {
    this.mProgramDataCacheManagerProvider = mProgramDataCacheManagerProvider;
  }

  public static MembersInjector<MessageProcessor> create(Provider<ProgramStore> mProgramDataCacheManagerProvider) {
    return new MessageProcessorMembersInjector(mProgramDataCacheManagerProvider);
  }

  @Override
  public void injectMembers(MessageProcessor instance) {
    // get() runs on every injection, so sharing one ProgramStore across processors depends on the
    // provider's scope.
    injectMProgramDataCacheManager(instance, mProgramDataCacheManagerProvider.get());
  }


  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.search.MessageProcessor.mProgramDataCacheManager")
  public static void injectMProgramDataCacheManager(MessageProcessor instance,
      ProgramStore mProgramDataCacheManager) {
    // Direct field write: the field must be visible from this package, and null is stored
    // unchanged.
    instance.mProgramDataCacheManager = mProgramDataCacheManager;
  }
}
