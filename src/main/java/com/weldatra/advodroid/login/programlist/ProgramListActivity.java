/*
 * Shows the programs offered for this app's package and platform, fetching them from the admin
 * service on each resume until a response is held. If exactly one program comes back, it is opened
 * at once and the screen finishes. Otherwise the response is stored and turned into a clickable
 * list whose item positions index back into the stored programs. Opening a program leads to the
 * main screen when signed in, or else to asset loading for that program. Failures show a snackbar
 * whose retry action runs the load again.
 */
package com.weldatra.advodroid.login.programlist;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.assistant.binding.AssistantActionListener;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;

import http.ApiClient;

import com.google.android.material.snackbar.Snackbar;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.activity.AssetsLoadingActivity;
import com.weldatra.advodroid.activity.MainActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.cgdb.android.googleplay.R;

import app.core.LandingAssets;
import app.core.SessionStore;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.ProgressListBinding;

import api.ApiErrorHandler;
import api.ApiErrorResponse;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.programlist.di.ProgramListActivityBase;
import app.programlist.di.ProgramListAdapter;

import api.requests.AdminService;

import submission.AuthDialogHelper;
import submission.ViewUtils;

import app.viewmodel.LabeledItemViewModel;
import app.viewmodel.TitleViewModel;

@AndroidEntryPoint
public class ProgramListActivity extends ProgramListActivityBase {
    @Inject
    public transient AdminService mAdminService;

    /**
     * Set only when more than one program arrives; while it is null, each resume calls the service
     * again and showProgramList draws nothing.
     */
    public ProgramResponse programResponse;

    public ProgressListBinding binding;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.tintDrawable(ContextCompat.getDrawable(WeldaTraApplication.getInstance(), R.drawable.program_list_right_arrow), LandingAssets.getAccentColor(this));
        // showSnackbar, loadPrograms and showProgramList all dereference binding, so they rely on
        // onCreate having run first.
        binding = DataBindingUtil.setContentView(this, R.layout.program_list_activity);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once programResponse is set, loadPrograms does nothing, so reloading on every resume
        // costs nothing after a list is shown.
        loadPrograms();
    }

    public final void showSnackbar(String message) {
        // The request ended without a list, so the spinner is hidden; the indefinite snackbar
        // stays until it is dismissed or retry is tapped.
        binding.progressBar.setVisibility(View.INVISIBLE);

        Snackbar snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_INDEFINITE);
        View snackBarView = snackbar.getView();
        snackBarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), android.R.color.white));
        TextView textView = snackBarView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.black));

        snackbar.setActionTextColor(LandingAssets.getTextColor(getApplicationContext()));
        snackbar.setAction(R.string.retry, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadPrograms();
            }
        });
        snackbar.show();

    }

    public final void loadPrograms() {
        // This guard turns repeated calls from onResume or retry into no-ops once a list is
        // stored. A single-program response is never stored, but that path finishes the screen.
        if (programResponse == null) {
            binding.shimmeringLayout.setVisibility(View.GONE);
            binding.progressBar.setVisibility(View.VISIBLE);
            mAdminService.getProgramsForApp(getApplicationContext().getPackageName(), getString(R.string.platform), new ApiClient.ApiCallback<ProgramResponse>() {
                @Override
                public void onSuccess(ProgramResponse response) {
                    // If the activity is finishing or the response is null, the UI update is
                    // skipped, yet the spinner is still hidden below.
                    if (!ProgramListActivity.this.isFinishing() && response != null) {
                        binding.shimmeringLayout.setVisibility(View.VISIBLE);
                        // For example, with one program it opens at once under an empty title and
                        // this screen closes; with three, they are stored and listed under the app
                        // name.
                        if (response.getPrograms().size() == 1) {
                            binding.setModel(new TitleViewModel(""));
                            openProgram(response.getPrograms().get(0));
                            finish();
                        } else {
                            binding.setModel(new TitleViewModel(getString(R.string.app_name)));
                            programResponse = response;
                            showProgramList();
                        }
                    }
                    binding.progressBar.setVisibility(View.GONE);
                }
            }, new ApiErrorHandler() {
                private void retry() {
                    loadPrograms();
                }

                @Override
                public void onNoConnection(ApiErrorResponse error) {
                    showSnackbar(getString(R.string.network_offline));
                }

                @Override
                public void handleApiError(ApiErrorResponse apiErrorResponse) {
                    // The base handling runs first, then the generic error snackbar with retry is
                    // shown.
                    super.handleApiError(apiErrorResponse);
                    showSnackbar(getString(R.string.api_404_error));
                }

                @Override
                public void onTimeout(ApiErrorResponse error) {
                    // A timeout uses the helper's own retry snackbar, whose callback reaches
                    // loadPrograms through retry.
                    AuthDialogHelper.showRetrySnackbarIn(ProgramListActivity.this, binding.root, () -> retry());
                }
            });

        }
    }

    private void onProgramClicked(final LabeledItemViewModel item) {
        // The value read here is used as a position into the stored program list, matching the
        // index i passed when showProgramList builds each item.
        final int index = item.getColorRes();
        openProgram(programResponse.getPrograms().get(index));
    }

    public void openProgram(final Program program) {
        // A signed-in session goes to the main screen whichever program was picked; the program
        // matters only on the asset-loading path.
        if (SessionStore.isSignedIn()) {
            startActivity(MainActivity.IntentFactory.createIntent(this));
        } else {
            startActivity(AssetsLoadingActivity.createProgramIntent(this, program));
        }
    }

    public void showProgramList() {

        final AssistantActionListener<LabeledItemViewModel> handler = this::onProgramClicked;

        final DividerItemDecoration dividerDecoration =
                new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        binding.createList.addItemDecoration(dividerDecoration);

        ViewCompat.setNestedScrollingEnabled(binding.createList, false);

        // The divider and scrolling setup run before this guard, so they apply even when there is
        // nothing to list.
        if (programResponse == null || programResponse.getPrograms() == null) return;

        final List<LabeledItemViewModel> items = new ArrayList<>();
        // Items are built in order, so item i carries the name and position of program i; tapping
        // the third row passes 2 back.
        for (int i = 0; i < programResponse.getPrograms().size(); i++) {
            items.add(i, new LabeledItemViewModel(programResponse.getPrograms().get(i).getName(), i));
        }

        // A tap on a row reaches onProgramClicked through the method reference held in handler.
        final ProgramListAdapter listAdapter = new ProgramListAdapter(handler, items);

        binding.createList.setAdapter(listAdapter);
    }
}
