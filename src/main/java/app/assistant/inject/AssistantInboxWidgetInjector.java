/*
 * Injects the program store into an AssistantInboxWidget as a Dagger MembersInjector. It holds one
 * provider, resolves it on each injectMembers call and writes the result straight into the
 * widget's mProgramDataCacheManager field.
 */
package app.assistant.inject;

import com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import app.cache2.ProgramStore;

@DaggerGenerated
@QualifierMetadata
public final class AssistantInboxWidgetInjector implements MembersInjector<AssistantInboxWidget> {
  private final Provider<ProgramStore> programDataCacheManagerProvider;

  public AssistantInboxWidgetInjector(Provider<ProgramStore> programDataCacheManagerProvider) {
    this.programDataCacheManagerProvider = programDataCacheManagerProvider;
  }

  public static MembersInjector<AssistantInboxWidget> create(Provider<ProgramStore> programDataCacheManagerProvider) {
    return new AssistantInboxWidgetInjector(programDataCacheManagerProvider);
  }

  @Override
  public void injectMembers(AssistantInboxWidget instance) {
    // The store is taken from the provider at call time, so the widget keeps whatever the provider
    // returns at that moment.
    injectProgramStore(instance, programDataCacheManagerProvider.get());
  }


  @InjectedFieldSignature("com.weldatra.advodroid.assistantWidget.inbox.AssistantInboxWidget.mProgramDataCacheManager")
  public static void injectProgramStore(AssistantInboxWidget instance,
      ProgramStore programDataCacheManager) {
    // A null widget throws NullPointerException here, and the widget field must not be private.
    instance.mProgramDataCacheManager = programDataCacheManager;
  }
}
