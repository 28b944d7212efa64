package app.programdialog;

import app.cache2.ProgramStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramInfoFragmentInjector {
    @InjectedFieldSignature("app.programdialog.ProgramInfoFragment.programStore")
    public static void injectProgramStore(ProgramInfoFragment instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }
}
