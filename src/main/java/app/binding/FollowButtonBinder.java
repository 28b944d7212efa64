/*
 * Helpers that show a channel's follow state as a plural follower-count label and an on/off follow
 * icon. The static setters apply a state at once, while animateFollowState plays a fade-out and
 * swaps in the new icon only when the fade ends. getFollowDrawable is the one place that chooses
 * between the two icons, and both paths use it.
 */
package app.binding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import app.photo.adapters.ChannelCtaCard;

/**
 * Binding helper used to do the follow button logic
 *
 */


public class FollowButtonBinder extends ChannelCtaCard{


    /**
     * Set follower text for given views with quantity plural
     */

    public static void setFollowerText(TextView textView, int followerCount) {
        // A feature flag picks one of two plural resources. The count is passed twice: once to
        // choose the plural form (1 versus 2, for example) and once as the format argument.
        final String template = textView.getContext().getResources()
                    .getQuantityString(
                            CacheManager.instance.getFeatureFlagCacheManager().isFollowedLabelEnabled() ? R.plurals.followed : R.plurals.follower,
                            followerCount,
                            followerCount);

            textView.setText(template);

    }

    public static Drawable getFollowDrawable(Context context, boolean isFollowing) {
        // The followed state gets the colored icon and the unfollowed state gets the white one.
        return isFollowing?androidx.core.content.ContextCompat.getDrawable(context,R.drawable.follow_on_color):
                androidx.core.content.ContextCompat.getDrawable(context,R.drawable.follow_off_white);

    }


    public void animateFollowState(final ImageView imageView, final boolean state) {
        final Animation animation = AnimationUtils.loadAnimation(imageView.getContext(), R.anim.fade_out);
        final Drawable drawable = getFollowDrawable(imageView.getContext(), state);
        // Clicks stay off until the fade ends, so a second tap can't start another change
        // mid-animation. onAnimationEnd turns them back on.
        imageView.setClickable(false);
        imageView.startAnimation(animation);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imageView.setClickable(true);
                // The drawable was resolved before the animation started, so the icon changes only
                // after the fade-out finishes.
                imageView.setImageDrawable(drawable);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * Unlike animateFollowState, this swaps the icon at once and does not change clickability.
     */
    public static void setFollowIcon(ImageView imageView, boolean isFollowing) {
        imageView.setImageDrawable(getFollowDrawable(imageView.getContext(), isFollowing));
    }
}
