/*
 * Binds an AckNotificationCard to a swipe row: title and subtitle text, and an icon that is loaded
 * from the card's icon URL and shown only when StringUtils.hasText accepts that URL. The item is
 * observed as local field 0, so its changes reach onChangeItem, which maps them to dirty bits.
 * setItem, invalidateAll and those callbacks request a rebind, and executeBindings takes and
 * clears the bits under the lock before updating only the views whose mask matches.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.feature.ViewBindingAdapter;
import app.assistant.model.AckNotificationCard;
import app.assistant.model.BaseCard;
import text.StringUtils;

import com.weldatra.advodroid.customviews.SwipeLayout;

public class SwipeItemBindingImpl extends SwipeItemBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * bottom_barrier is found by id into slot 4; the views in slots 0 to 3 are found by their
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.bottom_barrier, 4);
    }

    /**
     * Bits: 0x1 item replaced or fieldId 0, 0x4 item property 6, 0x8 invalidateAll. The -1 start
     * marks everything pending until the constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;

    public final SwipeLayout swipeLayout;

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean iconHasUrl = false;
        BaseCard item = this.item;
        java.lang.String itemSubtitle = null;
        java.lang.String itemIconUrl = null;
        java.lang.String itemIconContentDescription = null;
        java.lang.String itemTitle = null;

        if ((dirtyFlags & 0xdL) != 0) {

                // 0x9 is 0x1|0x8, so subtitle, icon URL and description are reread only for a new
                // item, a fieldId 0 change or a full invalidate, not for property 6.
                if ((dirtyFlags & 0x9L) != 0) {
                    if (item != null) {
                        // read item.subtitle
                        itemSubtitle = item.subtitle;
                        // read item.iconContentDescription
                        itemIconContentDescription = item.iconContentDescription;
                        // read item.iconUrl
                        itemIconUrl = item.iconUrl;
                    }


                    // Computed only inside the 0x9 branch; the view uses it only under the same
                    // 0x9 mask below, so the default false never reaches the icon.
                    iconHasUrl = StringUtils.hasText(itemIconUrl);
                }
                // The title falls under mask 0xd (0x1|0x4|0x8). For example, onChangeItem with
                // fieldId 6 sets 0x4: 0x4 & 0xd is 4, so the title updates, but 0x4 & 0x9 is 0, so
                // icon and subtitle stay as they were.
                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {
            BindingAdapters.setText(this.title, itemTitle);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            ViewBindingAdapter.setVisible(this.icon, iconHasUrl);
            AssistantBindings.loadBackgroundImage(this.icon, itemIconUrl, itemIconContentDescription);
            BindingAdapters.setText(this.subtitle, itemSubtitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 goes to setListener and id 48 to setItem; any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setListener((AssistantUserActionsHandler) variable);
        }
        else if (48 == variableId) {
            setItem((AckNotificationCard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(AckNotificationCard Item) {
        // Registers the new item before storing it, so change tracking moves from the old item to
        // this one; bit 0x1 then rereads every field.
        updateRegistration(0, Item);
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: 0 swipe layout, 1 title, 2 subtitle, 3 icon, 4 barrier. Tags are cleared only on the
     * four tag-found views.
     */
    public SwipeItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[1]
            , (Barrier) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.title.setTag(null);
        this.icon.setTag(null);
        this.swipeLayout = (SwipeLayout) bindings[0];
        this.swipeLayout.setTag(null);
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the -1 start with 0x8, which lies in both 0xd and 0x9, so the first pass binds
     * every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((AckNotificationCard) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 sets 0x1; property 6 sets 0x4, which refreshes only the title; any other property
     * returns false and is ignored.
     */
    public final boolean onChangeItem(AckNotificationCard Item, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // The listener variable is accepted but not used by this layout.
    public void setListener(AssistantUserActionsHandler Listener) {}

}
