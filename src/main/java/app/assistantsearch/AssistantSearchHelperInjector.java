package app.assistantsearch;

import app.cache2.ProgramStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AssistantSearchHelperInjector {
    @InjectedFieldSignature("app.assistantsearch.AssistantSearchHelper.programStore")
    public static void injectProgramStore(AssistantSearchHelper instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }
}
