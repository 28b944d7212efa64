package app.widget;

import assistant.AssistantRepository;
import drawables.DrawableFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AssistantWidgetUpdaterInjector {
    @InjectedFieldSignature("app.widget.AssistantWidgetUpdater.assistantRepository")
    public static void injectAssistantRepository(AssistantWidgetUpdater instance, AssistantRepository assistantRepository) {
        instance.assistantRepository = assistantRepository;
    }

    @InjectedFieldSignature("app.widget.AssistantWidgetUpdater.appConfig")
    public static void injectAppConfig(AssistantWidgetUpdater instance, DrawableFactory appConfig) {
        instance.appConfig = appConfig;
    }
}
