package app.assistant.inject;

import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.ProgramStore;

import assistant.AssistantRepository;

@DaggerGenerated
@QualifierMetadata
public final class AssistantInboxWidgetSmallInjector implements MembersInjector<AssistantInboxWidgetSmall> {
  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall.mAssistantRepository")
  public static void injectAssistantRepository(AssistantInboxWidgetSmall instance,
      AssistantRepository assistantRepository) {
    instance.mAssistantRepository = assistantRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(AssistantInboxWidgetSmall instance,
      ProgramStore programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
