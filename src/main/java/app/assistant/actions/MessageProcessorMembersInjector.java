package app.assistant.actions;

import app.cache2.ProgramStore;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class MessageProcessorMembersInjector implements MembersInjector<MessageProcessor> {
  @InjectedFieldSignature("com.weldatra.advodroid.assistantredux.search.MessageProcessor.mProgramDataCacheManager")
  public static void injectMProgramDataCacheManager(MessageProcessor instance,
      ProgramStore mProgramDataCacheManager) {
    instance.mProgramDataCacheManager = mProgramDataCacheManager;
  }
}
