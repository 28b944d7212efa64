/*
 * Fills the two injected fields of an AssistantInboxWidgetSmall, the assistant repository and the
 * program store, as a Dagger MembersInjector. Both providers are kept unresolved until
 * injectMembers runs. injectMembers then passes each value to its own static setter, and either
 * setter can be used alone to place a value directly.
 */
package app.assistant.inject;

import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

import assistant.AssistantRepository;

@DaggerGenerated
@QualifierMetadata
public final class AssistantInboxWidgetSmallInjector implements MembersInjector<AssistantInboxWidgetSmall> {
  private final Provider<AssistantRepository> assistantRepositoryProvider;
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public AssistantInboxWidgetSmallInjector(Provider<AssistantRepository> assistantRepositoryProvider, Provider<ProgramStore> programDataCacheManagerProvider) {
    this.assistantRepositoryProvider = assistantRepositoryProvider;
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  public static MembersInjector<AssistantInboxWidgetSmall> create(Provider<AssistantRepository> assistantRepositoryProvider, Provider<ProgramStore> programDataCacheManagerProvider) {
    return new AssistantInboxWidgetSmallInjector(assistantRepositoryProvider, programDataCacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantInboxWidgetSmall instance) {
    // The repository is set before the store. If the first provider throws, the store is never
    // assigned and the widget is left half filled.
    injectAssistantRepository(instance, assistantRepositoryProvider.get());
    injectProgramStore(instance, programDataCacheManagerProvider.get());
  }


  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall.mAssistantRepository")
  public static void injectAssistantRepository(AssistantInboxWidgetSmall instance,
      AssistantRepository assistantRepository) {
    // Assigns to the widget's field directly, which needs that field to be non-private. Any value
    // already there is overwritten.
    instance.mAssistantRepository = assistantRepository;
  }

  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidgetSmall.mProgramDataCacheManager")
  public static void injectProgramStore(AssistantInboxWidgetSmall instance,
      ProgramStore programDataCacheManager) {
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
