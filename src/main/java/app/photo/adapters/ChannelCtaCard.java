/*
 * Call-to-action card for a channel that holds follower count, follow state and a fallback
 * background colour. It paints the card background from the feed's image and opens the channel's
 * explore page on tap. bindBackground is static and openChannel works on the card it is passed
 * rather than on this, so callers supply the card explicitly. The id is fixed, and the following
 * and follower-count setters raise change notifications.
 */
package app.photo.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.route.RouteParser;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.weldatra.advodroid.deeplinking.DeeplinkHandler;
import com.weldatra.advodroid.events.SomethingWentWrongEvent;
import com.weldatra.cgdb.android.googleplay.R;

import app.analytics.ContentAnalytics;
import app.analytics.ContentEventData;

import org.greenrobot.eventbus.EventBus;

import app.binding.FollowButtonBinder;

import app.image.ImageLoadCallback;
import app.image.ImageLoader;

import org.apache.commons.lang3.StringUtils;

import androidx.core.content.ContextCompat;

import app.feature.EventThrottle;
import app.feature.NetworkUtils;

public class ChannelCtaCard extends ArticleCard {
    public int followerCount;
    public boolean following;
    public int backgroundColor;

    /**
     * Order matters: the gradient overlay is set first, then any earlier Glide request on the
     * reused view is cleared so an old image cannot land late. Then the spinner and both image
     * views are shown before the load decides what to display.
     */
    public static void bindBackground(final ImageView backgroundView, ImageView gradientView, final ProgressBar progressBar, final ChannelCtaCard advocacyFeedEvent) {

        final Context context = backgroundView.getContext();
        GradientDrawable colorDrawable = new GradientDrawable();
        colorDrawable.setColors(new int[]{
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_top),
                ContextCompat.getColor(context, R.color.carousel_channel_gradient_bottom)
        });
        colorDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientView.setImageDrawable(colorDrawable);

        Glide.with(backgroundView).clear(backgroundView);

        progressBar.setVisibility(View.VISIBLE);
        backgroundView.setVisibility(View.VISIBLE);
        gradientView.setVisibility(View.VISIBLE);
        // The image is loaded only when the URL is non-blank and passes NetworkUtils.isValidUrl;
        // otherwise the plain card colour is used and the spinner is hidden at once.
        if (StringUtils.isNotBlank(advocacyFeedEvent.feed.getBackgroundImageUrl()) &&
                NetworkUtils.isValidUrl(advocacyFeedEvent.feed.getAttributes().getBackgroundImageUrl())) {
            // The card colour serves as both placeholder and error drawable, so the area shows
            // that colour while loading and after a failed load.
            RequestOptions fallbackColor = new RequestOptions()
                    .placeholder(new ColorDrawable(advocacyFeedEvent.backgroundColor))
                    .error(new ColorDrawable(advocacyFeedEvent.backgroundColor));
            ImageLoader.loadWithOptions(context, fallbackColor, advocacyFeedEvent.feed.getBackgroundImageUrl(), backgroundView, new ImageLoadCallback<Drawable>() {
                @Override
                public void onReady() {
                    progressBar.setVisibility(View.GONE);
                }

                @Override
                public void onFailed() {
                    super.onFailed();
                    // On failure the view background is also set to the card colour behind the
                    // error drawable.
                    backgroundView.setBackgroundColor(advocacyFeedEvent.backgroundColor);
                }
            });
        } else {
            backgroundView.setBackgroundColor(advocacyFeedEvent.backgroundColor);
            progressBar.setVisibility(View.GONE);
        }

    }

    @Override
    public String getId() {
        // Fixed id rather than the feed's, so getId works even before a feed is set.
        return "-14";
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public boolean isFollowing() {
        return following;
    }

    public int getFollowerCount() {
        return followerCount;
    }

    public void openChannel(View view, ChannelCtaCard advocacyFeedEvent) {

        // Taps are rate-limited: a tap that EventThrottle rejects is dropped with no analytics and
        // no navigation.
        if (!EventThrottle.getInstance().shouldFire(EventThrottle.eventOne)) {
            return;
        }

        final String subjectId = advocacyFeedEvent.getFeed().getAttributes().getSubjectId();

        // A blank subject id leaves no channel to open, so a generic error event is posted
        // instead.
        if (StringUtils.isNotBlank(subjectId)) {
            String exploreUrl = RouteParser.exploreUrl(subjectId);
            final ContentEventData contentEventData = new ContentEventData(advocacyFeedEvent.getHeader(), advocacyFeedEvent.getBody());
            contentEventData.setProfileId(profileId);
            contentEventData.setSolsaRelId(advocacyFeedEvent.getSubtitle());
            // The event name depends on whether the card object is a FollowButtonBinder, which
            // separates carousel taps from standalone card taps.
            contentEventData.setEventName((advocacyFeedEvent instanceof FollowButtonBinder) ? "ADV:ChannelCarousel:Channel:tap" : "ADV:ChannelCard:Channel:tap");
            ContentAnalytics.trackLocationEvent(contentEventData, null);
            // The explore URL goes to the deep-link handler's intent as its data, so navigation
            // runs through the usual deep-link routing.
            Intent intent = DeeplinkHandler.createIntent(view.getContext());
            intent.setData(Uri.parse(exploreUrl));
            view.getContext().startActivity(intent);
        } else {
            EventBus.getDefault().post(new SomethingWentWrongEvent());
        }


    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public String getCardType() {
        return "cta";
    }

    public void setFollowing(boolean following) {
        this.following = following;
        notifyPropertyChanged(80);
    }

    public void setFollowerCount2(int followerCount) {
        this.followerCount = followerCount;
        // Also writes the count into the feed attributes when a feed is present, so both copies
        // agree; with no feed only the field changes.
        if (getFeed() != null) {
            getFeed().getAttributes().setFollowerCount(followerCount);
        }
        notifyPropertyChanged(81);
    }
}
