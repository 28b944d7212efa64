package app.programs;

import api.requests.AdminService;
import app.cache2.ProgramStore;
import app.feature.EventThrottle;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramSwitcherInjector {
    @InjectedFieldSignature("app.programs.ProgramSwitcher.adminService")
    public static void injectAdminService(ProgramSwitcher instance, AdminService adminService) {
        instance.adminService = adminService;
    }

    @InjectedFieldSignature("app.programs.ProgramSwitcher.eventThrottle")
    public static void injectEventThrottle(ProgramSwitcher instance, EventThrottle eventThrottle) {
        instance.eventThrottle = eventThrottle;
    }

    @InjectedFieldSignature("app.programs.ProgramSwitcher.programStore")
    public static void injectProgramStore(ProgramSwitcher instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }
}
