package app.assistant.inject;

import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import app.cache2.ProgramStore;

@DaggerGenerated
@QualifierMetadata
public final class AssistantInboxWidgetInjector implements MembersInjector<AssistantInboxWidget> {
  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget.mProgramDataCacheManager")
  public static void injectProgramDataCacheManager(AssistantInboxWidget instance,
      ProgramStore programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
