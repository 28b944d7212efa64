/*
 * Lists the programs the user can switch to and acts on the choice. loadPrograms reads the stored
 * program lookup ids and, when exactly three are present, subscribes to the repository's program
 * cards. When handleBackButton is set, loadFromCache also fills the second list from cached
 * programs. showPrograms then either closes the screen, opens a lone program directly, or binds a
 * header and the first list, while handleErrorResult maps load errors to snackbars or a sticky
 * SubmissionErrorEvent. handleBackButton comes from the launching intent or saved state, and each
 * new intent re-reads it and reloads the lists.
 */
package com.weldatra.advodroid.login.programlist;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.assistant.binding.AssistantActionListener;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.birbit.android.jobqueue.TagConstraint;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.SubmissionErrorEvent;
import com.weldatra.advodroid.login.multitenant.MultiTenantLoginActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;

import app.core.SessionStore;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.ProgramListBinding;

import errors.ErrorHandler;

import api.ApiErrorResponse;

import app.feature.EventThrottle;
import app.feature.SessionHelper;

import app.auth.flow.TemplateResolver;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import jobqueue.ApiJobManagerHandler;

import logout.LogoutJob;

import app.programlist.ProgramItemMapper;

import org.greenrobot.eventbus.EventBus;

import app.prefs.AppState;

import app.programlist.di.MultitenantProgramListActivityBase;
import app.programlist.di.MultitenantProgramListAdapter;

import app.di.login.ProgramRepositoryImpl;

import api.requests.AdminService;

import submission.AuthDialogHelper;

import app.viewmodel.ProgramCardViewModel;
import app.viewmodel.SectionHeaderViewModel;

/**
 * Program list screen
 */
@AndroidEntryPoint
public class MultitenantProgamListActivity extends MultitenantProgramListActivityBase {
    /**
     * This is the key for handleBackButton in both the intent extras and saved state.
     */
    private static final String HANDLE_BACK_BUTTON = "handle_back_button";

    @Inject 
    public transient AdminService mAdminService;

    @Inject 
    public transient ApiJobManagerHandler mApiJobManagerHandler;

    @Inject 
    public ProgramRepositoryImpl mProgramsDataRepository;

    @Inject
    public ErrorHandler errorHandler;

    @Inject
    public EventThrottle mEventQueue;

    @Inject
    public CacheManager mCacheManager;

    /**
     * This holds the program subscriptions. It is disposed in onDestroy so that results stop
     * reaching the activity once it is gone.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    public ProgramListBinding binding;

    public ProgressDialog progressDialog;

    /**
     * This keeps the start-over dialog so onPause can dismiss it. It is null until the dialog is
     * first shown.
     */
    public AlertDialog alertDialog = null;

    /**
     * When false, an empty result closes the screen and a single program opens at once. When true,
     * the list is always shown, cached programs are loaded, and API errors post no
     * SubmissionErrorEvent.
     */
    public boolean handleBackButton;

    /**
     * reenter becomes handleBackButton. NEW_TASK permits starting from a non-activity context,
     * such as the Application the login screen passes in, and CLEAR_TOP removes activities above
     * an existing instance.
     */
    public static Intent createIntent(final Context context, final boolean reenter) {
        final Intent intent = new Intent(context, MultitenantProgamListActivity.class);
        intent.putExtra(HANDLE_BACK_BUTTON, reenter);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    public void openAssetsLoading(final Program program) {
        startActivity(AssetsLoadingActivity.createSwitchProgramIntent(this, program, true));
    }

    public void openLogin() {
        // This restarts the login flow at its default code with an empty stage.
        startActivity(MultiTenantLoginActivity.createIntent(this, TemplateResolver.defaultFlowCode, ""));
    }

    public void showStartOverDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this, R.style.AlertDialogTheme);
        alertDialogBuilder.setTitle(R.string.start_over);
        alertDialogBuilder.setMessage(R.string.start_over_description);
        alertDialogBuilder.setPositiveButton(R.string.start_over,
                (arg0, arg1) -> onStartOverConfirmed(arg0, arg1));
        alertDialogBuilder.setNegativeButton(R.string.cancel,
                (arg0, arg1) -> dismissDialog(arg0, arg1));

        alertDialog = alertDialogBuilder.show();
    }

    /**
     * This cancels queued jobs, queues a logout job for the current program id and name, and logs
     * the session out through SessionHelper. It then closes the dialog and this screen.
     */
    private void onStartOverConfirmed(DialogInterface arg0, int arg1) {
        mApiJobManagerHandler.getJobManager().cancelJobsInBackground(null, TagConstraint.ALL);
        mApiJobManagerHandler.getJobManager().addJobInBackground(new LogoutJob(SessionStore.getProgramId(), SessionStore.getProgramName(), true));
        SessionHelper.logout(getApplicationContext(), true);
        arg0.dismiss();
        finish();
    }

    /**
     * This is the negative-button handler, and it only closes the dialog.
     */
    public static void dismissDialog(DialogInterface arg0, int arg1) {
        arg0.dismiss();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.multitenant_program_list_activity);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.awaiting_awesomeness));

        // Saved state takes priority over the intent, so recreation keeps the value last in use,
        // including one set by onNewIntent.
        handleBackButton = savedInstanceState == null ?
            getIntent().getBooleanExtra(HANDLE_BACK_BUTTON, false) :
            savedInstanceState.getBoolean(HANDLE_BACK_BUTTON);
        reloadPrograms();
    }

    @Override
    public void onDestroy() {
        disposables.dispose();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        outState.putBoolean(HANDLE_BACK_BUTTON, handleBackButton);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        // The flag is reset first so that a null intent leaves it false instead of keeping its
        // previous value.
        handleBackButton = false;
        if (intent != null) {
            handleBackButton = intent.getBooleanExtra(HANDLE_BACK_BUTTON, false);
        }
        reloadPrograms();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The dialog is dismissed on pause, but alertDialog remains non-null afterwards.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }

    /**
     * Cards are loaded only when exactly three lookup ids are stored, and the progress dialog
     * blocks the screen until a result or error arrives. Any other count, including a missing
     * array, goes straight to showPrograms with an empty list, which closes the screen unless
     * handleBackButton is set.
     */
    public final void loadPrograms() {
        String[] programLookupIds = AppState.getProgramLookupIds();
        if (programLookupIds != null && programLookupIds.length == 3) {
            progressDialog.show();

            // handleBackButton is passed on to the repository, and the subscription is added to
            // disposables so it is cleaned up in onDestroy.
            disposables.add(mProgramsDataRepository.getProgramReplay(programLookupIds, null, handleBackButton)
                .subscribe(
                    programs -> handleProgramsLoaded(programs),
                    e -> handleLoadError(e)
                )
            );

        } else {
            showPrograms(new ArrayList<>());
        }
    }

    private void handleProgramsLoaded(List<ProgramCardViewModel> programs) {
        progressDialog.dismiss();
        showPrograms(programs);
    }

    private void handleLoadError(Throwable e) {
        // The callback receives the error as an ApiErrorResponse, and handleErrorResult switches
        // on its status code.
        errorHandler.handleError(e, error -> {
            handleErrorResult(error);
        });
    }
    
    private void handleErrorResult(ApiErrorResponse error) {
        progressDialog.dismiss();
        // Only these three codes get a response. Any other status code only dismisses the progress
        // dialog.
        switch (error.statusCode) {
            case ErrorHandler.NO_CONNECTION:
                AuthDialogHelper.showNoConnectionSnackbar(MultitenantProgamListActivity.this, true);
                break;

            case ErrorHandler.TIMEOUT:
                // The retry action reruns only loadPrograms, not the cache load.
                AuthDialogHelper.showRetrySnackbar(MultitenantProgamListActivity.this, () -> loadPrograms());
                break;

            case ErrorHandler.API_ERROR:
                // Without back handling, a sticky SubmissionErrorEvent is posted carrying the
                // first error's title, or an empty title when there are no errors, so a later
                // subscriber still receives it. The empty list passed to showPrograms then closes
                // the screen. With back handling, the event is skipped and the empty list is bound
                // instead.
                if (!handleBackButton) {
                    //  Show Unauthorized user Error Message here
                    if (error.hasErrors()) {
                        ApiErrorResponse.ApiError apiError = error.getErrors().get(0);
                        EventBus.getDefault().postSticky(new SubmissionErrorEvent(apiError.getTitle()));
                    } else {
                        EventBus.getDefault().postSticky(new SubmissionErrorEvent(""));
                    }
                }
                showPrograms(new ArrayList<>());
                break;
        }

    }

    /**
     * This binds cached cards to the second list with the throttled switch handler. An empty
     * result leaves that list untouched.
     */
    public final void setupPrograms(final List<ProgramCardViewModel> result) {
        if (result.isEmpty()) {
            return;
        }

        final AssistantActionListener<ProgramCardViewModel> handler = this::openProgramIfAllowed;
        setupRecycler(binding.mSecondList, result, handler);
    }

    /**
     * This binds the loaded cards to the first list, and a tap on a card opens asset loading for
     * that program.
     */
    public final void setupOtherPrograms(final List<ProgramCardViewModel> result) {
        final AssistantActionListener<ProgramCardViewModel> handler = this::openSelectedProgram;
        setupRecycler(binding.mFirstList, result, handler);
    }

    private void openProgramIfAllowed(final ProgramCardViewModel program) {
        // A tap switches program only when mEventQueue.shouldFire returns true for eventThree;
        // otherwise the tap does nothing.
        final boolean shouldFire = mEventQueue.shouldFire(EventThrottle.eventThree);

        if (shouldFire) {
            SessionHelper.switchProgram(this, program.getProgram().getId(), true, "", program.getProgram().getSlug(),
                mCacheManager);
        }
    }

    private void openSelectedProgram(final ProgramCardViewModel program) {
        openAssetsLoading(program.getProgram());
    }

    public final void loadFromCache() {
        if (handleBackButton) {
            // Cached programs are mapped into cards with the flag true and go to the second list.
            setupPrograms(ProgramItemMapper.createItems(mCacheManager.getProgramDataCacheManager().getPrograms(), true));
        }
    }

    /**
     * This adds a vertical divider with the program_list_divider drawable and sets a new adapter
     * over result that uses the given tap handler.
     */
    public final void setupRecycler(final RecyclerView recycler, final List<ProgramCardViewModel> result, final AssistantActionListener<ProgramCardViewModel> handler) {
        final DividerItemDecoration dividerDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerDecoration.setDrawable(ContextCompat.getDrawable(this, R.drawable.program_list_divider));

        recycler.addItemDecoration(dividerDecoration);

        recycler.setAdapter(new MultitenantProgramListAdapter(handler, result));

        ViewCompat.setNestedScrollingEnabled(binding.mFirstList, false);
    }

    /**
     * The network load runs first and completes later through its subscription. The cache load
     * follows and runs directly.
     */
    public final void reloadPrograms() {
        loadPrograms();
        loadFromCache();
    }

    /**
     * The outcome depends on the count and handleBackButton. With the flag false, 0 programs
     * finish the activity, and 1 program opens asset loading for it and then finishes. Otherwise,
     * for example with 2 programs or with the flag true, a header is bound over the list.
     */
    public final void showPrograms(List<ProgramCardViewModel> resultPrograms) {
        final int numOfPrograms = resultPrograms.size();

        // no programs and no back handling: close the activity
        if (resultPrograms.isEmpty() && !handleBackButton) {
            finish();
            return;
        }

        if (numOfPrograms == 1 && !handleBackButton) {
            openAssetsLoading(resultPrograms.get(0).getProgram());
            finish();
            return;
        }

        final SectionHeaderViewModel item = new SectionHeaderViewModel(getString(R.string.you_have_options));
        item.setItems(resultPrograms);

        // check cache for programs
        boolean hasPrograms = mCacheManager.hasPrograms();

        // When the cache holds programs, the header title changes from you_have_options to
        // other_options.
        if (hasPrograms) {
            // update header for other programs
            item.setTitle(getString(R.string.other_options));
        }

        binding.setViewModel(item);
        binding.setActivity(this);
        // The progress view is hidden and the scrolling content shown only after the view model
        // and activity are bound.
        binding.mProgress.setVisibility(View.GONE);
        binding.mScroll.setVisibility(View.VISIBLE);

        setupOtherPrograms(resultPrograms);
    }
}
