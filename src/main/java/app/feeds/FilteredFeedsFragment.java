/*
 * Shows a paged, swipe-refreshable list of feed cards in one of two modes chosen by the feed_type
 * argument: a common feed narrowed by a FeedFilter, or a deep-linked item and card. The static
 * factories build the argument bundle, and the base class reads it back through getFeedType,
 * getFeedFilter and getFeedCard while asking this class for its views and list type. While
 * registered on the default EventBus it reacts to feed refresh requests and failed answer
 * submissions, patching the affected card in place. Guests also see a join prompt that opens
 * login.
 */
package app.feeds;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.api.model.FeedFilter;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.FeedScrollEvent;
import com.weldatra.advodroid.events.SubmitAnswerEvent;
import com.weldatra.advodroid.events.UpdateFeedEvent;
import com.weldatra.advodroid.login.authentication.LoginActivity;
import com.weldatra.advodroid.ui.FeedLayoutManager;
import com.weldatra.cgdb.android.googleplay.R;

import dagger.hilt.android.AndroidEntryPoint;

import app.databinding.RecyclerStateBinding2;
import app.databinding.RefreshListBindingBase;

import app.feed.cards.CardModel;
import app.feed.cards.QuestionCardModel;

import app.photo.adapters.ChoiceQuestionCard;
import app.photo.adapters.OnboardingQuestionsCard;
import app.photo.adapters.TextQuestionCard;

import app.profile.SessionState;

import analytics.Analytics;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import androidx.paging.PagedList;

@AndroidEntryPoint
public class FilteredFeedsFragment extends HiltBindingFragment2<RefreshListBindingBase> {

    public static FilteredFeedsFragment newInstance(Bundle bundle) {
        FilteredFeedsFragment fragment = new FilteredFeedsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Deep-link mode: getListType later returns the feed_card value, and resetAdapter leaves out
     * the divider.
     */
    public static FilteredFeedsFragment newDeepLinkInstance(String feedItem, String feedCard) {
        Bundle bundle = new Bundle();
        bundle.putString("feed_item", feedItem);
        bundle.putString("feed_card", feedCard);
        bundle.putSerializable("feed_type", AppConstants.LinkSource.DEEP_LINK);

        FilteredFeedsFragment fragment = new FilteredFeedsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Common mode: the filter is stored under FeedFilter's simple class name, and getListType will
     * return the filter's type string.
     */
    public static FilteredFeedsFragment newFilteredInstance(
            FeedFilter filter, String profileId, String channelId) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(FeedFilter.class.getSimpleName(), filter);
        bundle.putString("profile_id", profileId);
        bundle.putString("channel_id", channelId);
        bundle.putSerializable("feed_type", AppConstants.LinkSource.COMMON);

        FilteredFeedsFragment fragment = new FilteredFeedsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.filtered_feeds_fragment;
    }

    @NonNull
    @Override
    public RecyclerStateBinding2 getBinding() {
        return binding.appBar;
    }

    @Override
    public String getListType() {
        // A COMMON feed reports its filter type; any other feed type reports the feed_card
        // argument.
        if (getFeedType().equals(AppConstants.LinkSource.COMMON)) {
            return getFeedFilterType();
        } else {
            return getFeedCard();
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return binding.appBar.recyclerView;
    }

    @Override
    public SwipeRefreshLayout getSwipeRefreshLayout() {
        return binding.swipeRefresh;
    }

    @Override
    public SCMultiStateView getMultiStateView() {
        return binding != null ? binding.appBar.multiStateView : null;
    }

    @Override
    public void resetAdapter() {
        FeedLayoutManager layoutManager = new FeedLayoutManager(getActivity());
        // Deep-linked feeds get no divider between cards; every other type draws feed_divider
        // between vertical rows.
        if (!getFeedType().equals(AppConstants.LinkSource.DEEP_LINK)) {
            DividerItemDecoration feedDivider = new DividerItemDecoration(
                    binding.appBar.recyclerView.getContext(), LinearLayoutManager.VERTICAL);
            feedDivider.setDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.feed_divider));
            binding.appBar.recyclerView.addItemDecoration(feedDivider);
        }
        binding.appBar.recyclerView.setLayoutManager(layoutManager);

        // Scroll direction is only broadcast for filtered feeds; with no filter, no listener is
        // added.
        if (getFeedFilter() != null) {
            binding.appBar.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                }

                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    // Zero vertical movement is ignored; a negative dy, scrolling toward the top,
                    // posts true, and a positive dy posts false.
                    if (dy != 0) {
                        EventBus.getDefault().post(new FeedScrollEvent(dy < 0));
                    }
                }
            });
        }
    }

    private void onJoinNowClicked(View view) {
        startActivity(LoginActivity.createIntent(requireActivity()));
        Analytics.trackTap("ADV:JoinNow:tap");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setupJoinNow();
        // Registration here is paired with unregistering in onDestroyView, so events stop reaching
        // this fragment once its view is torn down.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Subscribe
    public void onEvent(UpdateFeedEvent event) {
        // Acts only when a refresh is needed and the event is not forced; forced events are
        // ignored here.
        if (!event.getForceRefresh() && event.getRefreshNeeded()) {
            refreshFeeds(false);
        }
    }

    public String getFeedFilterType() {
        // Returns an empty string, never null, when there is no filter or the filter has no type.
        return getFeedFilter() != null && getFeedFilter().getType() != null ? getFeedFilter().getType() : "";
    }

    public final void setupJoinNow() {
        // Guests see the content layout, whose retry button becomes a join-now button that opens
        // login and logs a tap; signed-in users get the layout hidden.
        if (SessionState.isGuest(requireActivity())) {
            binding.contentLayout.setVisibility(View.VISIBLE);
            binding.retryButton.setOnClickListener(this::onJoinNowClicked);
        } else {
            binding.contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFeedError(String errorMessage) {
        super.onFeedError(errorMessage);
    }

    @Subscribe
    public void onEvent(SubmitAnswerEvent event) {
        // Only failures are handled; successful submissions leave the list untouched.
        if(event.getStatus() == AppConstants.Outcome.FAILURE) {
            int position = mComposeFeedAdapter.findPosition(event.getFeedId());
            // findPosition returns -1 when the card is no longer in the adapter's list, and then
            // nothing changes.
            if (position != -1) {
                PagedList<CardModel> resource = mComposeFeedAdapter.getCurrentList();
                Object item = resource.get(position);

                // Choice and text question cards are reset to an editable state: marked as
                // required, given the failure text via setAccessToken, and taken out of progress.
                if ((item instanceof ChoiceQuestionCard) || (item instanceof TextQuestionCard)) {
                    QuestionCardModel questionCardModel = (QuestionCardModel) item;
                    questionCardModel.notifyRequiredChanged(true);
                    questionCardModel.setAccessToken(event.getFailureText());
                    questionCardModel.setInProgress(false);
                } else if (item instanceof OnboardingQuestionsCard) {
                    Map<String, String> errors = event.getResponses();
                    // An empty or null error map is passed on as null, so the card receives only
                    // the failure text.
                    if (errors != null && errors.size() > 0) {
                        ((OnboardingQuestionsCard) item).showServerErrors(errors, event.getFailureText());
                    } else {
                        ((OnboardingQuestionsCard) item).showServerErrors(null, event.getFailureText());
                    }
                }
                // The card was changed in place inside the current list, so the same list is
                // resubmitted and the row is explicitly marked changed so that it is rebound with
                // the new state.
                mComposeFeedAdapter.submitList(resource);
                mComposeFeedAdapter.notifyItemChanged(position);
            }
        }
    }
}
