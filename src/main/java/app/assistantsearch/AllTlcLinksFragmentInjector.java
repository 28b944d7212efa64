package app.assistantsearch;

import assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AllTlcLinksFragmentInjector {
    @InjectedFieldSignature("app.assistantsearch.AllTlcLinksFragment.assistantRepository")
    public static void injectAssistantRepository(AllTlcLinksFragment instance, AssistantRepository assistantRepository) {
        instance.assistantRepository = assistantRepository;
    }
}
