/*
 * Shows a bottom-sheet menu for one cached feed item, with a row of people who liked it, a "see
 * all" cell, a channel link and author stats. On first creation the item id and context come from
 * the fragment arguments; after recreation they come from the saved state, along with the last
 * reactions response saved as JSON. setupDialog looks the item up in FeedCache and binds the
 * layout. When the sheet is shown, it either fetches likes (and stats for the author) or redraws
 * the saved reactions. The like row is sized by computeLayoutMetrics and computeLikeColumns.
 * Analytics events go out for the menu open, channel taps, profile taps and "see all".
 */
package app.likes;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.ReactionsResponse;
import com.weldatra.advodroid.api.model.feed.SolsaRelInfo;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.api.model.feed.ReactionCounts;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.UpdateFeedItemEvent;
import com.weldatra.advodroid.submitcontent.SubmitContentActivity;
import com.weldatra.advodroid.userprofile.UserProfileActivity;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.feed2.FeedBinder;

import binders.FeedBinderFactory;

import app.databinding.ChipFilterBinding;

import app.poll.model.PollStats;

import http.ApiClient;

import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;

import api.ApiErrorHandler;
import api.ApiErrorResponse;
import api.GsonRequest;

import api.requests.ContentRequests;

import jobqueue.ApiJobManagerHandler;

import events.ShareDialogStateEvent;

import app.feature.EventThrottle;
import app.cache2.FeedCache;
import app.feature.ProfileUtils;

import app.profile.SessionState;

import app.core.SessionStore;

import app.route.Route;
import app.route.RouteParser;

import app.feed4.FeedHelper;

import submission.ToastUtils;
import submission.ViewUtils;

import textutil.TextUtil;

import json.JsonUtils;

import androidx.core.content.ContextCompat;

import java.util.Random;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

@AndroidEntryPoint
public class OverflowMenuBottomSheet extends HiltBottomSheetFragment {

    /**
     * Read once, when the class loads, from application resources, so the value is in pixels. It
     * is used both as the per-cell right padding and as part of the cell width in
     * computeLayoutMetrics.
     */
    public static final int likeDrawerPadding = WeldaTraApplication.getInstance().getResources()
            .getDimensionPixelSize(R.dimen.like_drawer_padding);
    /**
     * Image width in pixels; added to likeDrawerPadding, it gives the width of one like cell when
     * counting how many fit.
     */
    public static final int likeDrawerImageSize = WeldaTraApplication.getInstance().getResources()
            .getDimensionPixelSize(R.dimen.like_drawer_image);
    /**
     * Last bottom-sheet state reported to the callback in setupDialog; it starts at 0 each time
     * the dialog is set up and decides whether a drag is cancelled.
     */
    public int sheetState;
    /**
     * True when the fragment was recreated from saved state; then the sheet redraws saved
     * reactions instead of fetching again and skips menu tracking.
     */
    public boolean restored;
    /**
     * Latest likes response; written by loadLikes, saved as JSON in onSaveInstanceState and read
     * back in restoreState.
     */
    public ReactionsResponse reactions;
    public FeedBinder feedItemModel;
    public ChipFilterBinding binding;

    public String feedItemId;
    public String location;
    public String solsaRelId;
    public String profileId;
    public String position;

    /**
     * Kept so onDetach can remove the pending stats request from the request cache.
     */
    public GsonRequest updateRequest;
    /**
     * Kept so onDetach can remove the pending likes request from the request cache.
     */
    public GsonRequest likesRequest;

    @Inject
    public CacheManager mCacheManager;

    @Inject
    public EventThrottle mEventQueue;

    @Inject
    public ApiJobManagerHandler mApiJobManagerHandler;

    @Inject
    public ContentRequests mContentService;

    public static OverflowMenuBottomSheet newInstance() {
        return new OverflowMenuBottomSheet();
    }

    /**
     * Runs only when the shared throttle lets eventTwo fire. It opens the explore route for the
     * channel through the deep-link handler, then tracks the tap; the item's ids and featured flag
     * are added only when the item is still in FeedCache.
     */
    public void onChannelClicked(final Context context, SolsaRelInfo solsaRelInfo) {
        if (mEventQueue.shouldFire(EventThrottle.eventTwo)) {
            Intent intent = DeeplinkHandler.createIntent(context);
            // The URL is the explore base route followed by "/" and the channel id, so a null id
            // gives a path ending in "null".
            intent.setData(Uri.parse(RouteParser.buildTypeUrl(Route.RouteType.EXPLORE, null) + "/" + solsaRelInfo.getId()));
            context.startActivity(intent);
            Feed feed = FeedCache.getInstance().getFeeds().get(feedItemId);
            ContentEventData contentEventData = new ContentEventData(location,
                    "ADV:ContentCard:Menu:Channel:tap", position);
            contentEventData.setLocation(location);
            contentEventData.setSolsaRelId(solsaRelInfo.getId());
            contentEventData.setChannelName(solsaRelInfo.getName());
            // Cleared first so the event carries a content id only when the cached feed supplies
            // one below.
            contentEventData.setContentId(null);
            contentEventData.setPosition(position);
            contentEventData.setProfileId(profileId);
            if (feed != null) {
                contentEventData.setFeedItemId(feed.getFeedItemId());
                contentEventData.setFeatured(feed.isFeatured());
                contentEventData.setContentId(feed.getId());
            }
            ContentAnalytics.trackContentClick(contentEventData);
        }
    }

    public void onAddContentClicked(FeedBinder currentItem) {
        // Editing needs both a feed and an attribute id; without either the tap does nothing.
        if (currentItem.feed != null && currentItem.feed.getAttributes().getId() != null) {
            if (mEventQueue.shouldFire(EventThrottle.eventTwo)) {
                SubmitContentActivity.startEditActivity(this.requireContext(), currentItem.feed);
            }
        }
    }

    public void onArchive(final FeedBinder currentItem) {
        // Only shows a short toast; no request is made and the sheet stays open.
        Toast.makeText(getContext(), "ARCHIVE", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A non-null bundle means recreation; the state is restored here, before setupDialog reads
        // feedItemId.
        restored = savedInstanceState != null;
        if (restored) {
            restoreState(savedInstanceState);
        } else {
            // On first creation the caller must have set arguments with these keys;
            // "content_channel_id" fills solsaRelId.
            Bundle bundle = getArguments();
            feedItemId = (String) bundle.get("feed_item_id");
            location = (String) bundle.get("location");
            solsaRelId = (String) bundle.get("content_channel_id");
            profileId = (String) bundle.get("profile_id");
            position = (String) bundle.get("position");
            // Tracked only on first creation, so recreating the fragment does not log a second
            // menu open.
            loadMenuTracking();
        }

        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDetach() {
        // Tells listeners the menu closed, then drops both requests from the request cache so
        // their callbacks no longer touch this fragment's views.
        EventBus.getDefault().post(new ShareDialogStateEvent(AppConstants.PromptAction.CLOSE));
        GsonRequest.removeFromCacheQuietly(likesRequest);
        GsonRequest.removeFromCacheQuietly(updateRequest);

        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // The key names must match restoreState exactly; reactions go in as JSON because the
        // response is not a Bundle type.
        outState.putString("reactions", JsonUtils.toJson(this.reactions));
        outState.putString("feed_item_id", feedItemId);
        outState.putString("location", location);
        outState.putString("content_channel_id", solsaRelId);
        outState.putString("position", position);
        outState.putString("profile_id", profileId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // State is restored a second time here, after the view exists, from the same keys as
        // onCreateDialog.
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }
    }

    @Override
    public void setupDialog(@NonNull final Dialog dialog, int style) {
        // Reset so the drag rule below reacts only to states seen by this dialog.
        sheetState = 0;
        binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.overflow_menu_fragment,
                (ViewGroup) dialog.getCurrentFocus(), false);

        final Feed feed = FeedCache.getInstance().getFeeds().get(feedItemId);
        // The item may have left the cache, for example after process death; then the sheet closes
        // without binding anything.
        if (feed == null) {
            dismissAllowingStateLoss();
            return;
        }

        feedItemModel = FeedBinderFactory.create(feed,
                feed.getChannelAttributionText());
        binding.setFilterModel(feedItemModel);
        // The fragment is bound as the layout's handler, so the layout calls the public click
        // methods here.
        binding.setSortOption(this);
        dialog.setContentView(binding.getRoot());
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = (FrameLayout) d.findViewById(R.id.design_bottom_sheet);
                final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
                behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        switch (newState) {
                            case BottomSheetBehavior.STATE_DRAGGING:
                                // Once the sheet has been expanded or was settling, a drag is
                                // turned back into expanded, so the user cannot drag it closed.
                                if (sheetState == BottomSheetBehavior.STATE_EXPANDED
                                        || sheetState == BottomSheetBehavior.STATE_SETTLING) {
                                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                                }
                                break;
                            case BottomSheetBehavior.STATE_HIDDEN:
                                // Hiding the sheet dismisses the whole dialog.
                                dialog.dismiss();
                                break;
                            default:
                                // Every other state turns off hiding, which also keeps the sheet
                                // from being swiped away.
                                behavior.setHideable(false);
                        }
                        // Every reported state except -1 is remembered; the drag check above uses
                        // the value from the call before.
                        if (newState != -1) {
                            sheetState = newState;
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

                    }
                });

                // Requests go out only once the sheet is shown. A fresh sheet fetches likes, and
                // stats too when the signed-in profile wrote the item. A restored sheet reuses
                // saved reactions, or fetches if none were saved.
                if (!restored) {
                    loadLikes(feedItemId);
                    // The author of the content also gets its stats reloaded.
                    if (feed.getAttributes() != null && TextUtil.isEqual(feed.getAttributes().getAuthorId(), SessionStore.getProfileId())) {
                        loadFeedItem(feedItemId);
                    }
                } else if (reactions != null) {
                    displayReactions(reactions);
                } else {
                    loadLikes(feedItemId);
                }
            }
        });
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Commits with state loss allowed so showing after the activity saved its state does not
        // throw; an IllegalStateException is printed and the sheet is not shown.
        try {
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs only when the shared throttle lets eventOne fire. The view tag is the Reaction that
     * createLikeView attached; without a tag a not-found toast shows instead of the profile.
     */
    private void onLikeTagClicked(Feed feed, View v) {
        if (EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)) {
            Object tag = v.getTag();
            if (tag != null) {
                ReactionsResponse.Reaction reaction = (ReactionsResponse.Reaction) tag;
                startActivity(UserProfileActivity.createIntent(getActivity(), reaction.getUserId()));
                ContentEventData contentEventData = new ContentEventData(location,
                        "ADV:ContentCard:Likes:Profile:tap",
                        reaction.getUserId());
                contentEventData.setFeedItemId(feed.getFeedItemId());
                contentEventData.setContentId(feed.getId());
                contentEventData.setPosition(position);
                // The channel id is sent only when isLikesAllowed holds; otherwise the event has
                // none.
                contentEventData.setSolsaRelId(isLikesAllowed() ? solsaRelId : null);
                ContentAnalytics.trackContentClick(contentEventData);
            } else {
                ToastUtils.show(getActivity(), getString(R.string.api_404_error), Toast.LENGTH_SHORT);
            }
        }
    }

    /**
     * Shows the content state and passes the new stats to the bound item model so the layout
     * updates.
     */
    private void onFeedItemUpdated(PollStats response) {
        binding.loadingStateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        feedItemModel.setStats(response.stats);
    }

    /**
     * False when the menu came from bookmarks or recent activity, or when the item's channel is
     * the program's default channel. In this class it only decides whether analytics get a channel
     * id.
     */
    public final boolean isLikesAllowed() {
        return !(TextUtil.isEqual(location, "bookmarks") ||
                TextUtil.isEqual(location, "recent_activity") ||
                TextUtil.isEqual(solsaRelId, mCacheManager.getProgramDataCacheManager().getDefaultSolsaRelId()));
    }

    public final void clearLikesViews() {
        // Views are removed without requesting layout; the caller adds new views right after,
        // which triggers layout anyway.
        if (binding.chipRow.getChildCount() > 0) {
            binding.chipRow.removeAllViewsInLayout();
        }
    }

    public final void displayReactions(ReactionsResponse reactions) {
        // A null response leaves the row untouched.
        if (reactions == null) {
            return;
        }
        // Only an active session gets the real list; guests and people still registering get the
        // locked message. Binding errors are printed, not thrown.
        if (SessionState.isActive(getActivity())) {
            try {
                bindReactions(reactions);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            showLockedLikes();
        }
    }

    /**
     * Builds a text row with a lock icon and app padding, colour and size. Text is set only for
     * guest or registering sessions; any other inactive state shows just the icon.
     */
    public final void showLockedLikes() {
        binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        TextView textV = new TextView(getActivity());
        textV.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(getActivity(),
                R.drawable.lock), null, null, null);

        textV.setCompoundDrawablePadding((int) getActivity().getResources().getDimension(R.dimen.mini_half_padding));
        textV.setPadding(0, (int) getActivity().getResources().getDimension(R.dimen.medium_padding),
                0, (int) getActivity().getResources().getDimension(R.dimen.standard_padding));
        textV.setTextColor(ContextCompat.getColor(getActivity(), R.color.bottom_menu_item_details_channel_text));
        textV.setTextSize(TypedValue.COMPLEX_UNIT_PX, getActivity().getResources()
                .getDimension(R.dimen.text_size_extra_small));
        binding.chipRow.addView(textV);
        if (SessionState.isGuest(getActivity())) {
            textV.setText(R.string.guest_mode_likes_list);
        } else if (SessionState.isRegistering(getActivity())) {
            textV.setText(R.string.registering_mode_likes_list);
        }
    }

    public final void bindReactions(ReactionsResponse reactions) {
        if (reactions == null) {
            return;
        }
        // The feed comes from the bound model, so setupDialog must have bound it first.
        final Feed feed = binding.getFilterModel().feed;
        // The server total counts every like, not just the ones returned; a missing reaction info
        // counts as 0.
        int numRecent = reactions.getReactionInfo() == null ? 0 : reactions.getReactionInfo().getTotal();
        int likeCount = feed.getReactionCounts() != null ? feed.getReactionCounts().getLikes() : 0;
        // Syncs the cached like count with the server total before the row is rebuilt.
        updateLikeCount(numRecent, feed, likeCount);
        clearLikesViews();
        addLikeViews(reactions, numRecent, feed, computeLayoutMetrics());
    }

    /**
     * Index -1009 builds the "see all" cell with the remaining-count label. Any other index builds
     * a profile cell from that reaction, tagged with the Reaction for the click handler. Either
     * way the right padding is likeDrawerPadding plus spaceDivider converted from dp.
     */
    public final View createLikeView(final ReactionsResponse reactions, int likeIndex, View.OnClickListener clickListener,
                                int total, int more, int spaceDivider, Random random) {
        View likeView;
        // Index -1009 stands for the "see all" cell.
        if (likeIndex == -1009) {
            likeView = getLayoutInflater().inflate(R.layout.item_like_more, null);
            ((TextView) likeView.findViewById(R.id.name)).setText(formatMoreLabel(total, more));
        } else {
            likeView = getLayoutInflater().inflate(R.layout.item_like_drawer, null);
            ImageView image = (ImageView) likeView.findViewById(com.google.android.material.R.id.image);
            ReactionsResponse.Reaction reaction = reactions.getReactions().get(likeIndex);
            ProfileUtils.loadDefaultAvatar(image, reaction.getUserAvatarInfo());
            String reactionName = ProfileUtils.formatReactionName(reaction, true);
            likeView.setTag(reaction);
            ((TextView) likeView.findViewById(R.id.name)).setText(reactionName);
        }
        likeView.setOnClickListener(clickListener);
        likeView.setPadding(0, 0, likeDrawerPadding + ViewUtils.dpToPx(spaceDivider, getActivity()), 0);
        return likeView;
    }


    public final void addLikeViews(ReactionsResponse reactions, int total, Feed feed, Metrics metrics) {
        // One of the cells that fit is kept for the "see all" cell, so at most count − 1 profiles
        // are shown.
        final int more = metrics.count - 1;
        // "See all" appears only when there are more likes than profile slots. With count 5, more
        // is 4: a total of 10 shows 4 profiles plus "see all", and a total of 3 shows 3 profiles.
        boolean isLikeMoreVisible = total > more;
        // The value from computeLikeColumns is used as extra dp padding on each cell, spreading
        // the leftover width.
        int spaceDivider = computeLikeColumns(metrics);
        Random random = new Random(System.currentTimeMillis());

        // Both branches add profile cells only for reactions the response actually holds, so a
        // short page never goes past the list.
        if (isLikeMoreVisible || reactions.getReactions().size() > 0) {
            // Capped by the list size: with 4 slots but only 2 reactions returned, 2 cells are
            // added.
            int childCount = Math.min(isLikeMoreVisible ? more : total, reactions.getReactions().size());

            for (int i = 0; i < childCount; i++) {
                int likeIndex = i;
                binding.chipRow.addView(createLikeView(reactions, likeIndex, v -> onLikeTagClicked(feed, v), total, more, spaceDivider, random));
            }
        }
        if (isLikeMoreVisible) {
            View.OnClickListener moreClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The "see all" tap opens the full like list for the item, passing the feed's
                    // like count as text, then tracks it; the same throttle guards it as the
                    // profile taps.
                    if (EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)) {
                        startActivity(ContentListActivity.newFeedIntent(getActivity(), feed.getFeedItemId(), feed.getId(),
                                AppConstants.ContentAction.LIKE, String.valueOf(FeedHelper.getLikeCount(feed)), SessionStore.getProfileId()));
                        ContentEventData contentEventData = new ContentEventData(location,
                                "ADV:ContentCard:Likes:seeall",
                                profileId);
                        contentEventData.setFeedItemId(feed.getFeedItemId());
                        contentEventData.setContentId(feed.getId());
                        contentEventData.setPosition(position);
                        contentEventData.setSolsaRelId(isLikesAllowed() ? solsaRelId : null);
                        ContentAnalytics.trackContentClick(contentEventData);
                    }
                }
            };
            // Added last, so the "see all" cell always ends the row.
            binding.chipRow.addView(createLikeView(reactions, -1009, moreClickListener, total, more, spaceDivider, random));
        }
    }

    public final String formatMoreLabel(int total, int more) {
        // The extra count is capped: total 200 with more 4 gives 196, so the capped format with 99
        // is used; total 10 with more 4 gives "+6" through the plain format.
        if (total - more > 99) {
            return String.format(getString(R.string.format_like_more), 99);
        } else {
            return String.format(getString(R.string.plus_like_more), total - more);
        }
    }

    public final Metrics computeLayoutMetrics() {
        // Usable row width is the screen width minus the sheet's right padding on both sides.
        int width = Math.round(ViewUtils.getScreenWidth(getActivity()))
                - Math.round(WeldaTraApplication.getInstance().getResources().getDimension(R.dimen.bottom_sheet_right_padding)) * 2;

        // One cell is the image width plus its padding.
        int divider = likeDrawerImageSize + likeDrawerPadding;

        // Number of cells that fit, and the leftover width as a percentage of 80% of one cell.
        int spaceDivider = width / divider;
        float spaceForDivision = divider * 0.8f;
        int spaceProduct = width % divider;
        // The remainder is multiplied by 100 as an int, then divided by the float. Example: width
        // 1000, cell 120 gives 8 cells, remainder 40, 40 × 100 / 96 ≈ 41.7, stored as 42.
        float spaceForSpan = spaceProduct * 100 / spaceForDivision;
        return new Metrics(spaceDivider, Math.round(spaceForSpan));
    }

    public final int computeLikeColumns(Metrics metrics) {
        // Maps leftover space to extra dp padding per cell: 42 gives 3, exactly 75 gives 4 and
        // exactly 90 gives 6. Anything 33 or lower gives 0. Since the remainder is below one cell,
        // the percent stays under 125.
        if (metrics.spacingPercent >= 90) {
            return 6;
        } else if (metrics.spacingPercent > 75 && metrics.spacingPercent < 90) {
            return 5;
        } else if (metrics.spacingPercent > 50 && metrics.spacingPercent <= 75) {
            return 4;
        } else if (metrics.spacingPercent > 40 && metrics.spacingPercent <= 50) {
            return 3;
        } else if (metrics.spacingPercent > 33 && metrics.spacingPercent <= 40) {
            return 2;
        } else {
            return 0;
        }
    }


    /**
     * Tracks the opening of the content card menu.
     */
    public final void loadMenuTracking() {
        // The event is sent only when the item is still in FeedCache; otherwise nothing is
        // tracked.
        ContentEventData contentEventData = new ContentEventData(location,
                "ADV:ContentCard:Menu:tap",
                profileId);
        Feed feed = FeedCache.getInstance().getFeeds().get(feedItemId);
        if (feed != null) {
            contentEventData.setFeedItemId(feed.getFeedItemId());
            contentEventData.setContentId(feed.getId());
            contentEventData.setPosition(position);
            // The channel id goes out only when the menu was opened from a channel screen.
            contentEventData.setSolsaRelId(TextUtil.isEqual(location, "channel") ?
                    solsaRelId : null);
            ContentAnalytics.trackContentClick(contentEventData);
        }
    }

    public final void updateLikeCount(int numRecent, Feed feed, int likeCount) {
        // Nothing changes when the counts already match. Otherwise the cached feed is changed in
        // place, new counts are created if missing, and the whole feed is posted as JSON so other
        // screens can refresh that item.
        if (numRecent != likeCount) {
            if (feed.getReactionCounts() == null) {
                feed.setReactionCounts(new ReactionCounts(numRecent));
            } else {
                feed.getReactionCounts().setLikes(numRecent);
            }
            EventBus.getDefault().post(new UpdateFeedItemEvent(AppConstants.ContentEvent.LIKE, JsonUtils.toJson(feed), true));
        }
    }

    public final void loadLikes(String feedItemId) {

        // Inactive sessions get the locked message instead of a request.
        if (SessionState.isActive(getActivity())) {
            // Asks for the first 10 "like" reactions; the null argument is passed through to the
            // request unchanged.
            likesRequest = mContentService.fetchReactions(
                    SessionStore.getSessionId(),
                    feedItemId,
                    SessionStore.getProgramId(),
                    "like",
                    null,
                    String.valueOf(10),
                    new ApiClient.ApiCallback<ReactionsResponse>() {
                        @Override
                        public void onSuccess(ReactionsResponse response) {
                            // Stored before display so onSaveInstanceState can keep it across
                            // recreation.
                            reactions = response;
                            binding.stateView.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
                            displayReactions(reactions);
                            // An empty or missing list shows the empty placeholder and hides the
                            // list container. A non-empty one does the reverse.
                            if (reactions == null || reactions.getReactions() == null || reactions.getReactions().size() <= 0) {
                                binding.searchIcon.setVisibility(View.VISIBLE);
                                binding.stateView.setVisibility(View.INVISIBLE);
                            } else {
                                binding.searchIcon.setVisibility(View.GONE);
                                binding.stateView.setVisibility(View.VISIBLE);
                            }
                        }
                    },
                    new ApiErrorHandler() {
                        @Override
                        public void onNoConnection(ApiErrorResponse response) {
                            super.onNoConnection(response);
                            // Each failure path shows the same empty placeholder as a response
                            // with no likes.
                            binding.searchIcon.setVisibility(View.VISIBLE);
                            binding.stateView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void handleApiError(ApiErrorResponse response) {
                            super.handleApiError(response);
                            binding.searchIcon.setVisibility(View.VISIBLE);
                            binding.stateView.setVisibility(View.INVISIBLE);
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse response) {
                            super.onTimeout(response);
                            binding.searchIcon.setVisibility(View.VISIBLE);
                            binding.stateView.setVisibility(View.INVISIBLE);
                        }
                    }
            );
        } else {
            showLockedLikes();
        }

    }

    public final void loadFeedItem(final String feedItemId) {
        // Stats are only fetched for an active session. Otherwise the loading views stay as the
        // layout set them.
        if (SessionState.isActive(getActivity())) {
            // The loading state shows until onFeedItemUpdated switches it to content, or a failure
            // hides both views.
            binding.loadingStateView.setVisibility(View.VISIBLE);
            binding.contentLayout.setVisibility(View.VISIBLE);

            updateRequest = mContentService.fetchContentStats(
                    SessionStore.getSessionId(),
                    feedItemId,
                    SessionStore.getProgramId(),
                    response -> onFeedItemUpdated(response),
                    new ApiErrorHandler() {
                        @Override
                        public void onNoConnection(ApiErrorResponse response) {
                            super.onNoConnection(response);
                            hideLoadingViews();
                        }

                        @Override
                        public void handleApiError(ApiErrorResponse response) {
                            super.handleApiError(response);
                            hideLoadingViews();
                        }

                        @Override
                        public void onTimeout(ApiErrorResponse response) {
                            super.onTimeout(response);
                            hideLoadingViews();
                        }
                    }
            );
        }
    }

    public final void restoreState(Bundle savedInstanceState) {
        // Reads the same keys onSaveInstanceState writes; a missing or null reactions string
        // leaves reactions as whatever JsonUtils returns for it, which setupDialog treats as none
        // when null.
        reactions = JsonUtils.fromJson(savedInstanceState.getString("reactions"),
                ReactionsResponse.class);
        feedItemId = savedInstanceState.getString("feed_item_id");
        location = savedInstanceState.getString("location");
        solsaRelId = savedInstanceState.getString("content_channel_id");
        position = savedInstanceState.getString("position");
        profileId = savedInstanceState.getString("profile_id");
    }

    public final void hideLoadingViews() {
        // Used after any stats request failure so the stats area does not stay in its loading
        // state.
        binding.contentLayout.setVisibility(View.GONE);
        binding.loadingStateView.setVisibility(View.GONE);
    }

    /**
     * Output of computeLayoutMetrics: count is how many whole cells fit the row, and
     * spacingPercent is the leftover width as a percent of 80% of one cell.
     */
    public class Metrics {
        public int count;
        public int spacingPercent;

        public Metrics(int c, int spacing) {
            count = c;
            spacingPercent = spacing;
        }
    }
}
