/*
 * Drives a login flow whose steps are described by the server. onCreate reads a flow code and
 * stage from the launching intent or from saved state, fetchAuthFlow downloads the flow
 * definition, and showInitialStage and then showStage turn entries of the resulting
 * TemplateResolver into fragments shown in root_container. Later steps arrive as EventBus events
 * while the activity is resumed: a navigation event swaps in the next stage, a submission event
 * opens the program list, and a reconnection event dismisses any snackbar and may refetch.
 * flowState and fragmentFactory stay null until the first successful fetch, so every display
 * method checks them first.
 */
package com.weldatra.advodroid.login.multitenant;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.hilt.login.InjectableActivity;

import http.ApiClient;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.api.model.AuthenticationFlowResponse;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.FlowNavigationEvent;
import com.weldatra.advodroid.events.SubmissionEvent;
import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.CoordinatorMultiStateBinding;

import api.ApiErrorHandler;
import api.ApiErrorResponse;

import app.auth.flow.FlowLookup;
import app.auth.flow.TemplateFragmentFactory;
import app.auth.flow.TemplateResolver;

import app.fragment.BaseFragment;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import api.requests.AdminService;
import api.requests.AuthRequests;

import text.StringUtils;

import submission.AuthDialogHelper;

@AndroidEntryPoint
public class MultiTenantLoginActivity extends InjectableActivity implements BaseFragment.FragmentBackHandler {
    /**
     * These are the keys for extras and saved state. KEY_DATA is the argument key under which each
     * stage fragment receives its serialized Flow.
     */
    private static final String KEY_CODE = "code_default";
    private static final String KEY_STAGE = "stage_default";
    private static final String KEY_DATA = "flow_data";

    public CoordinatorMultiStateBinding binding;

    /**
     * onCreate overwrites this initial value with the intent extra or the saved value, and either
     * of those may be null.
     */
    public String code = TemplateResolver.defaultFlowCode;
    /**
     * When this is non-empty, flowState.getCodeForStage turns it into a code before a stage is
     * shown.
     */
    public String stage = "";

    /**
     * This is built from the fetched flow and canvas on success. It stays null until then, and
     * display methods treat null as an error, while onNewIntent treats it as a reason to refetch.
     */
    public TemplateResolver flowState;

    public ProgressDialog progressDialog;

    /**
     * This holds the fragment that last reported itself through onFragmentStarted. It gets the
     * first chance at Back presses, and while it is non-null a reconnection does not refetch the
     * flow.
     */
    public BaseFragment presenter;

    public TemplateFragmentFactory fragmentFactory;

    public Snackbar snackbar;

    @Inject
    public AuthRequests flowRepository;

    @Inject
    public AdminService dataRepository;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP removes activities stacked above an existing instance of this
     * activity. Depending on the launch mode, that instance then receives these extras in
     * onNewIntent.
     */
    public static Intent createIntent(final Context context, final String flowCode, final String stage) {
        final Intent intent = new Intent(context, MultiTenantLoginActivity.class);
        intent.putExtra(KEY_CODE, flowCode);
        intent.putExtra(KEY_STAGE, stage);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));

        // This queues a pop for every back-stack entry restored with the activity, so the flow is
        // rebuilt from scratch once it has been fetched.
        clearBackStack();

        binding = DataBindingUtil.setContentView(this, R.layout.login_multitenant_view);
        // The loading state stays up until fetchAuthFlow's callbacks switch the view to content or
        // error.
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_LOADING);

        // Saved state takes priority over the intent, so a recreated activity resumes its last
        // code and stage rather than the ones it was launched with.
        code = savedInstanceState == null ? getIntent().getStringExtra(KEY_CODE) : savedInstanceState.getString(KEY_CODE);
        stage = savedInstanceState == null ? getIntent().getStringExtra(KEY_STAGE) : savedInstanceState.getString(KEY_STAGE);

        fetchAuthFlow();
    }

    @Subscribe
    public void onEvent(final FlowNavigationEvent flowNavigationEvent) {
        // Each navigation event replaces the visible stage with the one for the event's lookup
        // code.
        showStage(flowNavigationEvent.getLookupCode(), false);
    }

    @Override
    public void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so an intent without extras clears
            // code and stage.
            code = intent.getStringExtra(KEY_CODE);
            stage = intent.getStringExtra(KEY_STAGE);
        }

        // When a flow is already loaded, the new stage is shown directly, and a non-empty stage
        // takes priority over the code that was passed in.
        if (flowState != null) {
            if (StringUtils.isNotEmpty(stage)) {
                code = flowState.getCodeForStage(stage);
            }
            showStage(code, false);
        }
        else {
            // re-fetch to update code/stage
            fetchAuthFlow();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Together with the register call in onResume, this limits event delivery to the time the
        // activity is in the foreground.
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Only code and stage are kept. The fetched flow is not saved, so onCreate fetches it
        // again after recreation.
        outState.putString(KEY_CODE, code);
        outState.putString(KEY_STAGE, stage);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onFragmentStarted(final BaseFragment presenter) {
        this.presenter = presenter;
    }

    public final void clearBackStack() {
        // popBackStack is asynchronous, so the entries are removed the next time the fragment
        // manager runs its pending operations.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        for (int i = 0; i < count; ++i) {
            getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * On success this builds flowState and a new fragmentFactory and shows the first stage. With
     * no connection it shows a snackbar. On other API errors it switches to the error state and
     * shows a snackbar whose retry action calls this method again.
     */
    public final void fetchAuthFlow() {
        flowRepository.fetchDiscovery(this, new ApiClient.ApiCallback<AuthenticationFlowResponse>() {
            @Override
            public void onSuccess(AuthenticationFlowResponse response) {
                progressDialog.dismiss();
                FlowLookup lookup = new FlowLookup(response.getFlow(), response.getCanvas());
                flowState = new TemplateResolver(lookup);
                fragmentFactory = new TemplateFragmentFactory();
                showInitialStage();
            }
        }, new ApiErrorHandler() {
            @Override
            public void onNoConnection(ApiErrorResponse error) {
                super.onNoConnection(error);
                progressDialog.dismiss();
                // The snackbar is stored so that a later reconnection event can dismiss it.
                snackbar = AuthDialogHelper.showNoConnectionSnackbar(MultiTenantLoginActivity.this, true);
            }

            @Override
            public void handleApiError(ApiErrorResponse apiErrorResponse) {
                super.handleApiError(apiErrorResponse);
                progressDialog.dismiss();
                showErrorState();
                snackbar = AuthDialogHelper.showRetrySnackbar(MultiTenantLoginActivity.this, new Runnable() {
                    @Override
                    public void run() {
                        fetchAuthFlow();
                    }
                });
            }
        });
    }

    /**
     * The first fragment is added rather than replaced, under the tag defaultFlowCode. Its type
     * comes from the default lookup, while its arguments come from the flow for code. If code is
     * empty or no fragment is produced, the error view is shown.
     */
    public final void showInitialStage() {
        if (fragmentFactory != null && flowState != null) {
            if (StringUtils.isNotEmpty(stage)) {
                code = flowState.getCodeForStage(stage);
            }

            Fragment frag = fragmentFactory.createFragment(flowState.getDefaultFlowLookup());

            if (StringUtils.isNotEmpty(code) && frag != null) {
                binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

                AuthenticationFlowResponse.Flow flow = flowState.getFlow(code);

                Bundle bundle = new Bundle();
                bundle.putSerializable(KEY_DATA, flow);
                frag.setArguments(bundle);

                FragmentManager supportFragmentManager = getSupportFragmentManager();
                FragmentTransaction transaction = supportFragmentManager.beginTransaction();

                // The first pair animates this commit; the second pair is used when Back reverses
                // it.
                transaction.setCustomAnimations(
                        R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                        R.anim.slide_in_from_left, R.anim.slide_out_to_right);

                transaction.add(R.id.root_container, frag, TemplateResolver.defaultFlowCode);
                // Putting this on the back stack lets Back pop it, and onBackPressed finishes the
                // activity once the count drops to zero.
                transaction.addToBackStack(null);
                transaction.commit();
            }
            else {
                binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
            }
        }

    }

    /**
     * This replaces the current fragment with the one for lookupCode, tagged with that code, and
     * records the change on the back stack so Back returns to the previous stage. A null fragment
     * or a flow that is not loaded leads to the error state.
     */
    public final void showStage(String lookupCode, boolean addToBackStack) {
        if (fragmentFactory != null && flowState != null) {
            Fragment frag = fragmentFactory.createFragment(flowState.getFlowLookup(lookupCode));

            if (frag == null) {
                showErrorState();
                return;
            }

            AuthenticationFlowResponse.Flow flow = flowState.getFlow(lookupCode);

            Bundle bundle = new Bundle();
            bundle.putSerializable(KEY_DATA, flow);
            frag.setArguments(bundle);

            FragmentManager supportFragmentManager = getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();

            transaction.setCustomAnimations(
                    R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                    R.anim.slide_in_from_left, R.anim.slide_out_to_right);

            transaction.replace(R.id.root_container, frag, lookupCode);

            transaction.addToBackStack(null);
            transaction.commit();
        }
        else {
            showErrorState();
        }
    }

    public final void showErrorState() {
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_ERROR);
        // This also pops every stage fragment, so the error view is what remains.
        clearBackStack();
    }


    @Subscribe
    public void onEvent(final SubmissionEvent submissionEvent) {
        // The program list is launched with reenter false, so it may open a single program
        // directly or close when the list is empty.
        openProgramList();
    }

    public final void openProgramList() {
        startActivity(MultitenantProgamListActivity.createIntent(getApplication(), false));
    }

    @Subscribe
    public void onEvent(final ConnectivityChangeEvent connectivityChangeEvent) {
        // Only reconnection acts. A refetch happens only while no stage fragment has reported
        // itself started, so a running flow is left as it is.
        if (connectivityChangeEvent.isReconnected()) {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            if (presenter == null) {
                fetchAuthFlow();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment consumes Back by returning true. Otherwise the activity pops its back stack
        // and finishes when nothing is left. For example, Back on the first stage pops its single
        // entry, the count becomes 0, and the activity finishes.
        if (presenter != null && presenter.onBackPressed2()) {
            // handled by the current fragment

        } else {
            super.onBackPressed();

            if (getSupportFragmentManager().getBackStackEntryCount() == 0)
            {
                finish();
            }
        }
    }
}
