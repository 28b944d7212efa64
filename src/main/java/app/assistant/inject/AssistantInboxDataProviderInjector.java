package app.assistant.inject;

import drawables.DrawableFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import assistant.AssistantRepository;

@DaggerGenerated
@QualifierMetadata
public final class AssistantInboxDataProviderInjector implements MembersInjector<AssistantInboxDataProvider> {
  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider.drawableFactory")
  public static void injectDrawableFactory(AssistantInboxDataProvider instance,
      DrawableFactory drawableFactory) {
    instance.drawableFactory = drawableFactory;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider.mAssistantRepository")
  public static void injectAssistantRepository(AssistantInboxDataProvider instance,
      AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
