/*
 * Supplies an AssistantInboxDataProvider with its drawable factory and assistant repository after
 * the object already exists, as a Dagger MembersInjector. The constructor only keeps the two
 * providers. injectMembers resolves both providers when it is called and hands each value to a
 * static setter. Those setters can also be called on their own to place values straight into the
 * instance's fields.
 */
package app.assistant.inject;

import drawables.DrawableFactory;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import assistant.AssistantRepository;

@DaggerGenerated
@QualifierMetadata
public final class AssistantInboxDataProviderInjector implements MembersInjector<AssistantInboxDataProvider> {
  /**
   * Kept unresolved so that each injection asks the provider again; whether that gives the same
   * object each time depends on how the binding is scoped.
   */
  private final Provider<DrawableFactory> drawableFactoryProvider;
  private final Provider<AssistantRepository> assistantRepositoryProvider;

  public AssistantInboxDataProviderInjector(Provider<DrawableFactory> drawableFactoryProvider, Provider<AssistantRepository> assistantRepositoryProvider) {
    this.drawableFactoryProvider = drawableFactoryProvider;
    this.assistantRepositoryProvider = assistantRepositoryProvider;
  }

  public static MembersInjector<AssistantInboxDataProvider> create(Provider<DrawableFactory> drawableFactoryProvider, Provider<AssistantRepository> assistantRepositoryProvider) {
    return new AssistantInboxDataProviderInjector(drawableFactoryProvider, assistantRepositoryProvider);
  }

  @Override
  public void injectMembers(AssistantInboxDataProvider instance) {
    injectDrawableFactory(instance, drawableFactoryProvider.get());
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
  }


  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider.drawableFactory")
  public static void injectDrawableFactory(AssistantInboxDataProvider instance,
      DrawableFactory drawableFactory) {
    // Direct field write, so the target field must not be private.
    instance.drawableFactory = drawableFactory;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxDataProvider.mAssistantRepository")
  public static void injectAssistantRepository(AssistantInboxDataProvider instance,
      AssistantRepository assistantRepository) {
    instance.assistantRepository = assistantRepository;
  }
}
