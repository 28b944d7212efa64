/*
 * Runs a share or invite flow for one piece of content inside an otherwise empty activity, driven
 * by the extras it is started with. onCreate reads those extras, and each onPostResume calls
 * handleIntentBundle unless one of its bottom sheets is already attached. For content, it fetches
 * trackable links, writes the first link onto the feed, and shows the share sheet. For invites, it
 * fetches an invite link and then shows the same sheet. The installed-app lists and the platform
 * map kept in fields are what buildShareTargets reads, and an error dialog finishes the activity
 * when it is dismissed.
 */
package com.weldatra.advodroid.ui.common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.InviteFriendsLinkModel;
import com.weldatra.advodroid.api.model.TrackableLinksResponse;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.cgdb.android.googleplay.R;

import androidx.fragment.app.FragmentActivity;

import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;

import app.dialog.BaseHiltActivity;

import dagger.hilt.android.AndroidEntryPoint;

import api.ApiErrorHandler;
import api.ApiErrorResponse;

import events.ShareDialogStateEvent;

import json.JsonUtils;

import http.ApiClient;
import com.android.volley.VolleyError;

import app.likes.OverflowMenuBottomSheet;

import api.requests.ProgramApi;

import app.core.SessionStore;

import app.hilt.sharedialog.BottomSheetShareDialog;

import app.cache2.FeedCache;
import app.feature.ShareIntentCreator;

import text.StringUtils;

import app.share.target.ShareTarget;

import submission.ToastUtils;

import analytics.Analytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Holds no layout of its own: every visible part is a bottom sheet, progress dialog or alert
 * dialog shown on top of it, and dismissing the error dialog or receiving a CLOSE event ends it.
 */
@AndroidEntryPoint
public class ShareIntentBlankActivity extends BaseHiltActivity {
    /**
     * Either the launching intent's extras or the restored instance state; handleIntentBundle
     * reads the channel id from it.
     */
    public Bundle extras;
    public Feed feed;
    public String channelId;
    public String feedId;
    public String position;
    public String location;
    public ProgressDialog progressDialog;
    /**
     * Built lazily by initPlatformMap, and null until then. getAvailablePackages and
     * getOtherShareResolveInfos dereference it, so one of the handleIntentBundle branches must run
     * first.
     */
    public HashMap<String, ShareIntentCreator> platformByPackage;
    public String profileId;
    /**
     * Set by setInviteLink once createInviteLink succeeds; a non-empty value lets a later resume
     * skip the network call.
     */
    public String inviteLink;
    public AlertDialog errorDialog;
    /**
     * Set only when at least one share target exists. Together with otherShareInfos it is the
     * input of buildShareTargets.
     */
    public ArrayList<PackageInfo> packageInfos;
    public List<ResolveInfo> otherShareInfos;
    public AppConstants.ShareSource dialogType;
    /**
     * When true, the screen follows the sensor; otherwise it is locked to portrait.
     */
    public boolean flexible;

    /**
     * Filled in by Hilt before onCreate returns, and used for both the trackable-link and
     * invite-link requests.
     */
    @Inject
    public ProgramApi shareService;

    /**
     * Carries only the dialog type, with no feed id, so resolveFeed yields null and
     * handleIntentBundle shows the invite flow for INVITE_FRIENDS and finishes for any other type.
     */
    public static Intent createDialogIntent(Activity activity, AppConstants.ShareSource type) {
        Intent dialogIntent = new Intent(activity, ShareIntentBlankActivity.class);
        dialogIntent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", type);
        return dialogIntent;
    }

    public static Intent createShareIntent(Context context, String feedId, String channelId, AppConstants.ShareSource dialogType, String location, String position, String profileId){
        return createShareIntentWithOptions(context, feedId, channelId, dialogType,false, false, location, position, profileId);
    }

    /**
     * All values go in as extras, and onCreate reads them back under the same keys.
     */
    public static Intent createShareIntentWithOptions(Context context, String feedId, String channelId, AppConstants.ShareSource dialogType, boolean newTask, boolean flexible, String location, String position, String profileId) {
        Intent intent = new Intent(context, ShareIntentBlankActivity.class);
        intent.putExtra("profile_id", profileId);
        intent.putExtra("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        intent.putExtra("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        intent.putExtra("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        intent.putExtra("location", location);
        intent.putExtra("position", position);
        intent.putExtra("flexible", flexible);
        // FLAG_ACTIVITY_NEW_TASK is what Android requires to start an activity from a non-Activity
        // context. REORDER_TO_FRONT brings an existing instance forward instead of stacking a new
        // one.
        if (newTask) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        }
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // A fresh launch with no extras cannot identify anything to share, so it shows a toast and
        // finishes at once.
        if (savedInstanceState == null && (intent == null || intent.getExtras() == null)) {
            ToastUtils.showText(this, getString(R.string.login_error_screen), Toast.LENGTH_LONG);
            finish();
        } else {
            // Restored state takes priority over the intent, because onSaveInstanceState writes
            // the flag, dialog type and feed id back under the same keys.
            extras = savedInstanceState != null ? savedInstanceState : intent.getExtras();
            flexible = extras.getBoolean("flexible", false);
            // Must run on each creation, because a requested orientation does not carry over when
            // the activity is recreated.
            if (flexible) setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
            else setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

            // Stored as a Serializable enum, so it is read back with the untyped get and a cast.
            dialogType = (AppConstants.ShareSource) extras.get("com.weldatra.advodroid.DIALOG_TYPE");
            feedId = extras.getString("com.weldatra.advodroid.customtabs.FEED_ID");
            // A null savedInstanceState is the situation when this activity is created for the first time. (i.e. extras
            // to be read from an intent)
            if (savedInstanceState == null) {
                location = extras.getString("location");
                profileId = extras.getString("profile_id");
                channelId = extras.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID");
                position = extras.getString("position");
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration covers only onStart to onStop, so ShareDialogStateEvents posted while the
        // activity is stopped are not delivered to it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        // Unregisters before the superclass call, mirroring the order used in onStart.
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        // Without this check, each resume would stack another bottom sheet. Once a sheet is
        // attached under one of the two tags, resuming leaves it as it is.
        if (!isDialogShowing()) handleIntentBundle(extras);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The sheets are dismissed with state loss, so they are not restored after recreation.
        // isDialogShowing then returns false and the next onPostResume starts the flow again from
        // the saved extras.
        dismissProgress();

        FragmentManager fragmentManager = getSupportFragmentManager();
        BottomSheetDialogFragment dialogFragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetShareDialog");
        BottomSheetDialogFragment dialogFragmentOverFlow = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetOverFlowMenu");

        if (dialogFragment != null) dialogFragment.dismissAllowingStateLoss();

        if (dialogFragmentOverFlow != null) dialogFragmentOverFlow.dismissAllowingStateLoss();

        // The lists and the feed are stored as JSON strings, because Bundle cannot hold these
        // object lists directly.
        if (packageInfos != null) outState.putString("PackageInfos", JsonUtils.toJson(packageInfos));

        if (otherShareInfos != null) outState.putString("otherShareInfos", JsonUtils.toJson(otherShareInfos));
        if (feed != null) outState.putString("mFeed", JsonUtils.toJson(feed));
        if (!TextUtils.isEmpty(channelId)) outState.putString("com.weldatra.advodroid.customtabs.CHANNEL_ID", channelId);
        if (!TextUtils.isEmpty(location)) outState.putString("location", location);
        if (!TextUtils.isEmpty(feedId)) outState.putString("com.weldatra.advodroid.customtabs.FEED_ID", feedId);
        if (dialogType != null) outState.putSerializable("com.weldatra.advodroid.DIALOG_TYPE", dialogType);
        // Written unconditionally, so a restored bundle always has the orientation flag that
        // onCreate reads.
        outState.putBoolean("flexible", flexible);
        super.onSaveInstanceState(outState);
    }

    public final boolean isDialogShowing() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        BottomSheetDialogFragment dialogFragment = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetShareDialog");
        BottomSheetDialogFragment dialogFragmentOverFlow = (BottomSheetDialogFragment) fragmentManager.findFragmentByTag("BottomSheetOverFlowMenu");

        // Checks only that a fragment with either tag is attached to the manager, not that it is
        // visible.
        return null != dialogFragment || null != dialogFragmentOverFlow;
    }

    public final ArrayList<ShareTarget> buildShareTargets() {
        ArrayList<ShareTarget> shareTargets = new ArrayList<>();
        // Precondition: packageInfos and otherShareInfos are both non-null, which holds after
        // shareFeed or showInviteDialog has shown the sheet. Installed allowed apps are listed
        // first, then the other text/plain receivers.
        for (PackageInfo packageInfoEntity : packageInfos) {
            shareTargets.add(new ShareTarget(packageInfoEntity));
        }

        for (ResolveInfo resolveInfo : otherShareInfos) {
            shareTargets.add(new ShareTarget(resolveInfo));
        }

        return shareTargets;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandleUseCase(ShareDialogStateEvent shareDialogStateEvent) {
        // DISMISS closes the error dialog. Because that dialog's dismiss listener calls finish,
        // this also ends the activity when the dialog was showing.
        if (shareDialogStateEvent.getAction() == AppConstants.PromptAction.DISMISS) {
            dismissErrorDialog();
        } else if (shareDialogStateEvent.getAction()== AppConstants.PromptAction.CLOSE) {
            finish();
        }
    }

    @Override
    public void onPause() {
        // Dismissing a showing error dialog here also finishes the activity, through its dismiss
        // listener.
        dismissDialogs();
        super.onPause();
        // The overflow menu does not survive leaving the screen: any pause ends the activity.
        if (dialogType == AppConstants.ShareSource.OVERFLOW_MENU) {
            finish();
        }
    }

    public final void dismissDialogs() {
        dismissProgress();
        dismissErrorDialog();
    }

    public final void dismissProgress() {
        // The field is cleared only when the dialog was showing, so a dialog that was created but
        // is hidden stays referenced.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    public final void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isShowing()) {
            errorDialog.dismiss();
            errorDialog = null;
        }
    }

    public final boolean initPlatformMap(Context context) {
        // Idempotent: a second call leaves the existing map in place and returns false, while the
        // first call builds it and returns true.
        if (platformByPackage != null) return false;

        platformByPackage = new HashMap<>();
        platformByPackage.put(context.getString(R.string.chatter_package_name),
                ShareIntentCreator.CHATTER);
        platformByPackage.put(context.getString(R.string.yammer_package_name),
                ShareIntentCreator.YAMMER);
        platformByPackage.put(context.getString(R.string.buffer_package_name),
                ShareIntentCreator.BUFFER);
        platformByPackage.put(context.getString(R.string.evernote_package_name),
                ShareIntentCreator.EVERNOTE);
        platformByPackage.put(context.getString(R.string.facebook_package_name),
                ShareIntentCreator.FACEBOOK);
        platformByPackage.put(context.getString(R.string.google_plus_package_name),
                ShareIntentCreator.GOOGLE_PLUS);
        platformByPackage.put(context.getString(R.string.linkedin_package_name),
                ShareIntentCreator.LINKED_IN);
        platformByPackage.put(context.getString(R.string.mms_package_name), ShareIntentCreator.MESSAGE);
        platformByPackage.put(context.getString(R.string.pinterest_package_name),
                ShareIntentCreator.PINTEREST);
        platformByPackage.put(context.getString(R.string.pocket_package_name),
                ShareIntentCreator.POCKET);
        platformByPackage.put(context.getString(R.string.twitter_package_name),
                ShareIntentCreator.TWITTER);
        platformByPackage.put(context.getString(R.string.instagram_package_name),
                ShareIntentCreator.INSTAGRAM);
        platformByPackage.put(context.getString(R.string.gmail_package_name),
                ShareIntentCreator.GMAIL);
        platformByPackage.put(context.getString(R.string.whatsapp_package_name),
                ShareIntentCreator.WHATSAPP);
        return true;
    }

    public final ArrayList<PackageInfo> getAvailablePackages(Context context,
                                                        Feed feed){

        // The allowed list comes from a resource array, so its order sets the order of the result.
        List<String> packages = Arrays
                .asList(context.getResources().getStringArray(R.array.allowed_app_packages));

        List<String> localPackages = new ArrayList<>();
        for (String packageName : packages) {
            ShareIntentCreator shareIntentCreator =
                    platformByPackage.get(packageName);
            // Keeps only the allowed packages whose creator accepts this feed, so the same
            // installed app can be offered for one feed and left out for another.
            if (shareIntentCreator.isAvailable(feed)) {
                localPackages.add(packageName);
            }
        }

        final List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
        ArrayList<PackageInfo> availableList = new ArrayList<>();

        // If nothing is installed or nothing is allowed for this feed, an empty list is returned,
        // which shareFeed treats as "no target" for this source.
        if (packageInfos.isEmpty() || localPackages.isEmpty()) {
            return availableList;
        }
        // The outer loop runs over the allowed order. For example, allowed [A, B] with only A
        // accepted and installed order [B, A] returns [A].
        for (String packageName : localPackages) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageName.equals(packageInfo.packageName)) {
                    availableList.add(packageInfo);
                }
            }
        }

        return availableList;
    }

    public boolean isFlexible() {
        return flexible;
    }

    public final void shareFeed(Context context,
                           Feed feed, String channelId, View preventDoubleClick) {
        // Called after the link request, so the "sharing" progress shown by shareFeedWithLink is
        // cleared here before any dialog appears.
        dismissProgress();
        // Re-enables a view that a caller disabled to block double taps; shareFeedWithLink passes
        // null here, so this step is then skipped.
        if (preventDoubleClick != null) preventDoubleClick.setEnabled(true);
        // A null feed is also how shareFeedWithLink reports an empty link list, and both cases end
        // in the error dialog and then finish.
        if (feed == null) {
            showErrorDialog(context);
            return;
        }

        this.feed = feed;
        this.channelId = channelId;

        // getOtherShareResolveInfos reads platformByPackage, so initPlatformMap must already have
        // run, as handleIntentBundle ensures.
        ArrayList<PackageInfo> packageInfos = getAvailablePackages(context, feed);
        otherShareInfos = getOtherShareResolveInfos(context);

        // Only when both lists are empty is the share reported as failed, under the error title
        // "ZERO_SIZE".
        if (packageInfos.size() == 0 && otherShareInfos.size() == 0) {
            showErrorDialog(context);
            ContentEventData contentEventData = new ContentEventData(location, "ADV:ShareButton:error",
                    feed.getId(), feed.getFeedItemId(), this.channelId, null, position, profileId, null, null, feed.isFeatured());
            contentEventData.setErrorTitle("ZERO_SIZE");
            contentEventData.setStatusCode(getString(R.string.share_error));
            ContentAnalytics.trackReaction(contentEventData);

        }else {
            // The field is updated only on success, so buildShareTargets never sees an empty list
            // written by this method.
            this.packageInfos = packageInfos;
            showShareDialog((FragmentActivity) context);
        }
    }

    public final void showOverflowMenu(FragmentActivity activity) {
        OverflowMenuBottomSheet overflowMenuBottomSheet = OverflowMenuBottomSheet.newInstance();
        Bundle bundle = new Bundle();
        // Reads the feed id from the current intent rather than from the restored extras.
        bundle.putString("feed_item_id", getIntent().getStringExtra("com.weldatra.advodroid.customtabs.FEED_ID"));
        bundle.putString("location", location);
        bundle.putString("profile_id", profileId);
        bundle.putString("content_channel_id", channelId);
        bundle.putString("position", position);
        overflowMenuBottomSheet.setArguments(bundle);
        overflowMenuBottomSheet.show(activity.getSupportFragmentManager(), "BottomSheetOverFlowMenu");
    }

    public final void showShareDialog(FragmentActivity activity) {
        BottomSheetShareDialog bottomSheetShareDialog = BottomSheetShareDialog.newInstance();
        Bundle bundle = new Bundle();
        bundle.putString("location", location);
        bundle.putString("content_channel_id", channelId);
        bundle.putString("position", position);
        bundle.putString("profile_id", profileId);
        bottomSheetShareDialog.setArguments(bundle);
        bottomSheetShareDialog.show(activity.getSupportFragmentManager(), "BottomSheetShareDialog");
    }

    public final void handleIntentBundle(Bundle bundle) {
        if (bundle != null){
            // resolveFeed loads the feed from FeedCache once and keeps it, so the second call
            // below returns the same object without another lookup.
            if(resolveFeed() != null) {
                // The overflow menu needs no platform map or links, and it returns before any
                // network request.
                if (dialogType == AppConstants.ShareSource.OVERFLOW_MENU) {
                    showOverflowMenu(this);
                    channelId = bundle.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID");
                    return;
                }
                else {
                    // Must run before shareFeedWithLink, whose success path calls
                    // getAvailablePackages and getOtherShareResolveInfos, which read the map.
                    initPlatformMap(this);
                    shareFeedWithLink(this, resolveFeed(), bundle.getString("com.weldatra.advodroid.customtabs.CHANNEL_ID"), null);
                }
            }
            else if (dialogType == AppConstants.ShareSource.INVITE_FRIENDS) {
                // The invite branch is reached only when no feed resolves, which is the case for
                // an intent built by createDialogIntent.
                initPlatformMap(this);
                // A link kept from an earlier request is reused, and only a missing one triggers
                // the tap event and a new fetch.
                if (StringUtils.isNotEmpty(inviteLink)) showInviteDialog();
                else {
                    ContentAnalytics.trackOrganizationMenuLink(new ContentEventData().setEventName("ADV:Invite:tap"));
                    fetchInviteLink();
                }
            } else {
                // Any other dialog type with no resolvable feed has nothing to show.
                finish();
            }

        } else {
            finish();
        }
    }

    public void showInviteDialog() {
            // Unlike the content path, the invite list is not filtered by feed availability: every
            // installed allowed app is offered.
            packageInfos = getInstalledAllowedPackages(this);
            otherShareInfos = getOtherShareResolveInfos(this);

            // The same rule as in shareFeed applies: only zero targets from both sources counts as
            // an error, tracked as "Invite:error" with "ZERO_SIZE".
            if (packageInfos.size() == 0 && otherShareInfos.size() == 0) {
                showErrorDialog(this);
                ContentAnalytics.trackOrganizationMenuLink(new ContentEventData()
                        .setEventName("ADV:Invite:error")
                        .setErrorTitle("ZERO_SIZE")
                        .setStatusCode(getString(R.string.share_error)));
            } else{
                BottomSheetShareDialog bottomSheetShareDialog = BottomSheetShareDialog.newInstance();
                Bundle bundle = new Bundle();
                // The sheet gets only the invite URL, and none of the location, channel or profile
                // arguments that showShareDialog passes.
                bundle.putString("share_invite_friends_url", inviteLink);
                bottomSheetShareDialog.setArguments(bundle);
                bottomSheetShareDialog.show(getSupportFragmentManager(), "BottomSheetShareDialog");
            }
    }

    public final void showErrorDialog(Context context) {
        // The dialog is kept in a field so that dismissErrorDialog can close it from lifecycle
        // callbacks and events.
        errorDialog =
                new AlertDialog.Builder(context, R.style.AlertDialogTheme)
                        .setTitle(null)
                        .setMessage(R.string.share_error)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create();
        // Any dismissal, whether from OK, back, or dismissErrorDialog, finishes the activity, so
        // the error is always the end of the flow.
        errorDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                finish();
            }
        });
        errorDialog.show();
    }

    public final void shareFeedWithLink(final Context context,
                                   final Feed feed,
                                   final String channelId,
                                   final View preventDoubleClick) {
        // A feed that did not resolve cannot be shared, so a toast explains this and the activity
        // ends.
        if (feed == null) {
            ToastUtils.showMessage(R.string.parameters_verification);
            finish();
            return;
        }

        // The progress dialog is indeterminate and not cancelable, so the user waits for the link
        // request to succeed or fail.
        progressDialog = ProgressDialog.show(context, null, context.getString(R.string.sharing),
                true, false);

        // The drawer load event is tracked before the request starts, so it is recorded even when
        // the request later fails.
        trackShareLoad(feed, channelId);

        // The request asks for trackable links for this feed's id, under the current session and
        // program ids taken from SessionStore.
        shareService.getTrackableLinks(SessionStore.getSessionId(),
                (feed.getId()), SessionStore.getProgramId(), new ApiClient.ApiCallback<TrackableLinksResponse>() {
                    @Override
                    public void onSuccess(final TrackableLinksResponse apiResponse) {
                        // If the result arrives after state was saved, showing a fragment would
                        // not be allowed. The response is dropped, and the next onPostResume finds
                        // no sheet and requests the links again.
                        if (getSupportFragmentManager().isStateSaved()) return;
                        // Only the first link is used, via setShortUrls. A null or empty list is
                        // passed on as a null feed so that shareFeed shows the error.
                        if (apiResponse != null && apiResponse.getTrackableLinks() != null &&
                                apiResponse.getTrackableLinks().size() > 0) {
                            setShortUrls(apiResponse, feed);
                            shareFeed(context, feed, channelId, preventDoubleClick);
                        } else {
                            shareFeed(context, null, channelId, preventDoubleClick);
                        }
                    }
                }, new ApiErrorHandler() {
                    @Override
                    public void onNoConnection(ApiErrorResponse e) {
                        ContentAnalytics.trackReaction(
                                ContentAnalytics.withError(
                                        new ContentEventData(location, "ADV:ShareButton:error",
                                                feed.getId(), feed.getFeedItemId(), ShareIntentBlankActivity.this.channelId, null,
                                                position, profileId, null, null, feed.isFeatured()),
                                        e));
                        super.onNoConnection(e);
                        finish();
                    }

                    @Override
                    public void handleApiError(ApiErrorResponse e) {
                        ContentEventData contentEventData = new ContentEventData(location, "ADV:ShareButton:error",
                                feed.getId(), feed.getFeedItemId(), ShareIntentBlankActivity.this.channelId, null,
                                position, profileId, null, null, feed.isFeatured());
                        // The error title is the first error code when the response lists errors,
                        // and otherwise the HTTP status code as text; for example, status 500 with
                        // no errors gives "500".
                        contentEventData.setErrorTitle(e.hasErrors() ? e.getErrors().get(0).getCode() : String.valueOf(e.statusCode));
                        // The message falls back from the localized message, to the plain message,
                        // to the literal "Server Error".
                        contentEventData.setStatusCode(e.getLocalizedMessage() == null ? (e.getMessage() == null ? "Server Error" : e.getMessage()) : e.getLocalizedMessage());
                        ContentAnalytics.trackReaction(contentEventData);
                        super.handleApiError(e);
                        finish();
                    }
                });
    }

    public static void setShortUrls(TrackableLinksResponse apiResponse, Feed feed) {
        // Only index 0 is read. The caller has already checked that the list is non-empty, and any
        // later links are ignored.
        TrackableLinksResponse.TrackableLink trackableLink = apiResponse.getTrackableLinks().get(0);
        feed.setShortUrl(trackableLink.getShortUrl());
        feed.setUniquifiedOriginalUrl(trackableLink.getUniquifiedOriginalUrl());
    }

    public final void fetchInviteLink() {
        // This progress dialog is also shown with cancelable set to false, and it is dismissed
        // explicitly on each outcome below.
        progressDialog = ProgressDialog.show(this, null, getString(R.string.loading), true, false);
        // Tracks a cancel event with the error title "-1" if the progress dialog is cancelled.
        progressDialog.setOnCancelListener(
                new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        ContentAnalytics.trackOrganizationMenuLink(new ContentEventData()
                                .setEventName("ADV:Invite:cancel")
                                .setErrorTitle("-1")
                                .setStatusCode("cancelled by user"));

                    }
                });

        shareService.createInviteLink(SessionStore.getSessionId(), SessionStore.getProgramId(), new ApiClient.ApiCallback<InviteFriendsLinkModel>() {
            @Override
            public void onSuccess(InviteFriendsLinkModel response) {
                // Clears the progress dialog first, so the invite sheet or error dialog shown next
                // is not covered by it.
                dismissProgress();
                setInviteLink(ShareIntentBlankActivity.this, response.mInviteLink);
                // When state is already saved, the sheet is skipped. Because inviteLink is now
                // stored, the next onPostResume of this instance goes straight to showInviteDialog
                // without a new request.
                if (!getSupportFragmentManager().isStateSaved()) showInviteDialog();
            }
        }, new ApiErrorHandler() {
            @Override
            public void onError(final VolleyError apiError) {
                super.onError(apiError);
                dismissProgress();
                // Each failure path dismisses the progress dialog and ends the activity without
                // showing the error dialog.
                finish();
            }

            @Override
            public void onNoConnection(final ApiErrorResponse e) {
                super.onNoConnection(e);
                ContentAnalytics.trackOrganizationMenuLink(ContentAnalytics.withError(
                        new ContentEventData()
                                .setEventName("ADV:Invite:error"),
                        e));
                dismissProgress();
                finish();
            }

            @Override
            public void handleApiError(final ApiErrorResponse e) {
                super.handleApiError(e);
                ContentEventData contentEventData = new ContentEventData().setEventName("ADV:Invite:error");
                contentEventData.setErrorTitle(e.hasErrors() ? e.getErrors().get(0).getCode() : String.valueOf(e.statusCode));
                contentEventData.setStatusCode(e.getLocalizedMessage() == null ? (e.getMessage() == null ? "Server Error" : e.getMessage()) : e.getLocalizedMessage());
                ContentAnalytics.trackOrganizationMenuLink(contentEventData);
                dismissProgress();
                finish();
            }
        });
    }

    /**
     * Exposes shareFeed through a static method, so code outside the activity can reach it when it
     * holds only the instance.
     */
    public static void shareFeedFromCallback(ShareIntentBlankActivity activity,Context context, Feed feed, String channelId, View view) {
        activity.shareFeed(context, feed, channelId,view);
    }

    /**
     * Stores the link on the given activity and returns the same value unchanged.
     */
    public static String setInviteLink(ShareIntentBlankActivity activity,String shortUrl) {
        activity.inviteLink = shortUrl;
        return shortUrl;
    }

    /**
     * Records the content id, feed item id, featured flag and channel id under the
     * "ADV:ShareDrawer:load" event.
     */
    public final void trackShareLoad(Feed feed, String channelId){
        Analytics.AnalyticsBuilder eventDataBuilder = Analytics.builder();
        eventDataBuilder.put("content_id", feed.getId());
        eventDataBuilder.put("feed_item_id", feed.getFeedItemId());
        eventDataBuilder.put("featured", feed.isFeatured());
        eventDataBuilder.put("content_channel_id", channelId);
        eventDataBuilder.build().track("ADV:ShareDrawer:load");
    }

    /**
     * Returns the installed packages that appear in the allowed app packages list.
     *
     * @return installed allowed packages.
     */
    public final ArrayList<PackageInfo> getInstalledAllowedPackages(Context context) {
        ArrayList<PackageInfo> availableList = new ArrayList<>();

        List<String> packages = Arrays.asList(context.getResources().getStringArray(R.array.allowed_app_packages));

        final List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);

        // The allowed order is kept here too. Unlike getAvailablePackages, it needs neither a feed
        // nor the platform map.
        for (String packageName : packages) {
            for (PackageInfo info : packageInfos) {
                if (StringUtils.isEqual(packageName, info.packageName)) {
                    availableList.add(info);
                }
            }
        }

        return availableList;
    }

    /**
     * Returns channelId of the feed.
     *
     * @return channelId
     */
    public String getChannelId() {
        return channelId;
    }

    public Feed getFeed() {
        return feed;
    }

    public final Feed resolveFeed() {
        // The cache is looked up only while no feed is held and feedId is non-empty. The result
        // can still be null when the cache has no entry for that id.
        if (feed == null && StringUtils.isNotEmpty(feedId)) {
            feed = FeedCache.getInstance().getFeeds().get(feedId);
        }

        return feed;
    }

    public HashMap<String, ShareIntentCreator> getPlatformByPackage() {
        return platformByPackage;
    }

    /**
     * Get all the text/plain share targets that are neither mapped platforms nor this app.
     *
     * @param context used in the method
     * @return list of {@link ResolveInfo}
     */
    public ArrayList<ResolveInfo> getOtherShareResolveInfos(Context context) {
        // Finds every activity that accepts a plain-text ACTION_SEND, which is the set a system
        // share chooser would also list for text.
        Intent initialIntentForShare = new Intent();
        initialIntentForShare.setAction(Intent.ACTION_SEND);
        initialIntentForShare.setType("text/plain");
        final List<ResolveInfo> activities = context.getPackageManager()
                .queryIntentActivities(initialIntentForShare, 0);
        ArrayList<ResolveInfo> otherShareInfos = new ArrayList<>();
        for (ResolveInfo activity : activities) {
            final String packageName = activity.activityInfo.packageName;
            // Precondition: platformByPackage is non-null. Mapped platform packages are skipped so
            // that they appear only through the allowed list, and this app's own package is
            // skipped so that it cannot share to itself.
            if (!platformByPackage.keySet().contains(packageName) &&
                    !context.getPackageName().equals(packageName)) {
                otherShareInfos.add(activity);
            }
        }

        return otherShareInfos;
    }
}
