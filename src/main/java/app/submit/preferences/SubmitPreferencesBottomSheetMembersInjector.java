package app.submit.preferences;

import app.cache2.ProgramStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SubmitPreferencesBottomSheetMembersInjector {
    @InjectedFieldSignature("app.submit.preferences.SubmitPreferencesBottomSheet.programDataCacheManager")
    public static void injectProgramDataCacheManager(SubmitPreferencesBottomSheet instance, ProgramStore programDataCacheManager) {
        instance.programDataCacheManager = programDataCacheManager;
    }
}
