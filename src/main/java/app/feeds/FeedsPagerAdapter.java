package app.feeds;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.weldatra.advodroid.api.model.FeedFilter;

import java.util.List;

import app.feed.BaseFeedFragment;

/**
 * Pages of the home feed: one filtered feed per filter tab.
 */
public class FeedsPagerAdapter extends FragmentStatePagerAdapter {

    private final List<FeedFilter> filters;
    private final String profileId;
    private final String channelId;
    private final SparseArray<BaseFeedFragment> feedFragments = new SparseArray<>();
    private int currentPosition = 0;

    public FeedsPagerAdapter(FragmentManager fragmentManager, List<FeedFilter> filters, String profileId,
                             String channelId) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.filters = filters;
        this.profileId = profileId;
        this.channelId = channelId;
    }

    public List<FeedFilter> getFilters() {
        return filters;
    }

    /** The feed page at the position, if it has been created. */
    public BaseFeedFragment getFeedFragment(int position) {
        return feedFragments.get(position);
    }

    /** The position of the page shown. */
    public int getCurrentPosition() {
        return currentPosition;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return FilteredFeedsFragment.newFilteredInstance(filters.get(position), profileId, channelId);
    }

    @Override
    public int getCount() {
        return filters.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return filters.get(position).getLabel();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        Object item = super.instantiateItem(container, position);
        feedFragments.put(position, (BaseFeedFragment) item);
        return item;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        feedFragments.remove(position);
        super.destroyItem(container, position, object);
    }

    @Override
    public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        super.setPrimaryItem(container, position, object);
        currentPosition = position;
    }
}
