/*
 * Injects an admin service, an event throttle and a program store into a settings fragment.
 * injectMembers fetches each from its provider and assigns it through a static helper for that
 * field.
 */
package app.settings;

import api.requests.AdminService;

import app.cache2.ProgramStore;

import app.feature.EventThrottle;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata({})
public final class SCPreferencesFragmentMembersInjector
        implements MembersInjector<SettingsFragment> {

    @Override
    public void injectMembers(SettingsFragment instance) {

        // get() is called on every injection, so two fragments share an instance only if the
        // provider returns the same one.
        injectAdminService(instance, mAdminService.get());
        injectEventQueue(instance, mEventQueue.get());
        injectProgramDataCacheManager(
                instance, mProgramDataCacheManager.get());
    }

    // Final and assigned only in the constructor, so they are never reassigned after construction.
    private final Provider<AdminService> mAdminService;
    private final Provider<EventThrottle> mEventQueue;
    private final Provider<ProgramStore> mProgramDataCacheManager;

    public SCPreferencesFragmentMembersInjector(
            Provider<AdminService> mAdminService,
            Provider<EventThrottle> mEventQueue,
            Provider<ProgramStore> mProgramDataCacheManager) {
        this.mAdminService = mAdminService;
        this.mEventQueue = mEventQueue;
        this.mProgramDataCacheManager = mProgramDataCacheManager;
    }

    @InjectedFieldSignature(
            "com.weldatra.advodroid.preferences.SCPreferencesFragment.mAdminService")
    public static void injectAdminService(
            SettingsFragment instance,
            AdminService mAdminService) {
        // Writes straight to the fragment's field with no null check, so a null from the provider
        // is stored as is.
        instance.mAdminService = mAdminService;
    }

    @InjectedFieldSignature(
            "com.weldatra.advodroid.preferences.SCPreferencesFragment.mEventQueue")
    public static void injectEventQueue(SettingsFragment instance, EventThrottle mEventQueue) {
        instance.mEventQueue = mEventQueue;
    }

    @InjectedFieldSignature(
            "com.weldatra.advodroid.preferences.SCPreferencesFragment.mProgramDataCacheManager")
    public static void injectProgramDataCacheManager(
            SettingsFragment instance,
            ProgramStore mProgramDataCacheManager) {
        // Last of the three assignments; it runs only if the two earlier get() calls returned
        // without throwing.
        instance.mProgramDataCacheManager = mProgramDataCacheManager;
    }
}
