/*
 * Pages through the shareable images of one Feed in a ViewPager, inflating a page from the given
 * layout for each position. Each page binding receives the feed and its position, and an optional
 * ItemBinder may add further bindings. When imageLoader is set, tapping a page passes that page's
 * background image view to openFeedCard. Each page object is its own root view, so
 * isViewFromObject compares by identity and destroyItem removes the object as a view.
 */
package app.carousel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.ItemBinder;
import app.cards.click.ArticleCardClickHandler;

import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.api.model.feed.Feed;
import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.cgdb.android.googleplay.R;

import androidx.viewpager.widget.PagerAdapter;

public class FeedImagePagerAdapter extends PagerAdapter {
    /**
     * Public and not set by the constructor. While it is null, pages get no click listener.
     */
    public ArticleCardClickHandler imageLoader;

    public final int layoutId;
    public Feed feed;
    public ItemBinder pageListener;

    public FeedImagePagerAdapter(Feed feed, int layoutId, ItemBinder pageListener) {
        this.feed = feed;
        this.layoutId = layoutId;
        this.pageListener = pageListener;
    }

    @Override
    public int getItemPosition(Object object) {
        return super.getItemPosition(object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(WeldaTraApplication.getInstance()), layoutId, container, false);
        viewDataBinding.setVariable(48, feed);
        viewDataBinding.setVariable(131, position);
        if (pageListener != null) {
            pageListener.bind(viewDataBinding);
        }

        if (imageLoader != null) {
            // The listener is attached when a page is inflated, so setting imageLoader later
            // affects only pages created after that.
            viewDataBinding.getRoot().setOnClickListener(view -> loadImage(position, view));
        }

        // The adapter has to add the view itself, because the inflate call passed false for
        // attachToRoot.
        container.addView(viewDataBinding.getRoot());
        return viewDataBinding.getRoot();
    }

    private void loadImage(int position, View v) {
        // Looks up the view with id background inside the tapped page. The cast requires the page
        // layout to place an AspectRatioImageView at that id.
        AspectRatioImageView mFeedImage =  (AspectRatioImageView) v.findViewById(R.id.background);

        imageLoader.openFeedCard(mFeedImage, feed, position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // The page count equals the number of shareable image URLs; for example, 4 URLs give pages
        // 0 to 3.
        return feed.getAttributes().getShareableImageUrls().size();
    }
}
