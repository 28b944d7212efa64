/*
 * Adapts a list of FollowButtonBinder items for a carousel, optionally adding a header item in
 * front and an explore footer at the end, and maps each item's class to a card layout. setItems2
 * builds the mixed list and passes it to setItems from ObservableListAdapter. getViewType then
 * picks a layout for each position, and bindItem adds the click handler to every bound view. The
 * cache manager is injected at construction.
 */
package app.carousel;

import app.binding.ExploreClickHandler;
import app.binding.FollowButtonBinder;
import app.binding.HeaderViewModel;
import app.cards.click.ArticleCardClickHandler;
import app.ui.adapter.ObservableListAdapter;
import holder.DataBindingViewHolder;

import com.weldatra.advodroid.AppConstants.ContentSource;
import com.weldatra.advodroid.WeldaTraApplication;
import com.weldatra.advodroid.cache.CacheManager;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CarouselCardListAdapter extends ObservableListAdapter {

    @Inject
    public CacheManager mCacheManager;

    public ArticleCardClickHandler viewModel;
    public boolean hasHeader;
    public ContentSource listType;

    public CarouselCardListAdapter(String screen, String requestName,
                                   boolean addYPosMargin, boolean hasHeader, ContentSource mListType,
                                   String placement, ArticleCardClickHandler viewModel) {
        // Injection runs first in the constructor, so mCacheManager is filled before anything else
        // uses it. The screen, requestName, addYPosMargin and placement arguments are not stored.
        WeldaTraApplication.getAppEntryPoint().inject(this);
        this.hasHeader = hasHeader;
        this.listType = mListType;
        this.viewModel = viewModel;
    }

    @Override
    public void bindItem(DataBindingViewHolder holder, int position, List payloads) {
        super.bindItem(holder, position, payloads);
        // Binding variable 24 receives the click handler after the superclass bind, for every item
        // whatever its layout.
        holder.binding.setVariable(24, viewModel);
    }

    @Override
    public int getViewType(int position) {
        Object o = getItem(position);
        // A null item is shown with the loading layout.
        if (o == null) {
            return R.layout.assistant_landing_loading;
        } else if (o instanceof FollowButtonBinder) {
            return R.layout.promoted_channel_list_card;
        } else if (o instanceof HeaderViewModel) {
            return R.layout.carousel_header_card;
        }else if (o instanceof ExploreClickHandler) {
            return R.layout.carousel_following_footer_card;
        }
        // Items of any other class get view type 0.
        return 0;
    }

    public void setItems2(List<FollowButtonBinder> items) {
        // Copies the list so that inserting the header and footer leaves the caller's list
        // untouched. For example, 3 binders with hasHeader true and type FOLLOWING give 5 items:
        // the header, the 3 binders, then the footer.
        List<Object> listItems=new ArrayList<>(items);
        if (hasHeader) {
            listItems.add(0, new HeaderViewModel());
        }

        if (listType == ContentSource.FOLLOWING) {
            listItems.add(new ExploreClickHandler());
        }

        setItems(listItems);

    }

}
