package app.feedcard;

import androidx.databinding.ViewDataBinding;

import app.cards.BaseCard;
import app.feature.ProfileUtils;

import com.weldatra.advodroid.AppConstants;

/**
 * Base of the profile's short-list cards (posts, bookmarks, connections, followed channels): which list the
 * card shows, whose profile it belongs to, and the empty-state view the card shows when its list is empty.
 */
public abstract class BaseShortListCard extends BaseCard {

    public AppConstants.ContentSource mShortLisType;

    public String mProfileId;

    /** The empty-state view, made the first time the card finds its list empty. */
    public ViewDataBinding mCommonEmptyViewBinder;

    /** Whether the card shows its empty state instead of its title. */
    public boolean mShowEmptyState;

    public AppConstants.ContentSource getShortListType() {
        return mShortLisType;
    }

    /** Whether the card belongs to the signed-in user's own profile. */
    public boolean isCurrentUser() {
        return ProfileUtils.isCurrentUser(mProfileId);
    }
}
