/*
 * Shows a bottom sheet that lists share targets in a three-column grid. When one is tapped, it
 * either sends an invite link or shares the feed supplied by the hosting ShareIntentBlankActivity.
 * Arguments read in onCreateDialog set the analytics context and choose the mode: a non-empty
 * invite URL means invite, otherwise feed share. A tap passes through the event throttle, then
 * shareInBackground launches the chosen app on a new thread (recording engagement as a background
 * job for feed shares) and dismisses the sheet. The show listener sizes and expands the sheet in
 * landscape and tracks state and slide direction so that an upward-moving sheet snaps back to
 * expanded; cancel and detach report analytics and post dialog-state events.
 */
package app.hilt.sharedialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.EngagementRequest;
import com.weldatra.advodroid.api.model.EngagementRequest.RequestEngagement;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.ui.common.ShareIntentBlankActivity;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.RecyclerTextBinding;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import app.share.adapter.ShareTargetAdapter;

import app.share.target.ShareTarget;

import app.assistant.binding.AssistantActionListener;

import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;

import app.cache2.ProgramStore;

import submission.ToastUtils;

import events.ShareDialogStateEvent;

import org.greenrobot.eventbus.EventBus;

import jobqueue.ApiJobManagerHandler;

import text.StringUtils;

import app.core.SessionStore;

import app.imageupload.PostShareJob;

import feed3.FeedActions;

import app.feature.EventThrottle;
import app.feature.OutlookShareIntents;

@AndroidEntryPoint
public class BottomSheetShareDialog extends ShareSheetHiltBase {
    /**
     * Event names and fixed error values sent to analytics when a flow ends; the error and status
     * pair is sent only with the invite cancel event.
     */
    private static final String K_SHARE_ACTION_CANCEL = "ADV:ShareButton:cancel";
    private static final String K_INVITE_FLOW_SUCCESS = "ADV:Invite:success";
    private static final String K_INVITE_FLOW_CANCEL = "ADV:Invite:cancel";
    private static final String K_ERROR_CODE         = "-1";
    private static final String K_STATUS_CODE        = "cancelled by user";

    /**
     * Argument keys read in onCreateDialog; callers put these into the fragment's arguments bundle
     * before showing it.
     */
    public static final String K_SHARE_ATTR_LOCATION = "location";
    public static final String K_INVITE_FRIENDS_URL = "share_invite_friends_url";
    public static final String K_CONTENT_CHANNEL = "content_channel_id";
    public static final String K_POSITION = "position";
    public static final String K_PROFILE_ID = "profile_id";


    /**
     * Created in setupDialog from the host activity's targets.
     */
    public ShareTargetAdapter mShareAdapter;
    /**
     * Analytics context copied from the arguments; each stays null when the bundle or key is
     * missing, and a non-empty inviteFriendsUrl switches every tap and cancel to the invite flow.
     */
    public String location;
    public String solsaRelId;
    public String position;
    public String profileId;
    public String inviteFriendsUrl;
    public RecyclerTextBinding recyclerTextBinding;
    /**
     * Sheet state shared by the show listener's callbacks: the last reported state, the previous
     * slide offset, whether the last slide moved up or held still, and the orientation seen at the
     * last layout.
     */
    public int bottomSheetState;
    public float slideOffset;
    public boolean slideExpanded;
    public boolean landscape;

    /**
     * Injected during onAttach in the base class, so these are null before the dialog is attached.
     */
    @Inject
    public ApiJobManagerHandler mJobManagerHandler;

    @Inject
    public ProgramStore programDataCacheManager;

    @Inject
    public FeedActions feedsActionRepository;

    @Inject
    public EventThrottle mEventQueue;

    public static BottomSheetShareDialog newInstance() {
        return new BottomSheetShareDialog();
    }

    public ShareTargetAdapter getShareAdapter() {
        return mShareAdapter;
    }

    public void setShareAdapter(final ShareTargetAdapter shareAdapter) {
        mShareAdapter = shareAdapter;
    }

    /**
     * Reads the application's configuration rather than the dialog's, so it reflects whatever the
     * app resources currently report.
     */
    public static boolean isLandscapeOrientation(){
        Configuration conf = WeldaTraApplication.getInstance().getResources().getConfiguration();
        return (conf.orientation == Configuration.ORIENTATION_LANDSCAPE);
    }

    @Override
    public void show(FragmentManager manager, String tag) {

        // A failed transaction is only logged
        try {
            // Committing while allowing state loss lets the sheet appear even after the host saved
            // its state; the add can then be lost on restore.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }catch(IllegalStateException e){
            e.printStackTrace();
        }

    }

    private void shareWithPermission(ShareTarget shareActionTarget) {
        // A tap that the throttle refuses for eventOne is dropped, with no share and no dismiss.
        if (mEventQueue.shouldFire(EventThrottle.eventOne)) {
            shareInBackground(shareActionTarget);
        }
    }

    /**
     * Falls back to the feed's first content channel id when no channel id is given.
     */
    public final void recordEngagement(final ShareIntentBlankActivity currentActivity, final String share_destination,
                                  final Feed feed, final String channelId) {
         // An empty or null channelId takes the first of the feed's rel ids, so the feed must
         // carry at least one in that case; for example, channelId "" with rel ids [a, b] gives a.
         String feedChannelId = StringUtils.isEmpty(channelId)
                ? feed.getAttributes().getSolsaRelIds().get(0)
                : channelId;

        // Builds one engagement holding one share attribute: the feed's short URL paired with the
        // destination package name.
        List<RequestEngagement.ShareAttribute> attributeList = new ArrayList<>();
        attributeList.add(new RequestEngagement.ShareAttribute(feed.getShortUrl(), share_destination));
        List<RequestEngagement> requestEngagementList = new ArrayList<>();
        requestEngagementList.add(new RequestEngagement(feedChannelId, attributeList));
        EngagementRequest engagementRequest = new EngagementRequest(requestEngagementList, feed.getId(), SessionStore.getSessionId());
        postEngagementEvent(feed, channelId, engagementRequest);
    }

    public final void postEngagementEvent(Feed feed, String channelId, EngagementRequest engagementRequest) {
        // The job carries the analytics fields read from the arguments; it is queued in the
        // background, so this returns before anything is posted.
        PostShareJob postShareJob = new PostShareJob(feed,
                engagementRequest, channelId, position, location, profileId);
        mJobManagerHandler.getJobManager().addJobInBackground(postShareJob);
    }

    public final void finishActivity(androidx.appcompat.app.AppCompatActivity activity){
        // A detached fragment passes null here, and then nothing happens.
        if (activity != null){
            activity.finish();
        }
    }

    public final void launchShareIntent(final ShareIntentBlankActivity currentActivity, final ShareTarget shareActionTarget,
                                   final Feed feed, final String channelId) {

        // A target with no custom target is a plainly resolved app; one with a custom target uses
        // the intent builder that the activity registers for that package.
        if (shareActionTarget.getCustomTarget() == null) {

            // Tells listeners that the prompt is going away before the app is launched.
            EventBus.getDefault().post(new ShareDialogStateEvent(AppConstants.PromptAction.DISMISS));

            Intent i;

            // Outlook gets its own intent when the feed has a background image and share text
            if (shareActionTarget.getResolveInfo().activityInfo.packageName.equals(getString(R.string.outlook_package_name)) &&
                    !TextUtils.isEmpty(feed.getBackgroundImageUrl())
                    && !TextUtils.isEmpty(feed.getTextToShare())) {

                // If the package matches but the image URL or share text is empty, the plain-text
                // branch below is used instead.
                i = OutlookShareIntents.createIntent(currentActivity,
                        shareActionTarget.getResolveInfo().activityInfo.packageName,
                        feed);

            } else {

                // Plain-text share of the feed's short URL, limited to the chosen package.
                i = new Intent(Intent.ACTION_SEND);
                i.setType("text/plain");
                i.setPackage(shareActionTarget.getResolveInfo().activityInfo.packageName);
                i.putExtra(Intent.EXTRA_TEXT, feed.getShortUrl());
            }
            // Engagement is recorded and the share is reported before the activity starts;
            // shareFeed is subscribed only to start its work, and its result is not observed.
            recordEngagement(currentActivity, shareActionTarget.getResolveInfo().activityInfo.packageName,
                    feed, channelId);
            feedsActionRepository.shareFeed(feed.getFeedItemId(), shareActionTarget.getResolveInfo().activityInfo.packageName)
                    .subscribe();
            currentActivity.startActivity(i);
        } else {
            // Looks up the builder by the custom target's package; a null intent from it ends the
            // method silently, without a dismiss.
            Intent i = currentActivity.platformByPackage
                    .get(shareActionTarget.getCustomTarget().packageName).createIntent(currentActivity,
                            shareActionTarget.getCustomTarget(), feed);

            if (i != null) {
                // Only an intent that some installed activity can handle is recorded and started,
                // so an unhandled intent leaves no engagement record.
                if (i.resolveActivity(currentActivity.getPackageManager()) != null) {
                    recordEngagement(currentActivity, shareActionTarget.getCustomTarget().packageName, feed, channelId);
                    feedsActionRepository.shareFeed(feed.getFeedItemId(), shareActionTarget.getCustomTarget().packageName)
                            .subscribe();
                    currentActivity.startActivity(i);
                } else {
                    // The toast is posted to the UI thread because this runs on the worker thread
                    // started in shareInBackground, and it is skipped while the activity finishes;
                    // the sheet is dismissed either way.
                    if(!currentActivity.isFinishing()){
                        final String action = i.getAction();
                        currentActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(currentActivity,
                                        getString(R.string.unexpected_intent_action, action), 1);
                            }
                        });
                    }
                    dismiss();
                }
            }
        }
    }

    public final void sendInviteIntent(final ShareTarget shareActionTarget, final String inviteFriendsUrl) {
        // The destination is the resolved app's package, else the custom target's, so each target
        // needs one of the two.
        final String share_destination;
        if (shareActionTarget.getResolveInfo() != null) {
            share_destination = shareActionTarget.getResolveInfo().activityInfo.packageName;
        } else {
            share_destination = shareActionTarget.getCustomTarget().packageName;
        }
        // The success event is tracked before the intent starts, so it counts a launch attempt,
        // not a completed invite.
        ContentAnalytics.trackOrganizationMenuLink(new ContentEventData()
                .setEventName(K_INVITE_FLOW_SUCCESS)
                .setTrackableUrl(inviteFriendsUrl)
                .setDestination(share_destination));
        // Fills the body template with program name, brand name and URL, and the subject template
        // with the program name alone.
        final String brandName = programDataCacheManager.getBrandName();
        final String programName = programDataCacheManager.getProgramName();
        final String inviteBody = getString(R.string.invite_message_template,
                programName, brandName, inviteFriendsUrl);
        final String inviteSubject = getString(R.string.invite_message_subject_template, programName);
        Intent i = new Intent(android.content.Intent.ACTION_SEND);
        i.setType("text/plain");
        i.setPackage(share_destination);
        i.putExtra(Intent.EXTRA_TEXT, inviteBody);
        i.putExtra(Intent.EXTRA_SUBJECT, inviteSubject);
        startActivity(i);
    }

    public void shareInBackground(final ShareTarget shareActionTarget) {
        // The activity is captured on the calling thread; the worker reads the feed and channel id
        // from it, so the host must be a ShareIntentBlankActivity.
        final ShareIntentBlankActivity shareIntentBlankActivity = (ShareIntentBlankActivity)getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {

                // Invite mode sends the invite link instead of the feed.
                if (StringUtils.isNotEmpty(inviteFriendsUrl)) {
                    sendInviteIntent(shareActionTarget, inviteFriendsUrl);
                } else {
                    launchShareIntent(shareIntentBlankActivity, shareActionTarget, shareIntentBlankActivity.getFeed(),
                            shareIntentBlankActivity.getChannelId());
                }

                // Dismisses after either branch, from the worker thread.
                dismiss();
            }
        }).start();
    }

    public final void reportShareCancel() {
        // Any exception, such as one from a missing activity or feed, is only printed, so the
        // cancel still proceeds.
        try {

            if (StringUtils.isNotEmpty(inviteFriendsUrl)) {
                ContentAnalytics.trackOrganizationMenuLink(new ContentEventData()
                        .setEventName(K_INVITE_FLOW_CANCEL)
                        .setErrorTitle(K_ERROR_CODE)
                        .setStatusCode(K_STATUS_CODE));
            } else {
                final ShareIntentBlankActivity shareIntentBlankActivity = (ShareIntentBlankActivity)getActivity();
                Feed dialogFeed = shareIntentBlankActivity.getFeed();
                // Feed mode reports the cancel as a reaction carrying the feed's ids and featured
                // flag plus the argument fields.
                ContentAnalytics.trackReaction(new ContentEventData(location,
                        K_SHARE_ACTION_CANCEL,
                        dialogFeed.getId(),
                        dialogFeed.getFeedItemId(),
                        solsaRelId, null,
                        position,
                        profileId,
                        dialogFeed.isFeatured()
                ));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // Reported before the superclass handles the cancel.
        reportShareCancel();
        super.onCancel(dialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ShareIntentBlankActivity shareIntentBlankActivity = (ShareIntentBlankActivity)getActivity();

        // Resizing applies only when the host's flexible flag is set; other hosts keep the layout
        // set by the show listener.
        if(shareIntentBlankActivity.flexible) {
            Activity activity = getActivity();
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            landscape = (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE);
            // Landscape uses 70% of the display width (for example, 2000 px gives 1400), portrait
            // uses the full width, and the height always matches the parent.
            getDialog().getWindow().setLayout((int) (landscape?metrics.widthPixels * .7: metrics.widthPixels), ViewGroup.LayoutParams.MATCH_PARENT);
            BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) getDialog().findViewById(R.id.design_bottom_sheet));
            if (landscape){
                // Landscape skips the collapsed state and expands; portrait collapses and clears
                // slideExpanded so the next drag is not snapped back.
                behavior.setSkipCollapsed(true);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
            }else{
                behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                slideExpanded = false;
            }
        }
    }
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Arguments are read before the superclass builds the dialog, so later callbacks see them.
        if (getArguments() != null) {
            location         = getArguments().getString(K_SHARE_ATTR_LOCATION);
            solsaRelId = getArguments().getString(K_CONTENT_CHANNEL);
            position         = getArguments().getString(K_POSITION);
            profileId        = getArguments().getString(K_PROFILE_ID);
            inviteFriendsUrl = getArguments().getString(K_INVITE_FRIENDS_URL);
        }
       return super.onCreateDialog(savedInstanceState);
    }
    @Override
    public void onDetach() {
        // Posts CLOSE whenever the fragment detaches, whatever ended the dialog.
        EventBus.getDefault().post(new ShareDialogStateEvent(AppConstants.PromptAction.CLOSE));
        super.onDetach();
    }

    @Override
    public void setupDialog(final Dialog dialog, int style) {

        // Zero matches none of the sheet's state constants, so the first drag is never treated as
        // following an expanded or settling sheet.
        bottomSheetState = 0;

        // Inflated without attaching; the dialog's focused view, if any, only supplies layout
        // params.
        recyclerTextBinding = DataBindingUtil.inflate(LayoutInflater.from(this.getActivity()), R.layout.custom_share_drawer, (ViewGroup)dialog.getCurrentFocus(),false);

       AssistantActionListener<ShareTarget> actionHandler = shareActionTarget -> shareWithPermission(shareActionTarget);

        ArrayList<ShareTarget> targets;
        // Targets come from the host activity, and every tap goes through shareWithPermission.
        targets = ((ShareIntentBlankActivity)this.getActivity()).buildShareTargets();
        setShareAdapter(new ShareTargetAdapter(targets, actionHandler));
        recyclerTextBinding.mRecyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 3));
        recyclerTextBinding.mRecyclerView.setAdapter(getShareAdapter());
        dialog.setContentView(recyclerTextBinding.getRoot());

        //This listener is required to customize the bottom share dialog
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface d) {
                // The bottom sheet view exists only once the dialog is shown, so sizing and
                // behavior setup happen here rather than in setupDialog.
                BottomSheetDialog bsd = (BottomSheetDialog) d;

                // Landscape narrows the window to 70% of the display width, the same as
                // onConfigurationChanged.
                if (isLandscapeOrientation()){
                    Activity activity = getActivity();
                    DisplayMetrics metrics = new DisplayMetrics();
                    activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
                    bsd.getWindow().setLayout((int) (metrics.widthPixels * .7), ViewGroup.LayoutParams.MATCH_PARENT);
                }

                final BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) bsd.findViewById(R.id.design_bottom_sheet));
                landscape = isLandscapeOrientation();
                if (landscape){
                    behavior.setSkipCollapsed(true);
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_DRAGGING:
                                // A drag that starts from an expanded or settling sheet while the
                                // last slide moved up is snapped back to expanded; otherwise, a
                                // landscape drag closes the host activity. For example, offsets
                                // 0.9 then 0.95 leave slideExpanded true, so the sheet re-expands.
                                if((bottomSheetState == BottomSheetBehavior.STATE_EXPANDED ||
                                        bottomSheetState == BottomSheetBehavior.STATE_SETTLING) && slideExpanded) {
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                }else if(landscape){
                                    finishActivity((androidx.appcompat.app.AppCompatActivity) getActivity());
                                }
                                break;
                            case BottomSheetBehavior.STATE_EXPANDED:
                                // Reaching expanded clears the upward flag.
                                slideExpanded = false;
                                break;
                            case BottomSheetBehavior.STATE_SETTLING:
                                break;
                            case BottomSheetBehavior.STATE_HALF_EXPANDED:
                                // Do nothing
                                break;
                            case BottomSheetBehavior.STATE_HIDDEN:
                                // Hiding the sheet finishes the host activity.
                                finishActivity((androidx.appcompat.app.AppCompatActivity) getActivity());
                                break;
                        }
                        //keeping track of current state to take one more step later
                        if(newState != -1)
                        bottomSheetState =  newState;
                    }

                    @Override
                    public void onSlide(View bottomSheet, float slideOffset) {
                        // Compares with the previous offset before storing it: 0.4 then 0.6 sets
                        // slideExpanded true, 0.6 then 0.5 sets it false, and equal offsets count
                        // as up.
                        slideExpanded = (slideOffset >= BottomSheetShareDialog.this.slideOffset);
                        BottomSheetShareDialog.this.slideOffset = slideOffset;
                    }
                });
            }
        });
    }
}
