/*
 * Drives a submission screen. It loads submission stats and then grouped draft lists into a
 * shortlist adapter, and shows upload progress cards in a bottom sheet whose peek height and
 * hideability follow the number of upload cards. onCreate builds the adapter and starts observing
 * stored upload jobs, queuing any job that is not already pending; onCreateView binds the layout
 * and registers on the EventBus; onViewCreated sets up the sheet. Each refresh fetches stats first
 * and, only on success, the drafts summary. Upload, submit and connectivity events arrive over the
 * EventBus, feed the adapter, schedule delayed refreshes and resize the sheet through
 * updateSheetState.
 */
package app.meldalix;

import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.fragment.app.Fragment;

import adapters.ShortlistAdapter;

import analytics.Analytics;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.ContentRequests;

import app.cards.click.ArticleCardClickHandler;
import app.core.SessionStore;
import app.databinding.ScreenBaseBinding;
import app.databinding.SubmissionTypeButtonBinding;
import app.feed.data.FeedRepository;
import app.feedcard.ShortListItem;
import app.imageupload.ImageUploadJob2;
import app.imageupload.UploadVideoJob;
import app.submit2.StatsCardViewModel;
import app.submit2.SubmissionStatsViewModel;
import app.ui.gesture.SwipeTouchListener;

import com.birbit.android.jobqueue.TagConstraint;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.events.ConnectivityChangeEvent;
import com.weldatra.advodroid.events.SnackBarProgramSettingsEvent;
import com.weldatra.advodroid.events.SubmitContentEvent;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.advodroid.model.UploadContentJobModel;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.cards.SubmissionTypeButton;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import di.bottomnav.FeedSelectionListener;

import errors.ErrorHandler;

import jobqueue.ApiJobManagerHandler;

import com.birbit.android.jobqueue.CancelResult;

import uploadcontent.JobRepository;

import submission.AuthDialogHelper;
import submission.ToastUtils;
import submission.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import org.apache.commons.lang3.StringUtils;
import timber.log.Timber;

/**
 * Passed to the adapter as its listener in onCreate, and implements the discard, cancel and retry
 * callbacks for upload cards.
 */
@AndroidEntryPoint
public class SubmissionStatsFragment extends SubmissionBaseFragment implements FeedSelectionListener, UploadContentListener {
    /**
     * Hilt injects these fields when the fragment attaches, so they are usable from onCreate
     * onward.
     */
    @Inject
    public ContentRequests contentService;

    @Inject
    public CacheManager cacheManager;

    /**
     * Supplies stored upload jobs as observable data and deletes job records by tag and file path.
     */
    @Inject
    public JobRepository jobRepository;

    /**
     * Gives access to the job manager that upload jobs are added to and cancelled from by tag.
     */
    @Inject
    public ApiJobManagerHandler apiJobManagerHandler;

    /**
     * Supplies the drafts summary, keyed by content source, for the current program.
     */
    @Inject
    public FeedRepository profileRepository;

    @Inject
    public ErrorHandler errorHandler;

    /**
     * Handles submit-type taps and the submit that waits on a permission result, and is bound to
     * the layout as page state.
     */
    @Inject
    public SubmissionClickHandler clickHandler;

    /**
     * Assigned in onCreateView; every method that touches views relies on it being set.
     */
    public ScreenBaseBinding binding;

    /**
     * Created in onCreate, before any view exists; loadStats does nothing while it is null.
     */
    public ShortlistAdapter presenter;

    /**
     * Holds deletion and fetch subscriptions and is also handed to the card click handler;
     * onDestroyView clears it, which disposes current work but leaves the container usable for the
     * next view.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Assigned in setupBottomSheet from onViewCreated; all sheet helpers assume it is set.
     */
    public BottomSheetBehavior bottomSheet;

    /**
     * Bound to the layout; set true after a successful submit when no recent activity is shown,
     * and false on swipe up.
     */
    public final ObservableBoolean isLoading = new ObservableBoolean(false);
    /**
     * Holds the loading flag and view state for the section; refreshSubmissions turns view state 1
     * into 3.
     */
    public final StatsCardViewModel loadingState = new StatsCardViewModel();

    /**
     * Receives each stats response through setStats.
     */
    public final SubmissionStatsViewModel statsStore = new SubmissionStatsViewModel();

    /**
     * Runs delayed refreshes and sheet updates; onDestroyView and clearAndHide remove everything
     * pending on it.
     */
    public final Handler handler = new Handler();

    // Tracks the last upload card count so we only update the sheet when it changes
    public int lastSheetState = 0;

    /**
     * Takes no arguments, so the fragment needs no saved bundle to rebuild.
     */
    public static SubmissionStatsFragment newInstance() {
        return new SubmissionStatsFragment();
    }

    /**
     * Updates the bottom sheet when the number of upload cards changes.
     */
    public final void updateSheetState() {
        // Example: with a collapsed sheet, going from 0 to 1 card hides the sheet, then 500 ms
        // later restoreUploadPeek sizes the peek to the card; going from 1 to 2 skips the hide and
        // only restores; going from 2 to 0 posts clearAndHide.
        int size = this.presenter.getUploadCardCount();
        // An unchanged count returns early, so repeated upload events do not re-run the sheet
        // changes; lastSheetState starts at 0, so a first call with no cards also does nothing.
        if (size == lastSheetState)
            return;
        lastSheetState = size;

        if (size == 0) {
            handler.post(this::clearAndHide);
        } else {
            // With a single card and the sheet not open, it is hidden first so the later restore
            // brings it up at the new peek height.
            if (size < 2 && bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED && bottomSheet.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
                bottomSheet.setHideable(true);
                bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
            }
            // The delay lets the recycler lay out the upload card before restoreUploadPeek finds
            // it by tag and reads its height.
            handler.postDelayed(this::restoreUploadPeek, 500);
        }
    }

    private void clearAndHide() {
        // Dropping all pending callbacks includes any restoreUploadPeek queued by an earlier count
        // change, which would otherwise override this collapse.
        handler.removeCallbacksAndMessages(null);
        collapseSheet();
    }

    /**
     * Sizes the collapsed sheet so the upload card stays visible.
     */
    private void restoreUploadPeek() {
        View uploadCardView = binding.recycler.findViewWithTag("UPLOAD_TAG");
        // Falls back to the standard collapse when no view carries the tag, or when the sheet is
        // expanded, dragging or settling.
        if (uploadCardView == null || (bottomSheet.getState() != BottomSheetBehavior.STATE_HIDDEN && bottomSheet.getState() != BottomSheetBehavior.STATE_COLLAPSED && bottomSheet.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED))
            collapseSheet();
        else {
            // Made non-hideable so the sheet cannot be swiped away while an upload card shows.
            bottomSheet.setHideable(false);
            bottomSheet.setPeekHeight(calculatePeekHeight(uploadCardView));
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    /**
     * Passes this fragment so the click handler can call back into it.
     */
    private void onSubmitTypeSelected(SubmissionType type) {
        clickHandler.submit(type, getActivity(), this);
    }

    /**
     * Handles drafts.
     *
     * @param data The drafts data
     */
    private void onDraftsFetched(HashMap<AppConstants.ContentSource, List<ShortListItem>> data) {
        // Loading is turned off before the drafts are shown.
        loadingState.setLoading(false);
        showDrafts(data);
    }

    /**
     * Handles an API error by its status code.
     */
    private void onApiError(ApiErrorResponse response) {
        // Each case stops the refresh spinner; 403 also removes the status cards, and the retry
        // dialogs rerun refreshSubmissions.
        switch (response.statusCode) {
            case 403:
                binding.refreshLayout.setRefreshing(false);
                presenter.removeStatusCards();
                binding.refreshLayout.setRefreshing(false);
                AuthDialogHelper.showRetryDialog(getActivity(), SubmissionStatsFragment.this::refreshSubmissions);
                break;

            // No connection shows its own dialog and then falls through into the timeout case, so
            // a retry dialog also appears.
            case ErrorHandler.NO_CONNECTION:
                loadingState.setLoading(false);
                AuthDialogHelper.showNoConnectionDialog(getActivity(), false);
                // fall through
            case ErrorHandler.TIMEOUT:
                AuthDialogHelper.showRetryDialog(getActivity(), SubmissionStatsFragment.this::refreshSubmissions);
                binding.refreshLayout.setRefreshing(false);
                break;

            default:
                binding.refreshLayout.setRefreshing(false);
                AuthDialogHelper.showRetryDialog(getActivity(), SubmissionStatsFragment.this::refreshSubmissions);
                break;
        }
    }


    /**
     * Passes a loading failure to the error handler.
     *
     * @param throwable The failure
     */
    private void onLoadError(Throwable throwable) {
        // onApiError is handed to the error handler as the callback for a failure it turns into a
        // response.
        errorHandler.handleError(throwable, this::onApiError);
    }

    /**
     * Queues the stored upload jobs that are not queued yet and removes the jobs without content.
     */
    private void onUploadJobsChanged(List<UploadContentJobModel> jobs) {
        // A null or empty job list returns early.
        if (jobs == null || jobs.isEmpty() ) {
            return;
        }

        for (UploadContentJobModel jobModel : jobs) {

            // A job without content cannot be uploaded, so its record is deleted with an empty
            // file path and the loop moves on.
            if (jobModel.submitContentModel == null) {
                // no submit content data available, clear from db
                disposables.add(jobRepository.deleteJob(jobModel.tag, "").subscribe());
                continue;
            }

            // only jobs that are not queued yet
            if (!cacheManager.getJobCacheManager().getPendingIds().contains(jobModel.tag)) {

                // Only image and video jobs are queued; jobs of any other type stay stored without
                // being queued.
                if (StringUtils.equals(jobModel.jobType, SubmissionType.IMAGE.getLabel())) {
                    // Send the job to the queue
                    apiJobManagerHandler.getJobManager().addJobInBackground(new ImageUploadJob2(jobModel.submitContentModel, jobModel.tag, true));
                }  else if (StringUtils.equals(jobModel.jobType, SubmissionType.VIDEO.getLabel())) {
                    apiJobManagerHandler.getJobManager().addJobInBackground(new UploadVideoJob(jobModel.submitContentModel, jobModel.linkUri, jobModel.tag, true));
                }


            }
        }
    }

    /**
     * Logs the result of a job cancellation.
     */
    public static void onJobCancelled(CancelResult result) {
        // Called from the job manager's cancel callback; it only logs which jobs were cancelled.
        Timber.i("Job Cancel result : %s", result.getCancelledJobs().toString());
    }


    /**
     * Swipe-to-refresh entry point: shows loading, then refreshes.
     */
    private void onRefreshRequested() {
        loadingState.setLoading(true);
        refreshSubmissions();
    }

    /**
     * Finds the job with the card's tag and queues it again if it is not queued.
     */
    private void retryUploadJob(UploadContentShortListCardDataModel targetModel, List<UploadContentJobModel> jobs) {
        if (jobs == null || jobs.isEmpty())
            return;

        // Stops at the first job whose tag matches the card and queues it again as an image upload
        // unless it is pending; with no match nothing is queued.
        for (UploadContentJobModel jobModel :jobs) {
            if (StringUtils.equals(jobModel.tag, targetModel.getJobTag())) {
                if (!cacheManager.getJobCacheManager().getPendingIds().contains(jobModel.tag)) {
                    apiJobManagerHandler.getJobManager().addJobInBackground(new ImageUploadJob2(jobModel.submitContentModel, jobModel.tag, true));
                }

                break;
            }
        }
    }

    /**
     * Handles loaded stats.
     *
     * @param response The new stats data
     */
    private void onStatsLoaded(SubmissionStatsResponse response) {
        // Loading the drafts only after the stats arrive means a stats failure also skips the
        // drafts fetch.
        loadingState.setLoading(false);
        setStats(response);
        loadStats();
    }

    /**
     * Feed selection changes need no action here.
     */
    @Override
    public void onSelectionChanged(int selectedFeedBeginning) {
    }

    @Override
    public void onDiscardUpload(UploadContentShortListCardDataModel dataModel) {
        // Deletes the stored job and its file, then updateSheetState reads the adapter's current
        // upload card count.
        disposables.add(jobRepository.deleteJob(dataModel.getJobTag(), dataModel.getFilePath()).subscribe());
        updateSheetState();
    }

    /**
     * A key with no list in the map is skipped and the adapter is not called for it.
     */
    public final void showDraftSection(AppConstants.ContentSource key, HashMap<AppConstants.ContentSource, List<ShortListItem>> dataHashMap) {
        if (dataHashMap.get(key) != null) {
            presenter.setStatusItems(dataHashMap.get(key), key);
        }
    }

    /**
     * Returns a new, empty, mutable list on each call.
     */
    public final List<ShortListItem> createEmptyItems() {
        return new ArrayList<>();
    }

    /**
     * Example: a 300 px card, a 56 px bottom navigation and 16 px of padding give a 372 px peek.
     */
    public final int calculatePeekHeight(View uploadCardView) {
        return uploadCardView.getHeight() +
                getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height) +
                getResources().getDimensionPixelSize(R.dimen.medium_upper_over_padding);
    }


    /**
     * The list order is the order addSubmissionButtons adds the buttons to the header.
     */
    public final List<SubmissionTypeButton> createSubmissionButtons() {
        return Arrays.asList(
                new SubmissionTypeButton(getString(R.string.image), R.drawable.btn_post_image, SubmissionType.IMAGE),
                new SubmissionTypeButton(getString(R.string.video), R.drawable.btn_post_video, SubmissionType.VIDEO),
                new SubmissionTypeButton(getString(R.string.link), R.drawable.btn_post_link, SubmissionType.LINK),
                new SubmissionTypeButton(getString(R.string.note), R.drawable.btn_post_note, SubmissionType.NOTE),
                new SubmissionTypeButton(getString(R.string.article), R.drawable.btn_post_article, SubmissionType.ARTICLE)
        );
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void setupBottomSheet() {
        // The sheet takes 85% of the screen height
        LinearLayout footer = binding.footerLayout;
        ViewGroup.LayoutParams params = footer.getLayoutParams();
        // Example: on a 2000 px screen the footer is 1700 px tall; the cast truncates any
        // fraction.
        params.height = (int) (ViewUtils.getScreenHeight(footer.getContext()) * 0.85);
        footer.setLayoutParams(params);

        bottomSheet = BottomSheetBehavior.from(footer);
        if (null != bottomSheet) {
            bottomSheet.setHideable(false);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);

            // A swipe up on the content opens the sheet only from collapsed or hidden, and the
            // listener returns true in every state, consuming the swipe.
            binding.contentLayout.setOnTouchListener(new SwipeTouchListener(getActivity()) {
                @Override
                public boolean onSwipeUp() {
                    if (bottomSheet.getState() == BottomSheetBehavior.STATE_COLLAPSED
                            || bottomSheet.getState() == BottomSheetBehavior.STATE_HIDDEN) {
                        // The adapter is notified before the sheet expands so the cards are
                        // rebound for the larger view.
                        presenter.notifyCardsChanged();
                        bottomSheet.setState(BottomSheetBehavior.STATE_EXPANDED);
                        isLoading.set(false);
                        Analytics.trackEvent("ADV:Submit:seemore");
                    }

                    return true;
                }
            });

            // The sheet starts collapsed at zero peek, so nothing shows until drafts or uploads
            // arrive.
            hideSheet();
        }
    }

    /**
     * The cancel runs in the background with its result logged, then the record and file are
     * deleted and the sheet is resized.
     */
    @Override
    public void onCancelUpload(UploadContentShortListCardDataModel dataModel) {
        //cancel job
        apiJobManagerHandler.getJobManager().cancelJobsInBackground(result -> onJobCancelled(result), TagConstraint.ANY, dataModel.getJobTag());

        //delete media from db
        disposables.add(jobRepository.deleteJob(dataModel.getJobTag(), dataModel.getFilePath()).subscribe());
        updateSheetState();
    }

    /**
     * Each call appends one view per button to the header, so callers that rebuild must remove the
     * old views first.
     */
    public final void addSubmissionButtons() {
        for (SubmissionTypeButton submissionButton : createSubmissionButtons()) {
            SubmissionTypeButtonBinding buttonBinding = SubmissionTypeButtonBinding.inflate(getLayoutInflater());
            buttonBinding.setButton(submissionButton);
            buttonBinding.setPresenter(clickHandler);
            buttonBinding.setItems(this::onSubmitTypeSelected);
            binding.headerLayout.addView(buttonBinding.getRoot());
        }
    }

    /**
     * Displays the drafts data.
     *
     * @param dataHashMap The draft data
     */

    public final void showDrafts(HashMap<AppConstants.ContentSource, List<ShortListItem>> dataHashMap) {
        List<ShortListItem> progressItems = createEmptyItems();

        if (!progressItems.isEmpty()) {
            HashMap<AppConstants.ContentSource, List<ShortListItem>> progressMap = new HashMap<>();
            progressMap.put(AppConstants.ContentSource.DRAFT_IN_PROGRESS, progressItems);
            showDraftSection(AppConstants.ContentSource.DRAFT_IN_PROGRESS, progressMap);
        }

        // Drafts are set per source in a fixed order and then sorted together.
        if (dataHashMap != null && !dataHashMap.isEmpty()) {
            showDraftSection(AppConstants.ContentSource.DRAFT, dataHashMap);
            showDraftSection(AppConstants.ContentSource.PUBLISHED, dataHashMap);
            showDraftSection(AppConstants.ContentSource.PENDING, dataHashMap);
            showDraftSection(AppConstants.ContentSource.ARCHIVED, dataHashMap);
            showDraftSection(AppConstants.ContentSource.SCHEDULED, dataHashMap);
            presenter.sortItems();

            // When recent activity exists and the sheet is closed at zero peek, as hideSheet
            // leaves it, it is collapsed back to the standard peek.
            if (presenter.hasRecentActivity()) {
                if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED && bottomSheet.getPeekHeight() == 0) {
                    collapseSheet();
                }
            }
        } else if (!progressItems.isEmpty()) {
            presenter.sortItems();
        } else {
            // With no drafts, the status cards are removed and the sheet is hidden.
            presenter.removeStatusCards();
            hideSheet();
        }
    }

    /**
     * Loads the data asynchronous.
     */
    public final void loadStats() {
        // Only load once the adapter exists
        if (presenter != null) {
            // Results go to onDraftsFetched and failures to onLoadError; the subscription is
            // cleared with the view.
            disposables.add(profileRepository.fetchSubmissionSummary(SessionStore.getProgramId())
                    .subscribe(this::onDraftsFetched, this::onLoadError));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the program id from the cached program data, so that cache must hold a program at
        // this point.
        presenter = new ShortlistAdapter(
                new ArticleCardClickHandler(getActivity(),
                        cacheManager.getProgramDataCacheManager().getProgram().getId(),
                        "submission",
                        disposables),
                clickHandler,
                this
        );

        // Observing with the fragment as lifecycle owner keeps it active across view rebuilds
        // until the fragment is destroyed.
        subscribeUploadJobs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_submission_container, container, false);
        binding.setSection(loadingState);
        binding.setActivity(requireActivity());
        binding.setFragment(this);
        binding.setContentModel(statsStore);
        binding.setPageState(clickHandler);
        binding.setTabModel(presenter);

        binding.refreshLayout.setOnRefreshListener(this::onRefreshRequested);

        binding.refreshLayout.setColorSchemeResources(R.color.actionbar_tab_text);
        binding.setIsLoadingState(isLoading);

        addSubmissionButtons();

        // Registering here and unregistering in onDestroyView means events are only delivered
        // while a view and binding exist.
        EventBus.getDefault().register(this);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        // After unregistering, the adapter is asked to retry failed uploads, then pending posts
        // and subscriptions are cleared before the view goes away.
        presenter.retryFailedUploads();

        handler.removeCallbacksAndMessages(null);
        disposables.clear();

        super.onDestroyView();
    }

    @SuppressWarnings("unused")
    @Subscribe
    public void onEvent(ConnectivityChangeEvent event) {
        // Only a reconnect triggers a refresh; other connectivity changes are ignored.
        if (event.isReconnected())
            refreshSubmissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, as from an interrupted request, counts as denied; example: grants
        // [granted, denied] also count as denied.
        boolean allPermissionsGranted = false;
        if (grantResults.length > 0) {
            allPermissionsGranted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    allPermissionsGranted = false;
                    break;
                }
            }
        }
        // if permissions are granted we can continue with the media request
        if (allPermissionsGranted) {
            // Every permission granted, so the waiting submit continues.
            clickHandler.startPendingSubmit(requireContext());
        } else {
            // Anything denied posts an event for a settings snackbar instead.
            EventBus.getDefault().post(
                    new SnackBarProgramSettingsEvent());
        }
    }

    @Override
    public void onResume() {
        // Every time the fragment resumes it refreshes, in addition to the event-driven refreshes.
        super.onResume();
        // Refresh submissions whenever the fragment becomes visible
        refreshSubmissions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupBottomSheet();

        if (cacheManager.getContentChannels().isEmpty()) {
            cacheManager.clearChannels();
        }

        // Records one load event per created view.
        Analytics.trackLoad("ADV:SubmitTab:load");
    }

    /**
     * Observes the stored upload jobs.
     */
    public final void subscribeUploadJobs() {
        // Each emission of the job list goes to onUploadJobsChanged.
        jobRepository.getJobs()
                .observe(this, this::onUploadJobsChanged);
    }

    /**
     * Handles the submit content result.
     */
    @SuppressWarnings("unused")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SubmitContentEvent event) {
        // On success, loading shows only when no recent activity is displayed, and a refresh
        // follows after one second.
        if (event.getStatus() == SubmitContentEvent.SubmitContentStatus.SUCCESS) {

            if (!presenter.hasRecentActivity()) {
                isLoading.set(true);
            }
            handler.postDelayed(SubmissionStatsFragment.this::refreshSubmissions, 1000);
        } else if (event.getStatus() == SubmitContentEvent.SubmitContentStatus.DISCARD_IN_PROGRESS) {
            // Rebuild the submission buttons
            binding.headerLayout.removeAllViews();
            // The header is emptied just before, so the buttons are rebuilt rather than
            // duplicated.
            addSubmissionButtons();
        }

        // A failure reason is shown as a toast whatever the status.
        if (StringUtils.isNotEmpty(event.getFailureReason())) {
            ToastUtils.showToast(getActivity(), event.getFailureReason(), 1);
        }
    }

    @Override
    public Fragment getFragment() {
        // Returns this fragment as the fragment instance required by the overridden method.
        return this;
    }

    public final void collapseSheet() {

        // The state changes only when the sheet is not open; the peek height and padding below are
        // updated in every case.
        if (bottomSheet.getState() != BottomSheetBehavior.STATE_EXPANDED && bottomSheet.getState() != BottomSheetBehavior.STATE_HALF_EXPANDED) {
            bottomSheet.setSkipCollapsed(true);
            bottomSheet.setHideable(false);
            bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
            bottomSheet.setFitToContents(true);
        }

        int peekHeight = getResources().getDimensionPixelSize(R.dimen.profile_width_like) +
                getResources().getDimensionPixelSize(R.dimen.medium_over_padding) +
                getResources().getDimensionPixelSize(R.dimen.medium_over_padding) +
                getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height);

        // The spacer below the content is padded by the peek height plus two padding sizes, so its
        // height follows the peek.
        bottomSheet.setPeekHeight(peekHeight);
        binding.bottomPadding.setPadding(
                0,
                0,
                0,
                peekHeight +
                        getResources().getDimensionPixelSize(R.dimen.half_padding) +
                        getResources().getDimensionPixelSize(R.dimen.double_padding)
        );
    }

    public final void hideSheet() {
        // Collapsed at zero peek while hideable, so the sheet takes no visible height; the padding
        // then covers only the bottom navigation plus one padding size.
        bottomSheet.setHideable(true);
        bottomSheet.setState(BottomSheetBehavior.STATE_COLLAPSED);
        bottomSheet.setPeekHeight(0);

        int paddingBottom =
                getResources().getDimensionPixelSize(R.dimen.bottom_navigation_height) +
                        getResources().getDimensionPixelSize(R.dimen.double_padding);

        binding.bottomPadding.setPadding(0, 0, 0, paddingBottom);
    }

    @Override
    public void onRetryUpload(UploadContentShortListCardDataModel dataModel) {
        // Video jobs are queued again straight from the card's URL; image jobs need their stored
        // record; every other type is ignored.
        switch (dataModel.getsubmitContentType()) {
            case VIDEO:
                apiJobManagerHandler.getJobManager().addJobInBackground(new UploadVideoJob(dataModel.getUrl(), dataModel.getJobTag(), true));
                break;
            case IMAGE:
                // Each emission of the job list runs retryUploadJob for this card.
                jobRepository.getJobs().observe(this, jobModels -> retryUploadJob(dataModel, jobModels));
                break;
            default:
                break;
        }
    }

    public void refreshSubmissions() {
        // View state 1 becomes 3 before fetching; every other value is kept.
        if (loadingState.getViewState().get() == 1) {
            loadingState.setViewState(3);
        }
        // With no program id there is nothing to fetch, so loading stops and no request is made.
        if (StringUtils.isEmpty(SessionStore.getProgramId())) {
            loadingState.setLoading(false);
            return;
        }

        // Success goes to onStatsLoaded; each error override below stops loading and shows a
        // dialog.
        contentService.fetchSubmissionStats(SessionStore.getSessionId(), SessionStore.getProfileId(), SessionStore.getProgramId(), this::onStatsLoaded,
                new ApiErrorHandler() {
                    @Override
                    public void onNoConnection(ApiErrorResponse response) {
                        // No connection shows a dialog without a retry action, unlike the two
                        // cases below.
                        super.onNoConnection(response);
                        loadingState.setLoading(false);
                        AuthDialogHelper.showNoConnectionDialog(getActivity(), false);
                    }

                    @Override
                    public void handleApiError(ApiErrorResponse response) {
                        super.handleApiError(response);
                        loadingState.setLoading(false);
                        AuthDialogHelper.showRetryDialog(getActivity(), this::retryAfterApiError);
                    }

                    @Override
                    public void onTimeout(ApiErrorResponse response) {
                        super.onTimeout(response);
                        loadingState.setLoading(false);
                        AuthDialogHelper.showRetryDialog(getActivity(), this::retryAfterTimeout);
                    }

                    // Both retry paths rerun the whole refresh on the outer fragment.
                    private void retryAfterApiError() {
                        SubmissionStatsFragment.this.refreshSubmissions();
                    }

                    private void retryAfterTimeout() {
                        SubmissionStatsFragment.this.refreshSubmissions();
                    }
                });
    }

    /**
     * Store the submission stats data
     *
     * @param data submission statistics
     */
    public final void setStats(SubmissionStatsResponse data) {
        // The stats model takes the whole response.
        statsStore.bindResponse(data);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadingContentEvent uploadingContentEvent) {
        Timber.d("completed : %d jobTag : %s", uploadingContentEvent.getEndTime(), uploadingContentEvent.getDescription());

        // Article uploads get no card; the upload card is created on the first event that needs
        // it, and the adapter then applies the event.
        if (null != presenter && uploadingContentEvent.getSubmitState() != SubmissionType.ARTICLE) {
            if (presenter.getUploadCard() == null)
                presenter.addUploadCard();

            presenter.onUploadingEvent(uploadingContentEvent);
        }

        // refresh
        if (uploadingContentEvent.getCancelled()) {
            // A cancelled upload triggers a refresh after one second.
            handler.postDelayed(SubmissionStatsFragment.this::refreshSubmissions, 1000);
        }

        if (uploadingContentEvent.hasErrorMessage())
            ToastUtils.showToast(getActivity(), uploadingContentEvent.getErrorMessage(), 1);

        // Runs on every upload event, so the sheet follows the adapter's upload card count.
        updateSheetState();
    }

}
