/*
 * Shows a progress dialog while it resolves a deep-link URL to a feed item, opens that item, then
 * dismisses itself. onCreate parses the URL into a Route and checks the program cache. On a miss
 * it fetches the program by slug and saves it on an IO thread before dispatching.
 * dispatchByContentType picks one of three feed requests by route type, and every success path
 * ends in openFeed, which queues a view job, launches the matching screen and records analytics.
 * Failures show a toast and dismiss, and detaching finishes the host activity unless a custom tab
 * was opened.
 */
package app.deeplink;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.weldatra.advodroid.api.model.FeedResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.deeplinking.DeepLinkingActivity;
import com.weldatra.advodroid.deeplinking.DeepLinkingSingleFeedItemActivity;
import com.weldatra.advodroid.model.Program;
import com.weldatra.advodroid.model.ProgramResponse;
import com.weldatra.advodroid.note.NoteActivity;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import app.cache2.ProgramStore;
import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.requests.AdminService;
import api.requests.FeedRequests;
import app.analytics.DeeplinkAnalytics;
import app.core.SessionStore;
import app.di.login.ProgramsRepository;
import app.cache2.FeedCache;
import app.imageupload.ContentViewedJob;
import app.route.Route;
import app.route.RouteParser;
import json.JsonUtils;
import submission.ToastUtils;
import jobqueue.ApiJobManagerHandler;
import text.StringUtils;
import launch.ContentLaunchHelper;
import com.android.volley.Response;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Dialog that resolves a content deep link and opens the linked item.
 */
@AndroidEntryPoint
public class ContentDeepLinkDialogFragment extends HiltFragment {

    /**
     * Raw URL. onCreate parses it into contentItem, and the full URI is also the key for the
     * program cache lookup.
     */
    public String deepLinkUrl;
    /**
     * Parsed route. Its type chooses the request in dispatchByContentType, and it is passed as-is
     * to the content-read analytics in openFeed.
     */
    public Route contentItem;

    /**
     * Channel, placement and source are only passed along, unchanged, to the view job,
     * ContentLaunchHelper and the single-item screen.
     */
    public String channel;
    public String placement;
    public String source;
    @Inject public FeedRequests feedActivityService;
    @Inject public ApiJobManagerHandler apiJobManagerHandler;
    @Inject public ProgramStore programDataCacheManager;
    @Inject public AdminService adminService;
    @Inject public ProgramsRepository programsRepository;
    /**
     * When true, openFeed skips the content-read analytics call, but the view job is still queued.
     */
    public boolean suppressTracking;

    /**
     * Holds the program-save subscription so onDestroyView can dispose it.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The values are set on the fields and also copied into the arguments bundle, because a
     * fragment recreated by the system keeps only its arguments. atomid becomes placement and
     * channelSource becomes channel.
     */
    public static ContentDeepLinkDialogFragment newInstance(String url, String channelSource,
                                                            String atomid, String source, boolean
                                                                suppressTracking) {
        ContentDeepLinkDialogFragment dialogFragment = new ContentDeepLinkDialogFragment();
        dialogFragment.deepLinkUrl = url;
        dialogFragment.source = source;
        dialogFragment.placement = atomid;
        dialogFragment.channel = channelSource;
        dialogFragment.suppressTracking = suppressTracking;
        Bundle args = new Bundle();
        args.putString("deep_link_url", url);
        args.putString("source", source);
        args.putString("placement", atomid);
        args.putString("channel", channelSource);
        args.putBoolean("suppress_tracking", suppressTracking);
        dialogFragment.setArguments(args);

        return dialogFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When arguments exist they overwrite the fields with the same values, so a fresh fragment
        // and a recreated one end up with identical state.
        Bundle args = getArguments();
        if (args != null) {
            deepLinkUrl = args.getString("deep_link_url");
            source = args.getString("source");
            placement = args.getString("placement");
            channel = args.getString("channel");
            suppressTracking = args.getBoolean("suppress_tracking");
        }

        // parse route
        contentItem = RouteParser.parseRoute(deepLinkUrl);
        // A route with a blank id has nothing to load, so the dialog closes at once without a
        // toast, and its detach then finishes the host activity.
        if (StringUtils.isBlank(contentItem.getId())) {
            dismissAllowingStateLoss();
            return;
        }
        Uri uri = Uri.parse(deepLinkUrl);
        // A cache hit skips the network fetch. The lookup uses the whole URI rather than the
        // route's org and program slugs.
        Program program = programDataCacheManager.findProgramByUri(uri);
        if (program == null) {
            // On a cache miss the program is fetched by org slug and program slug, and the content
            // request starts only after handleProgramResponse has saved it.
            adminService.getProgramBySlug(contentItem.getOrgSlug(),
                                        contentItem.getProgramSlug(), data -> {
                        handleProgramResponse(data);
                    }, new ApiErrorHandler() {
                        // Offline shows the network message and any other API error shows the
                        // post-unavailable message. Both paths dismiss through
                        // showMessageAndDismiss.
                        @Override
                        public void onNoConnection(ApiErrorResponse errorResponse) {
                            dismissWithMessage(ContentDeepLinkDialogFragment.this, R
                                                  .string.network_offline);
                        }

                        @Override
                        public void handleApiError(ApiErrorResponse errorResponse) {
                            super.handleApiError(errorResponse);
                            dismissWithMessage(ContentDeepLinkDialogFragment.this, R
                                                  .string.post_unavailable);
                        }
                    });
        }
        else {
            // if it is already loaded, we just move straight into dispatching
            // the content item. This will do the network requests and stuff
            // then launch the content for us.
            dispatchByContentType();
        }

    }

    /**
     * Static entry point used by the anonymous error handler above. It forwards to the instance
     * method on the given dialog.
     */
    public static void dismissWithMessage(ContentDeepLinkDialogFragment dialog, int messageRes) {
        dialog.showMessageAndDismiss(messageRes);
    }

    private void handleResponseAndDismiss(FeedResponse response) {
        // The response is dropped when the host activity is gone or finishing, because
        // openFirstFeedItem starts activities from it.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (response != null) {
            openFirstFeedItem(response);
            dismissAllowingStateLoss();
        }
    }

    private void handleFeedAndDismiss(Feed feed) {
        // The feed is opened only when the host is alive and the feed is non-null, otherwise the
        // not-found message shows. The dialog dismisses in both cases.
        if (getActivity() != null && !getActivity().isFinishing() && feed != null) {
            openFeed(feed);
            dismissAllowingStateLoss();
        } else {
            ToastUtils.show(R.string.api_404_error);
            dismissAllowingStateLoss();
        }
    }

    /**
     * Called once the fetched program has been saved, so the content request can rely on it.
     */
    private void dispatchContentItem() {
        dispatchByContentType();
    }

    /**
     * Used when saving the program fails. The throwable is not inspected, and the same not-found
     * message as an empty feed is shown.
     */
    private void handleLoadError(Throwable throwable) {
        ToastUtils.show(R.string.api_404_error);
        dismissAllowingStateLoss();
    }

    private void handleProgramResponse(ProgramResponse data) {
        // Only the first program in the response is used. A null response, null list or empty list
        // shows the not-found message instead.
        if (data != null && data.getPrograms() != null && data.getPrograms().size() > 0) {
            Program program = data.getPrograms().get(0);
            // The save runs on the IO scheduler and completion comes back on the main thread,
            // where the content request is started. The subscription sits in disposables so
            // onDestroyView can cancel it.
            disposables.add(programsRepository.saveProgram(program)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                    () -> {
                                        dispatchContentItem();
                                    },
                                    throwable -> {
                                        handleLoadError(throwable);
                                    }
                                ));

        } else {
            showMessageAndDismiss(R.string.api_404_error);
        }
    }

    /**
     * Path for every route type other than POST and APPROVAL. It fetches show contents by route
     * id, session id, program and program slug, then opens the first item.
     */
    public void loadFeedResponse(Route feedItem) {
        feedActivityService.fetchShowContents(feedItem.getId(), SessionStore
                                                                    .getSessionId(), feedItem
                                                                                        .getProgram
                                                                                            (),
                                              feedItem
                                                  .getProgramSlug(), new Response.Listener<FeedResponse>() {
                    @Override
                    public void onResponse(final FeedResponse feedResponse) {
                        // Same lifecycle and null checks as handleResponseAndDismiss, inlined in
                        // an anonymous listener.
                        if (getActivity() == null || getActivity().isFinishing()) {
                            return;
                        }

                        if (feedResponse != null) {
                            openFirstFeedItem(feedResponse);
                            dismissAllowingStateLoss();
                        }
                    }
                }, new ApiErrorHandler() {
                    // Each error handler runs the base handling first, then shows its own toast
                    // and dismisses.
                    @Override
                    public void onNoConnection(ApiErrorResponse errorResponse) {
                        super.onNoConnection(errorResponse);
                        ToastUtils.show(R.string.network_offline);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void handleApiError(ApiErrorResponse errorResponse) {
                        super.handleApiError(errorResponse);
                        ToastUtils.show(R.string.post_unavailable);
                        dismissAllowingStateLoss();
                    }
                });
    }

    /**
     * Example: a POST route fetches one feed item, an APPROVAL route fetches content as a single
     * Feed, and any other type fetches show contents.
     */
    public final void dispatchByContentType() {
        if (contentItem.getType().equals(Route.RouteType.POST)) {
            loadPostFeed(contentItem);
        } else if (contentItem.getType().equals(Route.RouteType.APPROVAL)) {
            loadApprovalFeed(contentItem);
        } else {
            loadFeedResponse(contentItem);
        }
    }

    /**
     * Success goes through handleResponseAndDismiss, which opens index 0 of the returned feed
     * items.
     */
    public void loadPostFeed(Route feedItem) {
        feedActivityService.fetchFeedItem(feedItem.getId(), SessionStore.getSessionId(),
                                          feedItem.getProgram(), feedItem.getProgramSlug(),
                                          this::handleResponseAndDismiss,
                                          new ApiErrorHandler() {
                                              @Override
                                              public void onNoConnection(ApiErrorResponse errorResponse) {
                                                  super.onNoConnection(errorResponse);
                                                  ToastUtils.show(R.string.network_offline);
                                                  dismissAllowingStateLoss();
                                              }

                                              @Override
                                              public void handleApiError(ApiErrorResponse errorResponse) {
                                                  super.handleApiError(errorResponse);
                                                  ToastUtils.show(R.string.post_unavailable);
                                                  dismissAllowingStateLoss();
                                              }
                                          });
    }

    /**
     * This request uses only the route id, with no session or program, and its success callback
     * receives a single Feed rather than a FeedResponse.
     */
    public void loadApprovalFeed(Route feedItem) {
        feedActivityService.fetchContent(feedItem.getId(), this::handleFeedAndDismiss,
                                         new ApiErrorHandler() {
                                             @Override
                                             public void onNoConnection(ApiErrorResponse errorResponse) {
                                                 super.onNoConnection(errorResponse);
                                                 ToastUtils.show(R.string.network_offline);
                                                 dismissAllowingStateLoss();
                                             }

                                             @Override
                                             public void handleApiError(ApiErrorResponse errorResponse) {
                                                 super.handleApiError(errorResponse);
                                                 ToastUtils.show(R.string.post_unavailable);
                                                 dismissAllowingStateLoss();
                                             }
                                         });
    }


    /**
     * A null body, null list or empty list shows the not-found message and dismisses here.
     * Otherwise only the first item opens, and the caller dismisses.
     */
    public final void openFirstFeedItem(FeedResponse body) {
        if (body != null && body.getFeedItems() != null && body.getFeedItems().size() > 0) {
            openFeed(body.getFeedItems().get(0));
        } else {
            ToastUtils.show(R.string.api_404_error);
            dismissAllowingStateLoss();
        }
    }

    public final void openFeed(Feed feedItem) {

        // Without attributes nothing is launched, queued or tracked, and the caller still
        // dismisses the dialog.
        if (feedItem == null || feedItem.getAttributes() == null) {
            return;
        }

        // A view job is queued only for an unviewed item whose publication state equals
        // "published". For example, an unviewed item in any other state, or a viewed published
        // item, queues nothing. The job runs in the background and carries the item as JSON plus
        // source, placement and channel.
        if (!feedItem.getAttributes().getIsViewed() && StringUtils.isEqual(feedItem
                                                                               .getAttributes()
                                                                               .getPublicationState(),
                                                                           "published")) {

            apiJobManagerHandler.getJobManager()
                                .addJobInBackground(new ContentViewedJob(SessionStore.getProgramId(), SessionStore
                                                                                           .getSessionId
                                                                                               (),
                                                             feedItem.getId(), feedItem
                                                                                   .getFeedItemId(),
                                                             JsonUtils.toJson(feedItem),
                                                             null, source, placement, channel));
        }

        // Items of type content_message open in-app: notes open in NoteActivity and other content
        // types open in the single-item deep-link screen. Every other item type goes to
        // ContentLaunchHelper.
        if (StringUtils.isEqual("content_message", feedItem.getType())) {
            if (feedItem.getAttributes().getContentType() == SubmissionType.NOTE) {
                // NoteActivity gets only the id through the feed_id extra, so the item must first
                // be put in the shared FeedCache under that same id.
                FeedCache.getInstance().getCache().put(feedItem.getAttributes().getId(), feedItem);
                Intent intent = new Intent(getActivity(), NoteActivity.class);
                intent.putExtra("feed_id", feedItem.getAttributes().getId());
                getActivity().startActivity(intent);
            }
            else {
                getActivity().startActivity(
                    DeepLinkingSingleFeedItemActivity.createIntent(getActivity(), feedItem,
                                                                   source));
                // The single-item screen slides up while the current one holds.
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.hold);
            }
        } else {

            // The launch is labelled DEEPLINK_VIEW and passes the item's featured flag along with
            // the tracking values.
            ContentLaunchHelper.launch(getActivity(), "DEEPLINK_VIEW", 0,
                                       feedItem, channel, feedItem.getIsCurrentlyFeatured(),
                                       placement, source, 0);
        }

        // track that this post was read
        if (!suppressTracking) {
            // Analytics uses the attributes' feed item id, whereas the view job above uses the
            // item's own getFeedItemId.
            DeeplinkAnalytics.trackContentRead(contentItem, feedItem.getAttributes().getFeedItemId());
        }
    }

    /**
     * The toast always shows. The dismiss happens only while the fragment is still added, so a
     * callback arriving after removal just toasts.
     */
    public final void showMessageAndDismiss(int messageRes) {
        ToastUtils.show(messageRes);
        if (isAdded()) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A ProgressDialog with a fixed waiting message stands in for any custom layout.
        ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setMessage(getResources().getString(R.string.awaiting_awesomeness));
        return dialog;
    }

    @Override
    public boolean isCancelable() {
        // Returns false whatever was set through setCancelable.
        return false;
    }

    @Override
    public void onDestroyView() {
        // Disposing cancels a pending program save, so its callback cannot start a request after
        // the view is gone.
        disposables.dispose();
        super.onDestroyView();
    }

    // Finish the hosting activity when this dialog goes away, unless it reports a custom tab as opened
    @Override
    public void onDetach() {
        // The host must be a DeepLinkingActivity, or this cast throws.
        DeepLinkingActivity deepLinkingActivity = (DeepLinkingActivity) getActivity();
        if (deepLinkingActivity != null && !deepLinkingActivity.getCustomTabOpened()) {
            deepLinkingActivity.finish();
        }
        super.onDetach();
    }
}
