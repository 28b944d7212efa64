package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.TouchSafeViewPager;

/**
 * Binding of slider_image_view: the full-screen images of a post (pager and its indicator), the post's text, the
 * back button and the action bar.
 */
public abstract class FeedBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ComposeView composeView;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final View divider;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TouchSafeViewPager viewPager;

    @Bindable
    protected Feed feed;

    protected FeedBinding(Object bindingComponent, View root, int localFieldCount, ImageView imageView,
                          ComposeView composeView, TextView titleView, View divider, TabLayout tabLayout,
                          TouchSafeViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.composeView = composeView;
        this.titleView = titleView;
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Nullable
    public Feed getFeed() {
        return feed;
    }

    public abstract void setFeed(@Nullable Feed feed);
}
