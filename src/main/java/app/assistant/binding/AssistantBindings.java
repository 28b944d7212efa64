/*
 * Static helpers that fill assistant views from model objects. They fall into three groups. Image
 * helpers load poll icons, avatars and card images through ImageLoader. List builders inflate
 * child views into a LinearLayout, ChipGroup or RecyclerView and hand each child its model and
 * handler through data-binding variables. Click handlers check EventThrottle, log
 * AssistantAnalytics events, and then either submit a request through SearchResultListener or pass
 * an Action to ActionRouter. Most list builders rebuild their parent with removeAllViews, but
 * bindInboxItems keeps and reorders existing children by tag, and bindItemViews can rebind
 * children in place.
 */
package app.assistant.binding;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Priority;
import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantInboxItem;
import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Request;
import com.weldatra.advodroid.assistantredux.AssistantDataFetcherHelper;
import com.weldatra.advodroid.assistantredux.AssistantSectionType;
import com.weldatra.advodroid.assistantredux.AssistantViewType;
import com.weldatra.advodroid.cache.CacheManager;
import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.contentlists.ContentListActivity;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.customviews.SwipeLayout;
import com.weldatra.cgdb.android.googleplay.R;

import app.ui.adapter.ObservableListAdapter;
import app.analytics.AssistantAnalytics;
import app.core.LandingAssets;
import app.core.SessionStore;
import app.databinding.AbstractGuidelineBinding;
import app.databinding.AssistantInboxItemBinding;
import app.databinding.InboxEmptyBinding;
import app.databinding.SingleTextBinding2;
import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import app.assistant.listener.AssistantUserActionsHandler;
import holder.DataBindingViewHolder;
import app.image.ImageLoader;
import app.assistant.model.CardData;
import app.assistant.model.DismissableItem;
import app.assistant.model.LandingCard;
import app.assistant.model.PollCard;
import app.assistant.model.PollOption;
import app.assistant.model.ServicesIntroCard;
import logging.Logger;
import app.assistant.model2.AssistantItem;
import app.assistant.model2.AssistantMessage;
import app.assistant.model2.TextPair;
import app.assistant5.ActionRouter;
import app.assistant.actions.SearchResultListener;
import target.CustomImageTarget;
import text.StringChecks;
import app.util.ColorUtils;
import submission.ViewUtils;
import app.feature.EventThrottle;
import app.feature.NetworkUtils;
import app.feature.UrlUtils;

import java.io.File;

import model.ProfileRecord;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class AssistantBindings {

    /**
     * The private constructor stops instantiation, so every member is reached statically.
     */
    private AssistantBindings(){

    }

    // the drawable over the background colour, as a bitmap with rounded corners
    private static Drawable roundedDrawable(Context context, Drawable drawable, int backgroundColor, float cornerRadius) {
        // A null drawable, or one with no intrinsic size (such as a ColorDrawable, which reports
        // -1), gives a 1 px side so createBitmap never sees a zero or negative size; a null
        // drawable yields a 1x1 bitmap of plain background colour.
        final int width = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        final int height = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        // The background is painted before the drawable, so a drawable with transparent areas
        // shows the colour through them.
        canvas.drawColor(backgroundColor);
        if (drawable != null) {
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
        }
        // The bitmap is wrapped so the corner radius is clipped when drawn, without changing the
        // bitmap's own pixels.
        final RoundedBitmapDrawable rounded = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        rounded.setCornerRadius(cornerRadius);
        return rounded;
    }

    public static void setArrowIcon(ImageView imageView, AssistantItem item) {
        Drawable drawable = androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), R.drawable.arrow_right);
        // mutate() gives this drawable its own state, so the tint does not spread to other views
        // that share the arrow_right resource.
        ViewUtils.tintDrawable(drawable.mutate(), androidx.core.content.ContextCompat.getColor(imageView.getContext(), R.color.submit_post_active));
        imageView.setImageDrawable(drawable);
    }

    public static void onChipClicked(ApiButtonModel model,ChipGroup chipGroup, SearchResultListener listener,View v){
        // The button text serves as the query both for the action route and for the direct
        // request.
        String query = model.getButtonText();
        Action action = model.getAction();
        // A button that carries an Action goes through performAction; a button without one is sent
        // straight to the listener with its own endpoint, method and payload.
        if (model.getAction() != null) {
            performAction(chipGroup.getContext(),listener, action, query);
        } else {
            listener.submitRequest(query, model.getEndpoint(), model.getMethod(),
                    model.getPayloadString());
        }
        // The tap is logged after either path, together with the listener's current query.
        AssistantAnalytics.trackButtonTap(model, listener.getQuery());
    }

    public static void onItemClicked(AssistantUserActionsHandler listener, PollOption pollOption, View v){
        // Repeated taps within the throttle window for eventOne are dropped, so a double tap
        // selects the option only once.
        if (EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)) {
            listener.onPollOptionSelected(v, pollOption);
        }
    }

    public static void onRetryClicked(AssistantDataFetcherHelper helper, LandingCard landingCard, View view){
        // The whole card is reloaded through the fetcher helper; the clicked view is not used.
        helper.loadCard(landingCard);
    }

    public static void onLastSearchClicked(LinearLayout parentLayout, SearchResultListener listener,ApiButtonModel model ,View v){
        // This shares the eventOne throttle with the other click handlers here, so a tap on any of
        // them can block a tap on another that follows quickly.
        if (EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)) {
            Action action = model.getAction();
            performAction(parentLayout.getContext(),listener, action, model.getButtonText());
            AssistantAnalytics.trackLocation("search", "ADV:Search:Recent:tap");
        }
    }

    public static void handleResultClick(AssistantItem assistantItem, DataBindingViewHolder holder, AssistantResultModel assistantResultModel){
        if (EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)) {
            // The adapter position is read at click time, so the analytics event carries the
            // item's current place in the list.
            AssistantAnalytics.trackCarouselTap(assistantItem, assistantItem.id, holder.getAdapterPosition());
            final Context context = holder.itemView.getContext();
            // A VIEW_ALL result opens the full content list for the item's request endpoint, with
            // a query parameter added to the URL; any other result type goes to ActionRouter with
            // its own action and title.
            if (StringChecks.isEqual(assistantResultModel.type, AssistantItem.ItemType.VIEW_ALL.name())) {
                String endPoint = assistantItem.result.action.request.endpoint;
                Intent targetIntent = ContentListActivity.newApiIntent(context, null, null,
                        AppConstants.ContentAction.SEARCH_VIEW_ALL,
                        UrlUtils.withQueryParam(endPoint, "query"), SessionStore.getCurrentUserId(),
                        endPoint);
                context.startActivity(targetIntent);
            } else {
                ActionRouter.route(context, assistantResultModel.action, assistantResultModel.title);
            }
        }
    }

    public static void bindPollIcon(ImageView imageView, AssistantResultModel assistantResultModel) {

        // With no poll results the image view is left unchanged.
        if (assistantResultModel.pollResults != null) {
            final Resources resources = imageView.getResources();
            final int iconWidth = resources.getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width_selected);
            int iconRes = 0;

            // Only the first selected result with an icon is shown
            for (AssistantPollResult option : assistantResultModel.pollResults) {
                // A result qualifies only if it is selected and has an icon with a non-empty URL,
                // even when a local asset file would be used instead.
                if (option.getSelected() && option.getPollIcon() != null && StringChecks.hasText(option.getPollIcon().getUrl())) {

                    // The asset file name is the icon's asset key plus ".png", looked up for the
                    // current session key.
                    final File pollIconAsset = LandingAssets.getPollAssetFile(imageView.getContext(), option.getPollIcon().getAssetKey() + ".png", SessionStore.getSessionKey());
                    // The bundled satisfaction drawable for the same key serves as placeholder and
                    // error image, so an unknown key falls back to the default poll icon.
                    iconRes = getSatisfactionIcon(option.getPollIcon().getAssetKey());
                    // A local asset is preferred over the network, and the memory cache is skipped
                    // for it.
                    if (pollIconAsset.exists()) {
                        ImageLoader.load(imageView.getContext(), pollIconAsset.getPath())
                                .skipMemoryCache(true)
                                .override(iconWidth, iconWidth)
                                .placeholder(iconRes)
                                .error(iconRes)
                                .dontAnimate()
                                .into(imageView);
                    } else {
                        // Without a local file, the icon URL is loaded at high priority and scaled
                        // to the selected icon width.
                        ImageLoader.fromUrl(imageView, option.getPollIcon().getUrl())
                                .apply(new com.bumptech.glide.request.RequestOptions()
                                        .override(iconWidth, iconWidth)
                                        .placeholder(iconRes)
                                        .priority(Priority.HIGH)
                                        .error(iconRes).dontAnimate())
                                .into(imageView);
                    }
                    // Returning here means any later selected results are ignored.
                    return;
                }
            }
        }
    }

    /** Loads the card's image, or its default image when the card has none. */
    public static void loadImage(ImageView imageView, final String imageUrl, final String defaultImageUrl) {
        // An empty imageUrl falls back to defaultImageUrl; when both are empty no request is made
        // and the view keeps what it last showed.
        String url = StringChecks.isNotEmpty(imageUrl) ? imageUrl : defaultImageUrl;
        if (StringChecks.isNotEmpty(url)) {
            // A failed load shows the grey rounded box.
            ImageLoader.fromUrl(imageView, url)
                    .error(R.drawable.bg_rounded_grey)
                    .into(imageView);
        }
    }

    public static void loadRoundedImage(ImageView imageView, final String imageUrl) {

        // An empty URL skips the request entirely, so neither the placeholder nor the error
        // drawable is shown.
        if (StringChecks.isNotEmpty(imageUrl)) {
            // The cross-fade is enabled so the loaded image fades over the grey placeholder
            // instead of appearing on top of it abruptly.
            com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionConfig = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
            ImageLoader.fromUrl(imageView, imageUrl)
                    .placeholder(R.drawable.bg_rounded_grey)
                    .error(R.drawable.bg_rounded_grey)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16))
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionConfig))
                    .into(imageView);
        }
    }

    public static void loadBackgroundImage(ImageView imageView, final String imageUrl, final String color) {

        // The tinted background is set before the image request, so the colour shows while the
        // image loads and behind any transparent pixels.
        applyBackgroundColor(imageView, color);

        // Unlike loadRoundedImage, the URL is not checked here, so an empty URL still goes to the
        // loader and its error drawable.
        ImageLoader.fromUrl(imageView,imageUrl)
                .error(R.drawable.bg_rounded_grey)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.RoundedCorners(16))
                .into(imageView);
    }

    public static void bindPollOptionIcon(ImageView imageView, PollOption pollOption, boolean selected) {

        final Resources resources = imageView.getResources();
        // The selected state uses a larger dimension than the unselected one, so a selected
        // option's icon is drawn bigger.
        int iconWidth = resources.getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width);
        if (selected) {
            iconWidth = resources.getDimensionPixelSize(R.dimen.assistant_poll_yesno_icon_width_selected);
        }
        // The fallback drawable is picked from the option's text, whatever the selection state.
        int iconRes = getSatisfactionIcon(pollOption.text);

        // The local asset file name depends on the selection state: unselectedLabel is used when
        // selected, text otherwise, and ".png" is appended.
        String assetName = selected ? pollOption.unselectedLabel : pollOption.text;
        final File pollIconAsset = LandingAssets.getPollAssetFile(imageView.getContext(), assetName + ".png", SessionStore.getSessionKey());
        if (pollIconAsset.exists()) {
            ImageLoader.load(imageView.getContext(), pollIconAsset.getPath())
                    .override(iconWidth, iconWidth)
                    .placeholder(iconRes)
                    .error(iconRes)
                    .dontAnimate()
                    .into(imageView);
        } else {
            // When there is no local asset, a non-blank selectedLabel is used as the URL;
            // otherwise iconUrl is used.
            final String url = StringChecks.isNotBlank(pollOption.selectedLabel) ? pollOption.selectedLabel : pollOption.iconUrl;
            ImageLoader.fromUrl(imageView, url)
                    .apply(new com.bumptech.glide.request.RequestOptions()
                            .override(iconWidth, iconWidth)
                            .placeholder(iconRes)
                            .priority(Priority.HIGH)
                            .error(iconRes).dontAnimate())
                    .into(imageView);
        }
    }

    public static void bindResultViewHolder(DataBindingViewHolder holder, AssistantItem item) {
        // A view event is logged on every bind, so it fires again each time a recycled holder is
        // bound to an item.
        AssistantAnalytics.trackCarouselView(item, item.id, holder.getAdapterPosition());
        // The click callback captures this holder and item, so a click reports whatever position
        // the holder has at that moment.
        holder.binding.setVariable(35, (AssistantActionListener<AssistantResultModel>) model -> handleResultClick(item, holder, model));
    }

    public static void bindItems(final LinearLayout parent, final CardData cardData, final int displayCount, final AssistantUserActionsHandler actionHandler) {
        // Binds at most displayCount items without dividers or in-place rebinding.
        if (cardData == null) return;
        bindItemViews(parent, cardData, displayCount, actionHandler, 0, false);
    }

    public static void bindLayoutItems(final LinearLayout parent, final CardData cardData, final int displayCount, final AssistantUserActionsHandler actionHandler, final boolean animate) {

        if (cardData == null) return;

        // Only a PollCard whose pollSummary is "image" or "star" lays its options out in a row;
        // every other card, and every other poll, is stacked vertically.
        if (cardData instanceof PollCard) {
            PollCard pollCard = (PollCard) cardData;

            if (StringChecks.isEqual(pollCard.pollSummary, "image") || StringChecks.isEqual(pollCard.pollSummary, "star")) {
                parent.setOrientation(LinearLayout.HORIZONTAL);
            } else {
                parent.setOrientation(LinearLayout.VERTICAL);
            }
        } else {
            parent.setOrientation(LinearLayout.VERTICAL);
        }

        // The animate argument is not passed on; false is always given.
        bindItemViews(parent, cardData, displayCount, actionHandler, 0, false);
    }

    public static void bindAllItems(final LinearLayout parent, final CardData cardData, final AssistantUserActionsHandler actionHandler) {
        // cardData must be non-null here, since its item list size is read before bindItemViews
        // can check for null.
        bindItemViews(parent, cardData, cardData.items.size(), actionHandler, 0, false);
    }

    public static void bindItemsFrom(final LinearLayout parent, final CardData cardData, final AssistantUserActionsHandler actionHandler, final int dividerView) {
        // dividerView is a layout resource id; 0 means no dividers.
        bindItemViews(parent, cardData, cardData.items.size(), actionHandler, dividerView, false);
    }

    public static void bindDataTable(final LinearLayout parent, final List<List<String>> dataTable, final boolean isCarousel) {
        // A null table leaves the parent's existing rows in place, while an empty table clears
        // them.
        if (dataTable == null) {
            return;
        }
        final int itemTotalCount = dataTable.size();
        parent.removeAllViews();

        for (int i = 0; i < itemTotalCount; i++) {
            // Each inner list becomes one TextPair, which is bound to its row.
            final TextPair pair = new TextPair(dataTable.get(i));

            AbstractGuidelineBinding abstractGuidelineBinding = (AbstractGuidelineBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                    R.layout.item_assistant_data_table, parent, false);
            // Outside a carousel each row is split evenly at 50 percent and both texts are set to
            // 14 sp, overriding the layout's defaults.
            if (!isCarousel) {
                abstractGuidelineBinding.guideline.setGuidelinePercent(0.5f);
                abstractGuidelineBinding.titleText.setTextSize(14.0f);
                abstractGuidelineBinding.subtitleText.setTextSize(14.0f);
            }

            // The first row drops its top margin so the table starts flush with the parent; later
            // rows keep the margin from the layout.
            if (i == 0) {
                ((ViewGroup.MarginLayoutParams) abstractGuidelineBinding.layout.getLayoutParams()).topMargin = 0;
            }

            parent.addView(abstractGuidelineBinding.getRoot());
            // The row is added to the parent before its data is set, so the binding fills an
            // attached view.
            abstractGuidelineBinding.setVariable(48, pair);
        }
    }


    public static void bindItemViews(final ViewGroup parent, final CardData data, final int displayCount, final AssistantUserActionsHandler actionHandler, int dividerView, boolean animate) {

        // A null card leaves the parent's children untouched.
        if(data == null){
            return;
        }

        if (!data.items.isEmpty()) {
            // Rebind the existing children in place when the item count is unchanged
            if (animate && parent.getChildCount() != 0 && data.items.size() == parent.getChildCount()) {
                // Rows past displayCount keep their old data, since the loop stops at
                // displayCount.
                for (int i = 0; i < displayCount && i < data.items.size(); i++) {
                    ViewDataBinding binding = DataBindingUtil.getBinding(parent.getChildAt(i));
                    // Children that were not inflated through data binding return null and are
                    // skipped.
                    if (binding != null) {
                        binding.setVariable(48, data.items.get(i));

                        if (actionHandler != null) {
                            binding.setVariable(1, actionHandler);

                        }
                    }
                }

            } else {
                // The rebuild path discards every child before inflating new ones from the card's
                // viewType layout.
                parent.removeAllViews();
                final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                for (int i = 0; i < displayCount && i < data.items.size(); i++) {
                    // The divider test uses the full item count, not displayCount; for example,
                    // with 3 items and 3 shown, rows 0 and 1 get a divider and row 2 does not,
                    // while with 5 items and only 2 shown, both shown rows get one.
                    int divider = (dividerView != 0 && i < data.items.size() - 1) ? dividerView : 0;
                    // The insert index is the current child count, so each row goes after the
                    // previous row and its divider.
                    addItemView(inflater, data.items.get(i), data.viewType, parent, actionHandler, divider, parent.getChildCount());
                }
            }
        } else if (parent.getChildCount() != 0) {
            parent.removeAllViews();
        }
    }

    public static void setImageResource(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    public static void setSwipeDismiss(SwipeLayout swipeView, DismissableItem swipeModel,AssistantUserActionsHandler actionHandler) {
        // Swipe is turned on or off on every bind, so a recycled layout does not keep a previous
        // item's setting.
        swipeView.setSwipeEnabled(swipeModel.isDismissable());

        if (swipeModel.isDismissable() ) {
            swipeView.setSwipeListener(new SwipeLayout.SwipeListener() {

                @Override
                public void onSwipeDismissed(SwipeLayout swipeView) {
                    // The handler is told about the dismissal before the row starts to collapse.
                    actionHandler.onNotificationDismiss(swipeModel);

                    // The collapse runs only when the swiped view sits in a ViewGroup; otherwise
                    // only the handler is notified.
                    if (swipeView.getParent() instanceof ViewGroup) {
                        final ViewGroup parent = (ViewGroup) swipeView.getParent();

                        // Collapse the dismissed row to zero height
                        final ValueAnimator animation = ValueAnimator.ofInt(swipeView.getMeasuredHeight(), 0);
                        // The 150 ms delay lets the swipe finish visibly before the rows below
                        // move up.
                        animation.setStartDelay(150L);
                        animation.addUpdateListener(animation1 -> updateHeight(swipeView, animation1));
                        animation.addListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {}
                        });

                        animation.setInterpolator(new DecelerateInterpolator());
                        animation.start();
                    }
                }

                // Writing the animated height into the layout params and setting them again
                // requests a new layout on each frame; at the last frame the height is 0, so the
                // row takes no space while staying in the parent.
                public static void updateHeight(final SwipeLayout bubble, final ValueAnimator animation) {
                    final int animatedValue = (Integer) animation.getAnimatedValue();
                    final ViewGroup.LayoutParams layoutParams = bubble.getLayoutParams();
                    layoutParams.height = animatedValue;
                    bubble.setLayoutParams(layoutParams);
                }

            });
        }
    }

    public static void bindRatingBar(AppCompatRatingBar ratingBar, PollCard card) {
        // A card without items leaves the bar as it was, with no listener set.
        if(card == null || card.items == null){
            return;
        }
        // The rating is reset before the listener is installed, so this reset does not change any
        // option's selection.
        ratingBar.setRating(0);
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The options are assumed to be PollOption instances in star order; any other item
                // type throws on the cast.
                for (int i = 0 ; i < card.items.size(); i++) {
                    PollOption pollOption = (PollOption)card.items.get(i);
                    // Exactly one option is selected: the one at index round(rating) - 1. For
                    // example, a rating of 3.0 selects index 2, 2.5 rounds to 3 and also selects
                    // index 2, and 0 gives -1, which clears every option.
                    if (i != Math.round(rating) - 1) {
                        pollOption.setSelected(false);
                    } else {
                        pollOption.setSelected(true);
                    }
                }
            }
        });
    }


    public static void bindAvatar(ImageView imageView, AvatarInfo avatarInfo, Integer defaultDrawable) {

        if (avatarInfo != null) {
            // A URL is used only if it has text and passes the validity check; otherwise a colour
            // avatar is tried.
            if (StringChecks.hasText(avatarInfo.getUrl()) && NetworkUtils.isValidUrl(avatarInfo.getUrl())) {
                ImageLoader.fromUrl(imageView, avatarInfo.getUrl())
                        .placeholder(R.color.article_card_overlay)
                        .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
                        .into(imageView);
            } else if (StringChecks.hasText(avatarInfo.getColor())) {
                // The colour avatar draws default_avatar over the parsed colour, falling back to
                // the overlay colour resource, with 10 px corners.
                imageView.setImageDrawable(roundedDrawable(imageView.getContext(),
                        androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), R.drawable.default_avatar),
                        ColorUtils.parseColor(avatarInfo.getColor(), R.color.article_card_overlay, imageView.getContext()),
                        10));
            }
        } else {
            // With no avatar info the signed-in user's avatar is loaded; a null cached user,
            // profile or avatar gives a null URL, which leads to onLoadFailed.
            Context context = imageView.getContext();
            // The dimension is converted to a pixel size, and this size is given to the custom
            // target as the requested image size.
            final int imageSize =  ViewUtils.toPixelSize(context.getResources().getDimension(R.dimen.assistant_avatar_image_size),context);
            final ProfileRecord userData = CacheManager.instance.getUserData();
            final AvatarInfo userAvatar = userData != null && userData.getProfile() != null
                    ? userData.getProfile().getUserAvatarInfo() : null;
            ImageLoader.fromUrl(context, userAvatar != null ? userAvatar.getUrl() : null)
                    .transform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(10))
                    .into(new CustomImageTarget(imageSize,imageSize) {
                        @Override
                        public void showResource(Drawable resource) {
                            // The target sets the drawable itself because the load goes through
                            // the context rather than the view, so the view is not cleared or
                            // tracked by the loader.
                            imageView.setImageDrawable(resource);
                        }

                        @Override
                        public void onLoadFailed(Drawable errorDrawable) {
                            // With no default drawable, a failed load leaves the view showing
                            // whatever it had before.
                            if (defaultDrawable!= null) {
                                imageView.setImageDrawable(roundedDrawable(context,
                                        androidx.core.content.ContextCompat.getDrawable(context, defaultDrawable),
                                        Color.TRANSPARENT,
                                        10));
                            }
                        }
                    });
        }
    }

    public static void bindResultCard(CardView cardView, AssistantResultModel assistantResultModel, ImageView shortlist_image, TextView shortlist_title, TextView shortlist_description) {

        // The background is cleared first, so a recycled view does not keep the previous card's
        // colour.
        shortlist_image.setBackground(null);

        // Cards of type "person" keep the image view untouched apart from the cleared background.
        if (!StringChecks.isEqual(assistantResultModel.type,"person")) {

            if(assistantResultModel.backgroundColor != null){
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // such as a colour name it does not know.
                shortlist_image.setBackgroundColor(Color.parseColor(assistantResultModel.backgroundColor));
            }

            final String imageUrl = assistantResultModel.imageUrl;
            String backgroundColor = assistantResultModel.backgroundColor;
            int color;
            if(backgroundColor != null){
                color = Color.parseColor(backgroundColor);
            }else{
                color = R.color.article_card_overlay;
            }
            // The placeholder is a plain colour drawable, so the card shows a colour block until
            // the image arrives.
            ImageLoader.fromUrl(shortlist_image, imageUrl)
                    .placeholder(new ColorDrawable(color))
                    .into(shortlist_image);
        }

        // An empty title or description hides its view entirely (GONE) rather than leaving blank
        // space.
        if(StringChecks.isEmpty(assistantResultModel.getTitle())){
            shortlist_title.setVisibility(View.GONE);
        }else{
            shortlist_title.setVisibility(View.VISIBLE);
        }

        if(StringChecks.isEmpty(assistantResultModel.getDescription())){
            shortlist_description.setVisibility(View.GONE);
        }else{
            shortlist_description.setVisibility(View.VISIBLE);
        }

        // Text is set even when the view is hidden, so the views always match the current model.
        shortlist_title.setText(assistantResultModel.getTitle());
        shortlist_description.setText(assistantResultModel.getDescription());
    }

    public static void applyBackgroundColor(ImageView imageView, String color) {
        // Without colour text the view's background is left as it is.
        if (StringChecks.hasText(color)) {
            Drawable drawable = imageView.getBackground();
            // Without an existing background, the rounded white box drawable is tinted instead.
            if (drawable == null) {
                drawable = androidx.core.content.ContextCompat.getDrawable(imageView.getContext(), R.drawable.rounded_corner_white_box);
            }
            // The parsed colour falls back to the grey resource; the drawable is tinted without
            // mutate(), so other views holding the same drawable state may change with it.
            ViewUtils.tintDrawable(drawable, ColorUtils.parseColor(color, R.color.grey, imageView.getContext()));
            imageView.setBackground(drawable);
        }
    }

    public static void setOuterStrokeColor(View view, int strokeColor) {
        // The view's background must be a LayerDrawable whose outer layer is a GradientDrawable,
        // or these casts throw ClassCastException.
        final LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
        GradientDrawable strokeShape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outer);

        // The stroke width is 1 raw pixel, so it is not scaled for screen density.
        int strokeWidth = 1;
        if (strokeShape != null){
            strokeShape.setStroke(strokeWidth, strokeColor);
        }
    }

    public static void bindCarousel(RecyclerView recyclerView, AssistantMessage assistantMessage, int orientation) {

        // A message without results leaves the RecyclerView as it was.
        if (!assistantMessage.hasResults()) {
            return;
        }

        List<AssistantItem> assistantItemList = new ArrayList<>();

        // Only the first non-null list among verticalItems, categories, items, shortlist and
        // lastSearches is used; the others are ignored even when filled.
        if (assistantMessage.verticalItems != null) {
            for(AssistantResultModel resultModel : assistantMessage.verticalItems) {
                // A "view_all" entry is swapped for a new VIEW_ALL model that keeps only the
                // original action, which handleResultClick later reads for its endpoint.
                if (StringChecks.isEqual("view_all",resultModel.type)) {
                    AssistantResultModel endResultModel = new AssistantResultModel("-19", AssistantItem.ItemType.VIEW_ALL.name(),  "", "",  "", "",  "",  "",  "",  "",  "", null, resultModel.action );
                    assistantItemList.add(new AssistantItem(AssistantItem.ItemType.VIEW_ALL,endResultModel, assistantMessage.label));
                } else {
                    assistantItemList.add(new AssistantItem(AssistantItem.ItemType.CONTENT,resultModel, assistantMessage.label));
                }
            }
        } else if (assistantMessage.categories != null) {
            for (AssistantResultModel resultModel : assistantMessage.categories) {
                assistantItemList.add(new AssistantItem(AssistantItem.ItemType.PROFILE, resultModel, assistantMessage.label));
            }
        } else if (assistantMessage.items != null) {
            for (AssistantResultModel resultModel : assistantMessage.items) {
                assistantItemList.add(new AssistantItem(AssistantItem.ItemType.CHANNEL, resultModel, assistantMessage.label));
            }
        } else if (assistantMessage.shortlist != null) {
            for (AssistantResultModel resultModel : assistantMessage.shortlist) {
                assistantItemList.add(new AssistantItem(AssistantItem.ItemType.POLL, resultModel, assistantMessage.label));
            }
        } else if (assistantMessage.lastSearches != null) {
            for (AssistantResultModel resultModel : assistantMessage.lastSearches) {
                AssistantItem.ItemType itemType = AssistantItem.ItemType.SUMMARY;
                // A last search whose type is "link" becomes a LINK item; every other type becomes
                // SUMMARY.
                if(resultModel.type.equals("link")){
                    itemType = AssistantItem.ItemType.LINK;
                }
                AssistantItem item = new AssistantItem(itemType, resultModel, assistantMessage.label);
                // The item's message field carries the background colour, or an empty string when
                // there is none.
                item.message = (StringChecks.hasText(resultModel.backgroundColor)) ? resultModel.backgroundColor : "";
                assistantItemList.add(item);
            }
        }


        // If the chosen list was empty, no layout manager, decoration or adapter is set.
        if (assistantItemList.isEmpty()) return;

        if (orientation == LinearLayout.VERTICAL) {
            // Vertical lists get the custom divider drawable; a DividerItemDecoration is added on
            // each call that reaches this point.
            final DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), LinearLayout.VERTICAL);
            itemDecoration.setDrawable(androidx.core.content.ContextCompat.getDrawable(recyclerView.getContext(), R.drawable.assistant_vertical_content_list_divider));
            recyclerView.addItemDecoration(itemDecoration);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), orientation, false));

        // The header is inflated with the RecyclerView as parent but not attached, so it gets the
        // right layout params and is then added through HeaderAdapter.
        final View headerView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.view_assistant_carousel_header_view, recyclerView, false);
        final ObservableListAdapter itemViewAdapter = new ResultAdapter(AssistantBindings::bindResultViewHolder);
        // The items are set before the adapter is wrapped and attached, so the first layout
        // already has the full list.
        itemViewAdapter.setItemsSilently(assistantItemList);
        final HeaderAdapter adapter = HeaderAdapter.wrap(itemViewAdapter);
        adapter.addHeader(headerView);
        recyclerView.setAdapter(adapter);
    }

    public static void bindChips(ChipGroup chipGroup, List<ApiButtonModel> apiButtonModels, SearchResultListener searchResultListener) {
        // Old chips are removed first, so an empty or null list leaves the group empty.
        chipGroup.removeAllViews();
        if (apiButtonModels != null && !apiButtonModels.isEmpty()) {
            // Inflate the views, attach the proper tags and the content, then add them to the chipGroup
            LayoutInflater inflater = LayoutInflater.from(chipGroup.getContext());
            for (final ApiButtonModel model : apiButtonModels) {
                final Chip chip = (Chip) inflater.inflate(R.layout.item_assistant_chip, chipGroup, false);
                chip.setChipBackgroundColorResource(R.color.assistant_chip_background);
                chip.setChipStrokeColorResource(R.color.assistant_chip_stroke);
                // The stroke width is read from the application's resources rather than the chip's
                // context.
                chip.setChipStrokeWidth(WeldaTraApplication.getInstance().getResources()
                        .getDimensionPixelSize(R.dimen.assistant_chip_stroke_width));
                chip.setText(model.getButtonText());
                int color = androidx.core.content.ContextCompat.getColor(chipGroup.getContext(), R.color.user_profile_see_all);
                chip.setTextColor(color);
                // The model is stored as the chip's tag, so code holding only the chip can read
                // which button it shows.
                chip.setTag(model);
                chip.setOnClickListener((view) -> AssistantBindings.onChipClicked(model , chipGroup, searchResultListener, view));
                chipGroup.addView(chip);
                // An impression is logged for each chip as it is bound, with the listener's
                // current query.
                AssistantAnalytics.trackCommandView(model, searchResultListener.getQuery());
            }
        } else {
            Logger.warn("Cannot bind empty categories");
        }
    }

    public static void bindPollOptions(
            LinearLayout parentLayout,
            List<PollOption> options,
            AssistantUserActionsHandler actionHandler,
            String simpleLabel) {
        // A null list leaves the old option views in place.
        if (options == null) { return; }
        parentLayout.removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(parentLayout.getContext());
        int totalOptions = options.size();

        for (int i = 0; i < totalOptions; i++) {
            final PollOption option = options.get(i);
            final AssistantViewType optionType = option.option;
            // For COMMAND options, option.index is used as the layout resource to inflate, and the
            // option and handler are bound to it; these views get no click listener here.
            if (optionType == AssistantViewType.COMMAND) {
                    ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parentLayout.getContext()), option.index, parentLayout, false);
                    binding.setVariable(48, option);
                    binding.setVariable(1, actionHandler);
                    parentLayout.addView(binding.getRoot());
            } else {
                // Other options become plain TextViews, inflated from option.index, tagged with
                // their view type and throttled on click.
                TextView item = createTextView(parentLayout, inflater, option.index, option.title, optionType);
                item.setOnClickListener(v -> onItemClicked(actionHandler, option, v));
                parentLayout.addView(item);
            }
        }
    }

    public static void bindHeaderImage(ImageView imageView, ServicesIntroCard servicesIntroCard) {
        // Nothing is loaded when the card is null or has neither a titleText nor an iconRes.
        if (servicesIntroCard == null ||
                (StringChecks.isEmpty(servicesIntroCard.titleText) && servicesIntroCard.iconRes == null)) {
            return;
        }
        final com.bumptech.glide.request.transition.DrawableCrossFadeFactory transitionConfig = new com.bumptech.glide.request.transition.DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build();
        // The radius dimension is truncated to an int, for example 12.6 px becomes 12.
        final int radius = (int)imageView.getContext().getResources().getDimension(R.dimen.resources_image_redius);
        final com.bumptech.glide.load.resource.bitmap.BitmapTransformation transformation = new com.bumptech.glide.load.resource.bitmap.RoundedCorners(radius);
        // titleText, when present, is loaded as an image URL and takes priority over iconRes.
        if (StringChecks.hasText(servicesIntroCard.titleText)) {
            ImageLoader.fromUrl(imageView.getContext(), servicesIntroCard.titleText)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionConfig))
                    .placeholder(R.drawable.resources_header_placeholder)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),transformation)
                    .into(imageView);
        } else {
            ImageLoader.fromResource(imageView.getContext(), servicesIntroCard.iconRes)
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade(transitionConfig))
                    .placeholder(R.drawable.resources_header_placeholder)
                    .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),transformation)
                    .into(imageView);
        }
    }

    public static void bindHtmlContent(HtmlTextView htmlTextView, AssistantMessage message) {

        // A null message or API model leaves the view's current HTML unchanged.
        if (message == null || message.apiModel == null) return;

        // HTML is set only when the API model reports valid HTML data; otherwise the previous
        // content stays.
        if (message != null && message.apiModel != null && message.apiModel.hasValidHtmlData()) {
            htmlTextView.setHtml(message.apiModel.subject.htmlData);
        }
    }

    public static void bindInboxItems(final LinearLayout parent, final CardData cardData, final AssistantUserActionsHandler actionHandler) {
        if (cardData == null) return;

        if (cardData.items != null) {
            // Existing child views keyed by their item identifier; leftovers are removed at the end
            Map newViews = new HashMap();
            for (int i = 0; i < parent.getChildCount(); i++) {
                View view = parent.getChildAt(i);
                newViews.put(view.getTag(), view);
            }

            final LayoutInflater inflater = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // The loop runs over a copy, and each item's position is set to its index in that copy
            // before it is placed.
            List<AssistantInboxItem> updatedItems = new ArrayList<>(cardData.items);
            for (AssistantInboxItem assistantInboxItem : updatedItems) {
                // indexOf matches with equals, so the position is where the first equal item sits.
                assistantInboxItem.position = updatedItems.indexOf(assistantInboxItem);
                if (newViews.containsKey(assistantInboxItem.getIdentifier())) {
                    View reusedView = (View) newViews.get(assistantInboxItem.getIdentifier());
                    ViewDataBinding binding = DataBindingUtil.getBinding(reusedView);
                    if (binding != null) {
                        binding.setVariable(48, assistantInboxItem);
                        binding.setVariable(1, actionHandler);
                    }
                    // A reused view that is in the wrong place is removed and added again at the
                    // item's position; this keeps its binding and state.
                    if (parent.indexOfChild(reusedView) != assistantInboxItem.position) {
                        parent.removeView(reusedView);
                        parent.addView(reusedView, assistantInboxItem.position);
                    }
                    // Removing the entry marks the view as still needed, so the cleanup loop below
                    // does not remove it.
                    newViews.remove(assistantInboxItem.getIdentifier());
                } else {
                    ViewDataBinding binding;
                    // The card's viewType decides whether a new row uses the empty-inbox layout or
                    // the normal inbox item layout.
                    if (cardData.viewType == R.layout.assistant_landing_item_inbox_empty) {
                        binding = InboxEmptyBinding.inflate(inflater);
                    } else {
                        binding = AssistantInboxItemBinding.inflate(inflater);
                    }
                    binding.setVariable(48, assistantInboxItem);
                    binding.setVariable(1, actionHandler);
                    View view = binding.getRoot();
                    // The identifier is stored as the tag so the next bind can find and reuse this
                    // view.
                    view.setTag(assistantInboxItem.getIdentifier());
                    parent.addView(view, assistantInboxItem.position);
                }
            }
            // Views whose identifiers are no longer in the item list are removed.
            for (View view:(Collection<View>)newViews.values()) {
                parent.removeView(view);
            }
        } else {
            // A card with a null item list clears all rows.
            parent.removeAllViews();
        }
    }


    public static void bindEmptyState(SCMultiStateView scMultistateView, LandingCard landingCard, AssistantUserActionsHandler actionHandler) {
        // The empty-state layout is inflated with the multi-state view as parent but not attached;
        // setViewForState adds it.
        ViewDataBinding bind =
                DataBindingUtil.inflate(LayoutInflater.from(scMultistateView.getContext()),
                        R.layout.assistant_landing_card_empty_state, scMultistateView, false);
        bind.setVariable(48, landingCard);
        bind.setVariable(1, actionHandler);
        boolean notTodo = landingCard.cardType != AssistantSectionType.TODO;
        bind.setVariable(164, notTodo);
        int i = 2;
        // The inflated view is registered for state 2, which replaces any earlier view for that
        // state.
        scMultistateView.setViewForState(bind.getRoot(), i);
        // The state to show is read from the card's columnCount observable, so the displayed state
        // follows that value at bind time.
        int viewState = landingCard.columnCount.get();
        scMultistateView.setViewState(viewState);
    }

    public static void bindRetryButton(SCMultiStateView scMultistateView, LandingCard landingCard, AssistantDataFetcherHelper assistantDataFetcherHelper) {
        // The retry control is the view registered for state 1; when none is registered, no
        // listener is set.
        View button = scMultistateView.getViewForState(1);
        if (button != null) {
            button.setOnClickListener(v -> onRetryClicked(assistantDataFetcherHelper, landingCard, v));
        }
    }

    public static void addItemView(final LayoutInflater inflater, final Object item, final int viewType, final ViewGroup parent,
                                    final AssistantUserActionsHandler actionHandler, final int dividerView, final int index) {
        // The layout is inflated with the parent but not attached, so the index passed in decides
        // where it is added.
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater, viewType, parent, false);
        // A PollOption with text gets weight 1 with WRAP_CONTENT width, so options with text share
        // a horizontal row's extra space equally and are centred.
        if (item instanceof PollOption &&
                StringChecks.isNotEmpty(((PollOption)item).getText())) {
            final float weight = 1.0f;
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    weight
            );
            lp.gravity = Gravity.CENTER;
            binding.getRoot().setLayoutParams(lp);
        }
        // The view is added before its variables are set, so the binding fills a view that is
        // already attached.
        parent.addView(binding.getRoot(), index);
        binding.setVariable(48, item);
        if (actionHandler != null) binding.setVariable(1, actionHandler);
        // The divider goes right after the row at index + 1; this is why callers pass the current
        // child count as the index.
        if (dividerView != 0) parent.addView(inflater.inflate(dividerView, parent, false), index + 1);
    }

    public static void setPollButtonBackground(RadioButton radreply, boolean addMultiple) {
        // Buttons that allow several answers get the multiple-choice selector; all others get the
        // single-choice one.
        if (addMultiple) {
            radreply.setBackgroundResource(R.drawable.assistant_poll_multiple_selector);
        } else {
            radreply.setBackgroundResource(R.drawable.assistant_poll_single_selector);
        }
    }

    public static void bindLastSearches(final LinearLayout parent, AssistantMessage message, SearchResultListener searchResultListener) {
        // The list is cleared first, so a new message replaces earlier searches instead of adding
        // to them.
        parent.removeAllViews();

        final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        for (ApiButtonModel model : message.actions) {
            // Dividers go only between rows: none before the first row and none after the last.
            if (parent.getChildCount() > 0) {
                parent.addView(inflater.inflate(R.layout.assistant_last_search_divider, parent, false));
            }

            // attachToRoot is true, so inflation already adds the row to the parent and no addView
            // call is needed.
            final SingleTextBinding2 binding2 = (SingleTextBinding2) DataBindingUtil.inflate(inflater, R.layout.item_assistant_last_search, parent, true);
            binding2.mTitle.setText(model.getButtonText());
            binding2.mTitle.setOnClickListener((view) -> {
                AssistantBindings.onLastSearchClicked(parent, searchResultListener, model, view);
            });
        }
    }

    public static void setOuterFillColor(View view, final String fillColorStr) {

        // The background must be a LayerDrawable with a GradientDrawable under the outer id, or
        // these casts throw; a missing layer leaves the fill unchanged.
        final LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
        GradientDrawable fillShape = (GradientDrawable) layerDrawable.findDrawableByLayerId(R.id.outer);

        if (fillShape != null)
            fillShape.setColor(ColorUtils.parseColor(fillColorStr, R.color.article_card_overlay, view.getContext()));

    }

    public static TextView createTextView(final LinearLayout parent, final LayoutInflater inflater, final int viewType,
                                          final String text, final AssistantViewType componentType) {
        // viewType is a layout resource id whose root must be a TextView.
        TextView textView = (TextView) inflater.inflate(viewType, parent, false);
        // getDimension already returns pixels, so the size is set in COMPLEX_UNIT_PX to avoid a
        // second scaling.
        final float dimensionPixelSize = parent.getResources().getDimension(R.dimen.chips_text_size);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimensionPixelSize);
        textView.setText(text);
        // The component type is stored as the tag so click handling and later code can tell
        // options apart.
        textView.setTag(componentType);
        return textView;
    }

    public static int getSatisfactionIcon(final String key) {
        // Null, empty and unknown keys all return the default ic_poll_yes icon; for example,
        // "neutral_unselected" maps to ic_satisfaction_3_unselected, while "neutral_off" falls
        // through to the default.
        int result = R.drawable.ic_poll_yes;

        if (StringChecks.isNotEmpty(key)) {
            switch (key) {
                case "very_dissatisfied":
                    result = R.drawable.ic_satisfaction_1;
                    break;
                case "dissatisfied":
                    result = R.drawable.ic_satisfaction_2;
                    break;
                case "neutral":
                    result = R.drawable.ic_satisfaction_3;
                    break;
                case "satisfied":
                    result = R.drawable.ic_satisfaction_4;
                    break;
                case "very_satisfied":
                    result = R.drawable.ic_satisfaction_5;
                    break;
                case "very_dissatisfied_unselected":
                    result = R.drawable.ic_satisfaction_1_unselected;
                    break;
                case "dissatisfied_unselected":
                    result = R.drawable.ic_satisfaction_2_unselected;
                    break;
                case "neutral_unselected":
                    result = R.drawable.ic_satisfaction_3_unselected;
                    break;
                case "satisfied_unselected":
                    result = R.drawable.ic_satisfaction_4_unselected;
                    break;
                case "very_satisfied_unselected":
                    result = R.drawable.ic_satisfaction_5_unselected;
                    break;
                case "thumb_up":
                    result = R.drawable.ic_thumb_up;
                    break;
                case "thumb_down":
                    result = R.drawable.ic_thumb_down;
                    break;
                case "thumb_up_unselected":
                    result = R.drawable.ic_thumb_up_unselected;
                    break;
                case "thumb_down_unselected":
                    result = R.drawable.ic_thumb_down_unselected;
                    break;
                case "star_unselected":
                    result = R.drawable.ic_star_unselected;
                    break;
                case "star_selected":
                    result = R.drawable.ic_star_selected;
                    break;
                case "star_result_1":
                    result = R.drawable.ic_star_result_1;
                    break;
                case "star_result_2":
                    result = R.drawable.ic_star_result_2;
                    break;
                case "star_result_3":
                    result = R.drawable.ic_star_result_3;
                    break;
                case "star_result_4":
                    result = R.drawable.ic_star_result_4;
                    break;
                case "star_result_5":
                    result = R.drawable.ic_star_result_5;
                    break;
            }
        }

        return result;
    }

    public static void performAction(Context context,SearchResultListener searchResultListener, Action action, String query) {
        // A request action is sent through the listener with the query plus the request's
        // endpoint, method and payload; any other action is handed to ActionRouter with the query.
        if (action.isRequest()) {
            final Request request = action.request;
            searchResultListener.submitRequest(query, request.endpoint, request.method,
                    request.payload);
        } else {
            ActionRouter.route(context, action, query);
        }
    }

}
