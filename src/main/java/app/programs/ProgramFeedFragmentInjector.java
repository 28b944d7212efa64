package app.programs;

import app.cache2.ProgramStore;
import assistant.AssistantRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramFeedFragmentInjector {
    @InjectedFieldSignature("app.programs.ProgramFeedFragment.programStore")
    public static void injectProgramStore(ProgramFeedFragment instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }

    @InjectedFieldSignature("app.programs.ProgramFeedFragment.assistantRepository")
    public static void injectAssistantRepository(ProgramFeedFragment instance, AssistantRepository assistantRepository) {
        instance.assistantRepository = assistantRepository;
    }
}
