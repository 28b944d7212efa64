package app.programinfo;

import api.requests.AdminService;
import app.cache2.ProgramStore;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ProgramInfoLoaderInjector {
    @InjectedFieldSignature("app.programinfo.ProgramInfoLoader.adminService")
    public static void injectAdminService(ProgramInfoLoader instance, AdminService adminService) {
        instance.adminService = adminService;
    }

    @InjectedFieldSignature("app.programinfo.ProgramInfoLoader.programStore")
    public static void injectProgramStore(ProgramInfoLoader instance, ProgramStore programStore) {
        instance.programStore = programStore;
    }
}
