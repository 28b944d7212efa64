/*
 * Common base for screens that need a session. onCreate calls SessionHelper.redirectAfterLogin
 * when no session token exists, inflates the subclass layout, and sets up a toolbar with the
 * subclass title and subtitle. It also registers a local broadcast receiver that redirects again
 * when an unauthorized-API-request broadcast carries the unauthorized message. onResume identifies
 * the member to Segment using session and cached program data. onDestroy unregisters the receiver
 * and disposes Rx subscriptions. mAdminService and mCacheManager are filled by the Hilt base's
 * injection, which runs before the body of onCreate.
 */
package app.injection;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.segment.analytics.Analytics;
import com.segment.analytics.Traits;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import javax.inject.Inject;

import api.requests.AdminService;

import app.core.SessionStore;

import app.feature.NetworkUtils;

import app.feature.SessionHelper;

import logging.Logger;

import model.ProfileRecord;

import text.StringChecks;

import submission.ToastUtils;

/**
 * Superclass for activities containing common methods. Uses Hilt for dependency injection of
 * services.
 */
@AndroidEntryPoint
public abstract class SuperActivity extends SuperActivityHiltBase {

    /**
     * Created in onCreate and cleared in onDestroy. The null check in onDestroy lets teardown run
     * even if onCreate never reached the assignment.
     */
    public BroadcastReceiver unauthorizedReceiver;
    public Toolbar toolbar;

    @Inject
    public AdminService mAdminService;
    @Inject
    public CacheManager mCacheManager;

    /**
     * Subclasses add their Rx subscriptions here, and all of them are disposed together in
     * onDestroy. Once disposed, a CompositeDisposable immediately disposes anything added to it
     * later.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ensureSession does not stop onCreate. The layout, toolbar and receiver are still set up
        // after a redirect has been started.
        ensureSession();
        // a layout id of 1100 skips setting a content view here
        if (getLayoutResId() != 1100) {
            try {
                setContentView(getLayoutResId());
            } catch (Exception e) {
                // Any failure while inflating shows the login error toast and finishes the
                // activity. Execution continues, so the toolbar lookup and receiver registration
                // below still run.
                e.printStackTrace();
                ToastUtils.showToast(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
                finish();
            }
        }

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);
            String title = getTitleText();
            String subTitle = getSubtitleText();
            // An empty or null title or subtitle leaves the action bar's current text as it is.
            if (!StringChecks.isEmpty(title)) getSupportActionBar().setTitle(title);
            if (!StringChecks.isEmpty(subTitle)) getSupportActionBar().setSubtitle(subTitle);
        }

        unauthorizedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String messageFromIntent = intent.getStringExtra("message");
                String messageUnauthorized = context.getResources().getString(R.string.member_unauthorized);
                // Only an exact match with the member_unauthorized string triggers the redirect.
                // Other messages sent with the same action are ignored.
                if (messageFromIntent.equals(messageUnauthorized)) {
                    SessionHelper.redirectAfterLogin(SuperActivity.this);
                }
            }
        };

        // The receiver only hears local broadcasts within this app. Senders must use the action
        // string from the action_unauthorized_api_request resource.
        LocalBroadcastManager.getInstance(this).registerReceiver(unauthorizedReceiver,
                new IntentFilter(getString(R.string.action_unauthorized_api_request)));
        NetworkUtils.refreshNetworkStatus(this);
    }

    public final String getBrandId() {
        // Reads from the injected CacheManager, so it can only be used after injection has run.
        return mCacheManager.getProgramDataCacheManager().getBrandIdString();
    }

    public final String getProgramMembershipId() {
        return SessionStore.membershipId();
    }

    public String getProgramId() {
        return SessionStore.currentProgramId();
    }

    public String getProgramTitle() {
        return mCacheManager.getProgramDataCacheManager().getProgramName();
    }

    /**
     * Returns null by default, which onCreate treats as no subtitle. Subclasses override this to
     * show one.
     */
    public String getSubtitleText() {
        return null;
    }

    public String getBrandName() {
        return mCacheManager.getProgramDataCacheManager().getBrandName();
    }

    /**
     * Supplies the toolbar title. Returning null or an empty string leaves the title unchanged.
     */
    public abstract String getTitleText();

    /**
     * Read twice in onCreate, once for the check and once for inflation, so it should return the
     * same id both times.
     */
    public abstract int getLayoutResId();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unauthorizedReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedReceiver);
            unauthorizedReceiver = null;
        }
        disposables.dispose();
    }


    /**
     * Identifies the member on Segment if the user is logged in.
     */
    @Override
    public void onResume() {
        super.onResume();

        String programMembershipId = getProgramMembershipId();
        ProfileRecord advocate = mCacheManager.getUserData();

        // Identification only happens when there is both a membership id and a cached profile.
        // Otherwise no identify call is made.
        if (StringChecks.isNotEmpty(programMembershipId) && advocate != null) {
            // Identify unique user to track their app activity
            try {
                Analytics.with(this).identify(programMembershipId,
                        new Traits()
                                .putValue("advocate_id", advocate.getId())
                                .putValue("brand_id", getBrandId())
                                .putValue("brand_name", getBrandName())
                                .putValue("program_id", getProgramId())
                                .putValue("program_membership_id", programMembershipId)
                                .putValue("program_title", getProgramTitle()),
                        null
                );
            } catch (IllegalArgumentException ae) {
                // Only an IllegalArgumentException from identify is caught. It is logged and
                // onResume finishes normally.
                Logger.log("Analytics identify error: " + ae.getMessage());
            }
        }
    }

    public String getSessionToken() {
        return SessionStore.getSessionId();
    }

    /**
     * Only a null token triggers the redirect. The check does not return early or stop the caller.
     */
    public final void ensureSession() {
        if (getSessionToken() == null) {
            SessionHelper.redirectAfterLogin(this);
        }
    }
}
