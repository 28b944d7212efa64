/*
 * Queued background job that signs a program out through the admin service and records analytics
 * on success or failure. The constructor stores the program to log out. onRun injects its services
 * first; when needsRefresh is set, it then makes the first logged-in program current and joins the
 * remaining ids into a comma list that is sent with the request. Success is reported to
 * logSignOutSuccess and errors to an inline ApiErrorHandler.
 */
package logout;

import com.weldatra.advodroid.WeldaTraApplication;

import java.util.List;

import javax.inject.Inject;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.AdminService;
import app.analytics.ContentAnalytics;
import app.cache2.ProgramStore;
import app.core.SessionStore;
import app.prefs.AppState;
import jobqueue.BaseJob;
import jobqueue.JobGroup;
import com.birbit.android.jobqueue.Params;

public class LogoutJob extends BaseJob {

    public String programName;
    public String programId;
    /**
     * When true, onRun replaces the constructor's program with the first logged-in program.
     */
    public boolean needsRefresh = false;
    /**
     * Transient, so it is left out when the persisted job is serialized; onRun injects it again
     * before use.
     */
    @Inject
    public transient AdminService mAdminService;
    @Inject
    public ProgramStore mProgramDataCacheManager;
    /**
     * Comma-joined ids sent with the logout request; it stays null unless needsRefresh is set.
     */
    public String programIds;


    public LogoutJob(String programId, String programName) {
        super(createJobParams());
        this.programId = programId;
        this.programName = programName;

    }

    public LogoutJob(String programId, String programName, boolean needsRefresh) {
        super(createJobParams());
        this.needsRefresh = needsRefresh;
        this.programId = programId;
        this.programName = programName;

    }

    /**
     * The job waits for a network and is persisted so it survives restarts. Every logout job
     * shares one group, so the queue runs them one at a time.
     */
    private static Params createJobParams() {
        return new Params(JobGroup.DEFAULT)
                .requireNetwork()
                .persist()
                .groupBy("admin_logout_action");
    }


    @Override
    public void onRun() {
        WeldaTraApplication.getAppEntryPoint().inject(this);
        if (needsRefresh) {
            // The first logged-in program becomes the current one, the rest are logged out together
            List<String> loginProgramIds = mProgramDataCacheManager.getLoggedInProgramIds();
            AppState.setProgramId(loginProgramIds.get(0));
            this.programId = SessionStore.getProgramId();
            this.programName = SessionStore.getProgramName();
            // Example: ids [a, b, c] make a current, and once it is removed programIds becomes
            // "b,c". An empty list makes get(0) throw.
            loginProgramIds.remove(0);
            programIds = org.apache.commons.lang3.StringUtils.join(loginProgramIds, ",");
        }
        timber.log.Timber.e("Performing logout from program %s", programName);
        mAdminService.logoutSession(getApplicationContext().getPackageName(), programName, programId, programIds, s -> logSignOutSuccess(s), new ApiErrorHandler() {
            @Override
            public void handleApiError(ApiErrorResponse errorResponse) {
                super.handleApiError(errorResponse);
                ContentAnalytics.trackErrorEvent("ADV:Settings:SignOut:error", "organization_menu", errorResponse);
            }

            @Override
            public void onNoConnection(ApiErrorResponse errorResponse) {
                // Unlike handleApiError, this path skips the superclass handling and only logs the
                // status code with a no-network label.
                ContentAnalytics.trackEventWithError("ADV:Settings:SignOut:error", "organization_menu", String.valueOf(errorResponse.statusCode), "No Network Error");
            }
        });

    }

    public static void logSignOutSuccess(String programId) {
        ContentAnalytics.trackOrganizationMenu("ADV:Settings:SignOut:success");
        ContentAnalytics.trackOrganizationMenu("ADV:Menu:SignOut:success");
    }


}
