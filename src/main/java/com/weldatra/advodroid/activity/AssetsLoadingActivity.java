/*
 * Resolves which program to open from the launching intent, loads it from the admin service if
 * only a link, id or domain was given, saves it, refreshes its login wallpapers and theme colours,
 * then routes onward. Control runs onCreate, then one of the loadProgramBy methods, then
 * onProgramResponse, startAssetPrefetch, startAssetLoadChain, loadWallpapersAndTheme and finally
 * navigateNext, which always finishes the activity. The fields program, linkUri, switchProgram and
 * deepLinkFlag are set early and read by the later steps, so program must be non-null before any
 * asset or navigation step runs. Failures during saving or asset loading show a toast but still
 * continue to navigation, while API errors either leave for the main or launcher screen or offer a
 * retry. All Rx subscriptions go into one CompositeDisposable that is disposed in onDestroy.
 */
package com.weldatra.advodroid.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import com.airbnb.deeplinkdispatch.DeepLink;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.AssetsUpdatedEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import submission.AuthDialogHelper;
import submission.ToastUtils;

import com.android.volley.Request;
import com.android.volley.VolleyError;

import java.io.File;

import javax.inject.Inject;

import app.profile.SessionState;

import org.greenrobot.eventbus.EventBus;

import feed3.FeedRepositoryImpl;

import io.reactivex.rxjava3.subjects.CompletableSubject;

import text.StringUtils;

import app.core.LandingAssets;
import app.core.SessionStore;

import io.reactivex.rxjava3.core.Completable;

import app.injection.AssetsLoadingHiltBase;

import app.di.login.ProgramsRepository;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import app.login.inject.DeepLinkUtil;

import json.JsonUtils;

import security.root.SecurityCheck;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.ImageDownloadRequest;

import app.prefs.AppState;

import api.requests.AdminService;

import schedulers.IoScheduler;

import mainthread.MainThreadScheduler;

/**
 * Launches through this annotation carry the "is_deep_link_flag" extra and the uri's query
 * parameters as extras, which onCreate reads.
 */
@DeepLink("sc://login")
@AndroidEntryPoint
public class AssetsLoadingActivity extends AssetsLoadingHiltBase implements SecurityCheck {

    /**
     * Extra keys read in onCreate, which checks them in fixed priority: program info, link,
     * program id, then domain.
     */
    private static final String EXTRA_LINK_DATA = "extra_link_data";
    private static final String EXTRA_SWITCH_PROGRAM = "extra_switch_program";
    private static final String EXTRA_PROGRAM_INFO = "extra_program_info";
    private static final String EXTRA_PROGRAM_ID = "extra_program_id";
    private static final String EXTRA_PROGRAM_DOMAIN = "extra_program_domain";
    /**
     * Set either from the serialized extra or from the first program of a response; read by the
     * downloads, theme caching and navigation.
     */
    public Program program;
    /**
     * Non-null only when the activity was started with a valid link, in which case navigateNext
     * forwards it to the deep link handler.
     */
    public Uri linkUri;
    public boolean switchProgram;
    public String programDomain;
    public boolean deepLinkFlag;
    @Inject
    public AdminService mAdminService;
    @Inject
    public FeedRepositoryImpl mFeedRepository;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public ProgramsRepository mProgramsRepository;
    /**
     * Collects every subscription started here so onDestroy can cancel callbacks that would
     * otherwise run after the activity is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public static Intent createLinkIntent(Context context, Uri linkData) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        // The uri is stored as a string and parsed again in onCreate; linkData must be non-null
        // because toString is called on it.
        intent.putExtra(EXTRA_LINK_DATA, linkData.toString());
        return intent;
    }

    public static Intent createSwitchLinkIntent(Context context, Uri linkData, boolean switchProgram, boolean deepLinkFlag) {
        Intent intent = createLinkIntent(context, linkData);
        intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
        // Uses the literal key that onCreate reads back for deepLinkFlag.
        intent.putExtra("is_deep_link_flag",deepLinkFlag);
        return intent;
    }

    public static Intent createProgramIntent(Context context, Program program) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        // The program travels as JSON and is parsed back into a Program in onCreate.
        intent.putExtra(EXTRA_PROGRAM_INFO, JsonUtils.toJson(program));
        return intent;
    }

    public static Intent createSwitchProgramIntent(Context context, Program program, boolean switchProgram) {
        Intent intent = createProgramIntent(context, program);
        intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
        return intent;
    }

    public static Intent createProgramIdIntent(Context context, String programId) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        intent.putExtra(EXTRA_PROGRAM_ID, programId);
        return intent;
    }

    public static Intent createDomainIntent(Context context, String domain, boolean switchProgram, boolean isDeepLinkFlag) {
        Intent intent = new Intent(context, AssetsLoadingActivity.class);
        intent.putExtra(EXTRA_PROGRAM_DOMAIN, domain);
        intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
        intent.putExtra("is_deep_link_flag",isDeepLinkFlag);
        return intent;
    }

    public static Intent createSwitchProgramIdIntent(Context context, boolean switchProgram, String programId, boolean isDeepLinkFlag) {
        Intent intent = createProgramIdIntent(context, programId);
        intent.putExtra(EXTRA_SWITCH_PROGRAM, switchProgram);
        intent.putExtra("is_deep_link_flag",isDeepLinkFlag);
        return intent;
    }

    private void loadAssetsAfterProgram() {
        startAssetLoadChain();
    }

    /**
     * A failed save still runs the asset chain, using the program already held in memory.
     */
    private void onProgramLoadError(Throwable throwable) {
        ToastUtils.show(getBaseContext(), R.string.parameters_verification, Toast.LENGTH_SHORT);
        startAssetLoadChain();
    }

    private void initProgramTracking() {
        // Deletes the login assets previously stored for this program before new ones are
        // downloaded; it is the first step of startAssetLoadChain.
        LandingAssets.deleteLoginAssets(getApplication(), program.getIdentifier());
    }

    /**
     * Intentionally empty: navigation is driven by the subscription inside loadWallpapersAndTheme,
     * not by this completion.
     */
    public static void onAssetsReady() {
    }

    private void onAssetsLoadError(Throwable e) {
        // Compared before the theme is reapplied so navigateNext can decide whether the program
        // actually changed.
        boolean sameProgram = StringUtils.isSame(program.getIdentifier(), mCacheManager.getProgramDataCacheManager().getProgramIdentifier());
        ToastUtils.show(this.getBaseContext(), R.string.parameters_verification, Toast.LENGTH_SHORT);
        applyProgramTheme();
        navigateNext(sameProgram);
    }

    public static void signalCompletion(CompletableSubject subscriber, File file) {
        // The downloaded file is not used; only completion matters.
        subscriber.onComplete();
    }

    // Completes once the file is downloaded or the download fails
    public final CompletableSubject downloadAssetFile(final String url, final String index) {
        final CompletableSubject subject = CompletableSubject.create();
        // The request runs as soon as this method is called, so both downloads begin while
        // loadWallpapersAndTheme is still building its merge.
        ImageDownloadRequest request = new ImageDownloadRequest(
                Request.Method.GET,
                url,
                LandingAssets.getLoginAssetFile(AssetsLoadingActivity.this, index, program.getIdentifier()),
                file -> signalCompletion(subject, file),
                new ApiErrorHandler() {
                    @Override
                    public void onError(VolleyError error) {
                        super.onError(error);
                        // Completing on error as well means a failed image never fails the merge
                        // that waits for it.
                        subject.onComplete();
                    }
                });
        request.execute();
        return subject;
    }

    public final void openMainScreen() {
        startActivity(MainActivity.IntentFactory.createIntent(this));
        finish();
    }

    public final void openLauncherScreen() {
        startActivity(LauncherActivity.createIntent(getApplication()));
        finish();
    }

    public final void loadWallpapersAndTheme() {
        // Captured once at the start and passed into both callbacks, so navigation uses the
        // comparison made before the downloads.
        boolean sameProgram = StringUtils.isSame(program.getIdentifier(), mCacheManager.getProgramDataCacheManager().getProgramIdentifier());
        // Waits for both downloads and the theme step; because the download subjects always
        // complete, only the theme step can reach the error callback.
        disposables.add(Completable.mergeArray(downloadAssetFile(program.getWallpaperImageUrl(), LandingAssets.getLoginBackgroundFileName()),
                downloadAssetFile(program.getBlurredWallPaperImageUrl(), LandingAssets.getLoginBlurredFileName()),
                Completable.fromRunnable(this::applyProgramTheme).subscribeOn(IoScheduler.get()))
                .observeOn(MainThreadScheduler.get())
                .subscribe(() -> navigateAfterLoad(sameProgram), e -> onLoadFailedNavigate(sameProgram, e)));
    }

    public final void loadProgramByDomain(final String domain) {
        // No connection shows a dialog with no retry action; other API errors go through
        // handleLoadError with a retry; a timeout dialog retries the same domain.
        mAdminService.getProgramByDomain(domain, this::onProgramResponse, new ApiErrorHandler() {
            @Override
            public void onNoConnection(ApiErrorResponse error) {
                AuthDialogHelper.showNoConnection(AssetsLoadingActivity.this, true, false);
            }

            @Override
            public void handleApiError(ApiErrorResponse error) {
                super.handleApiError(error);
                retryOnError(AssetsLoadingActivity.this, error, () -> retryAfterError(domain));
            }

            @Override
            public void onTimeout(ApiErrorResponse error) {
                AuthDialogHelper.showTimeout(AssetsLoadingActivity.this, () -> retryAfterTimeout(domain));
            }

            private void retryAfterError(String domain) {
                retryLoadByDomain(AssetsLoadingActivity.this, domain);
            }

            private void retryAfterTimeout(String domain) {
                retryLoadByDomain(AssetsLoadingActivity.this, domain);
            }
        });
    }

    public void loadProgramById(final String programId) {
        // Each retry issues a fresh request with a new handler, so retries can repeat as long as
        // the user keeps accepting them.
        mAdminService.getProgram(this, null, programId, this::onProgramResponse, new ApiErrorHandler() {
            @Override
            public void onNoConnection(ApiErrorResponse error) {
                AuthDialogHelper.showNoConnection(AssetsLoadingActivity.this, true, false);
            }

            @Override
            public void handleApiError(ApiErrorResponse error) {
                super.handleApiError(error);
                retryOnError(AssetsLoadingActivity.this, error, () -> retryAfterError(programId));
            }

            @Override
            public void onTimeout(ApiErrorResponse error) {
                AuthDialogHelper.showTimeout(AssetsLoadingActivity.this, () -> retryAfterTimeout(programId));
            }

            private void retryAfterError(String programId) {
                loadProgramById(programId);
            }

            private void retryAfterTimeout(String programId) {
                loadProgramById(programId);
            }
        });
    }

    /**
     * Static forwarders that let the anonymous error handlers call back into the activity.
     */
    public static void retryLoadByDomain(AssetsLoadingActivity activity, String domain) {
        activity.loadProgramByDomain(domain);
    }

    public static void retryLoadByLink(AssetsLoadingActivity activity, String domain, String linkData) {
        activity.loadProgramByLink(domain, linkData);
    }

    public static void retryOnError(AssetsLoadingActivity activity, ApiErrorResponse error, Runnable runnable) {
        activity.handleLoadError(error, runnable);
    }

    public static void runIfPresent(Runnable runnable) {
        if (runnable != null) {
            runnable.run();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        boolean loadTriggered = false;
        // Read first because both switchProgram and the program id fallback below depend on it.
        deepLinkFlag = intent.getBooleanExtra("is_deep_link_flag",false);
        // Runs on every creation, including when no usable extra is present and the activity
        // finishes at once.
        mFeedRepository.syncPrograms();
        String linkData = intent.getStringExtra(EXTRA_LINK_DATA);
        String programInfo = intent.getStringExtra(EXTRA_PROGRAM_INFO);
        String programId = intent.getStringExtra(EXTRA_PROGRAM_ID);
        program = JsonUtils.fromJson(programInfo, Program.class);
        // A deep link launch always counts as a program switch, even without the switch extra.
        switchProgram = intent.getBooleanExtra(EXTRA_SWITCH_PROGRAM, false) || deepLinkFlag;
        programDomain = intent.getStringExtra(EXTRA_PROGRAM_DOMAIN);
        if (deepLinkFlag && StringUtils.isBlank(programId)){
            // Deep link launches may pass the id as a "program" query parameter instead of the id
            // extra.
            programId = intent.getStringExtra("program");
        }

        // Only the first matching source is used; an intent with both a link and a program id
        // loads by link.
        if (program != null) {
            loadTriggered = true;
            startAssetPrefetch();
        } else if (StringUtils.isValidLink(linkData)) {
            loadTriggered = true;
            linkUri = Uri.parse(linkData);
            // The link is split into an organisation slug used as the domain and a program slug.
            String linkId = DeepLinkUtil.getProgramSlug(linkUri);
            String domain = DeepLinkUtil.getOrgSlug(linkUri);
            loadProgramByLink(domain, linkId);
        } else if (StringUtils.isNotEmpty(programId)) {
            loadTriggered = true;
            loadProgramById(programId);
        } else if (StringUtils.isNotEmpty(programDomain)) {
            loadTriggered = true;
            loadProgramByDomain(programDomain);
        } else {
            // No usable extra, so there is nothing to load and the activity closes without showing
            // a layout.
            finish();
        }
        if (loadTriggered) {
            // The loading layout is only inflated when a load has actually started.
            DataBindingUtil.setContentView(AssetsLoadingActivity.this, R.layout.activity_assets_loading);
        }

    }

    private void navigateAfterLoad(boolean sameProgram) {
        navigateNext(sameProgram);
    }

    private void onLoadFailedNavigate(boolean sameProgram, Throwable e) {
        ToastUtils.show(getBaseContext(), R.string.parameters_verification, Toast.LENGTH_SHORT);
        navigateNext(sameProgram);
    }

    public final void navigateNext(boolean sameProgram) {
        // Example: switchProgram true, cached id "a", program id "b" opens login for "b"; with the
        // same program, no link and an active session, nothing new is started and finishing
        // returns to the previous screen.
        if (switchProgram && !sameProgram) {
            startActivity(LoginActivity.createDeepLinkIntent(this, program, deepLinkFlag));
        } else if (linkUri != null) {
            Intent intent = DeeplinkHandler.createIntent(this);
            intent.setData(linkUri);
            startActivity(intent);
        } else if (StringUtils.isEmpty(SessionStore.getSessionId()) || !SessionState.isActive(this)) {
            startActivity(LoginActivity.createDeepLinkIntent(this, program, false));
        }
        // Posted on every path before finishing, so listeners learn the assets for this program
        // were refreshed.
        EventBus.getDefault().post(new AssetsUpdatedEvent(program.getIdentifier()));
        finish();
    }

    public final void onProgramResponse(ProgramResponse programResponse) {
        // A null, missing or empty program list is handled like a failed load: toast, clear the
        // bundle key, then main screen if a program is logged in, otherwise launcher.
        if (programResponse == null || programResponse.getPrograms() == null || programResponse.getPrograms().size() <= 0) {
            ToastUtils.show(getBaseContext(), getString(R.string.parameters_verification), Toast.LENGTH_SHORT);
            mCacheManager.setBundleKey(null);
            if (AppState.isProgramLoggedIn()) {
                openMainScreen();
            } else {
                openLauncherScreen();
            }
        } else {
            // Only the first returned program is used; any others are ignored.
            program = programResponse.getPrograms().get(0);
            startAssetPrefetch();
        }
    }

    public final void handleLoadError(ApiErrorResponse error, Runnable runnable) {
        // Not found, unauthorized or forbidden: leave instead of retrying
        if (error.statusCode == 404 || error.statusCode == 401 || error.statusCode == 403) {
            // Shows the title of the first server error when present, otherwise the generic
            // message.
            String errorString = error.hasErrors() ? error.getErrors().get(0).getTitle() : getString(R.string.parameters_verification);
            ToastUtils.show(getBaseContext(), errorString, Toast.LENGTH_SHORT);
            mCacheManager.setBundleKey(null);
            if (AppState.isProgramLoggedIn()) {
                openMainScreen();
            } else {
                openLauncherScreen();
            }
        } else {
            // Any other status offers a retry dialog whose action reruns the original request.
            AuthDialogHelper.showTimeout(AssetsLoadingActivity.this, () -> runIfPresent(runnable));
        }
    }

    public final void startAssetPrefetch() {
        // Skips the save when a response arrives after the activity has started finishing.
        if (!isFinishing()) {
            // Saves on the IO scheduler and continues on the main thread; success and failure both
            // lead to startAssetLoadChain.
            disposables.add(mProgramsRepository.saveProgram(program).subscribeOn(IoScheduler.get())
                    .observeOn(MainThreadScheduler.get())
                    .subscribe(this::loadAssetsAfterProgram, this::onProgramLoadError));
        }
    }

    public final void startAssetLoadChain() {
        // loadWallpapersAndTheme subscribes on its own, so this chain completes once the downloads
        // are set up, not when they finish; its error path covers failures in deleting or setting
        // up.
        disposables.add(Completable.fromRunnable(this::initProgramTracking)
                .andThen(Completable.fromRunnable(this::loadWallpapersAndTheme))
                .subscribeOn(IoScheduler.get())
                .observeOn(MainThreadScheduler.get())
                .subscribe(AssetsLoadingActivity::onAssetsReady, this::onAssetsLoadError));
    }

    public final void applyProgramTheme() {
        // Without a theme the cached colours are left as they are.
        if (program.getTheme() != null) {
            mCacheManager.getProgramDataCacheManager().setPrimaryColorCache(program.getTheme().getPrimaryColor());
            mCacheManager.getProgramDataCacheManager().setSecondaryColorCache(program.getTheme().getSecondaryColor());
        }
    }


    @Override
    public void onDestroy() {
        // Disposing first stops pending callbacks from starting activities or showing toasts on a
        // destroyed activity.
        if (disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    public final void loadProgramByLink(final String domain, final String linkId) {
        // Same error handling as the domain lookup; both slugs are kept so a retry repeats the
        // exact request.
        mAdminService.getProgramBySlug(domain, linkId, this::onProgramResponse, new ApiErrorHandler() {
            @Override
            public void onNoConnection(ApiErrorResponse error) {
                AuthDialogHelper.showNoConnection(AssetsLoadingActivity.this, true, false);
            }

            @Override
            public void handleApiError(ApiErrorResponse error) {
                super.handleApiError(error);
                retryOnError(AssetsLoadingActivity.this, error, () -> retryAfterError(domain, linkId));
            }

            @Override
            public void onTimeout(ApiErrorResponse error) {
                AuthDialogHelper.showTimeout(AssetsLoadingActivity.this, () -> retryAfterTimeout(domain, linkId));
            }

            private void retryAfterError(String domain, String linkId) {
                retryLoadByLink(AssetsLoadingActivity.this, domain, linkId);
            }

            private void retryAfterTimeout(String domain, String linkId) {
                retryLoadByLink(AssetsLoadingActivity.this, domain, linkId);
            }
        });
    }
}
