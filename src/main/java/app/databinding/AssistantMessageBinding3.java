/*
 * Binds a notification card with a title, a message, a left avatar image, a right image, a status
 * line and an avatar container, taking its data from a NotificationCard item. A position and an
 * AssistantUserActionsHandler are used only on clicks. Dirty bits are 1 for position, 2 for item,
 * 4 for handler and 8 for a full rebind. executeBindings reads the item's values and pushes them
 * through the binding adapters only when bit 2 or 8 is set. No object is registered for
 * observation, so a change inside an item shows only after setItem or invalidateAll. The left icon
 * and the container send click ids that onItemClicked turns into handler calls.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.imageloading.ImageCategory;
import com.weldatra.cgdb.android.googleplay.R;

import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.NotificationCard;
import app.feature.ViewBindingAdapter;
import app.text.TextBindingAdapter;
import app.ui.callbacks.ClickListener;
import text.StringUtils;

public class AssistantMessageBinding3 extends StatusItemBinding implements ClickListener.ClickHandler
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout containerLayout;
    public final ConstraintLayout avatarLayout;
    public final View.OnClickListener mCallback2;
    public final View.OnClickListener mCallback1;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public AssistantMessageBinding3(final DataBindingComponent bindingComponent, final View view) {
        // The 7 slots are 0 container, 1 left icon, 2 message, 3 title, 4 avatar layout, 5 right
        // icon and 6 status text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, AssistantMessageBinding3.sIncludes, AssistantMessageBinding3.sViewsWithIds));
    }
    
    public AssistantMessageBinding3(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        // 0 observed objects are declared, which is why onFieldChange can always return false.
        super(recyclerViewComponent, view, 0, (TextView)array[3], (TextView)array[2], (ImageView)array[1], (ImageView)array[5], (TextView)array[6]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.containerLayout = (ConstraintLayout)array[0];
        this.containerLayout.setTag(null);
        this.avatarLayout = (ConstraintLayout)array[4];
        this.avatarLayout.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(view);
        // Id 2 goes to the left icon and opens the item's link; id 1 goes to the container and
        // reports an inbox tap.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final NotificationCard item = this.item;
        // 0xA combines item bit 2 and full-rebind bit 8. For example, setPosition alone leaves the
        // flags at 1, itemDirty is 0 and no view is touched.
        final long itemDirty = mDirtyFlags & 0xAL;
        AvatarInfo avatar = null;
        String timestamp = null;
        String title2 = null;
        String displayText = null;
        Integer badgeCount = null;
        boolean hasContent = false;
        String notificationId = null;
        boolean hasTimestamp = false;
        boolean hasTitle = false;
        if (itemDirty != 0L) {
            // With a null item every local keeps its null or false default, so each text is set to
            // null and every visibility flag computed below is false.
            if (item != null) {
                avatar = item.avatar;
                timestamp = item.timestamp;
                title2 = item.title2;
                displayText = item.getDisplayText();
                badgeCount = item.badgeCount;
                hasContent = item.hasContent();
                notificationId = item.notificationId;
            }
            // These checks run even when the item is null, on the null strings.
            hasTimestamp = StringUtils.isNotEmpty(timestamp);
            hasTitle = StringUtils.isNotEmpty(title2);
        }
        if (itemDirty != 0L) {
            TextBindingAdapter.setText(this.titleText, title2);
            ViewBindingAdapter.setVisible(this.titleText, hasTitle);
            // The message view shows notificationId, while the status view below gets
            // getDisplayText().
            TextBindingAdapter.setText(this.messageText, notificationId);
            AssistantBindings.bindAvatar(this.leftIcon, avatar, R.drawable.assistant_default_avatar);
            // The right image takes badgeCount as a resource, is visible only when the timestamp
            // is non-empty, and is also given the timestamp string as the image to load with
            // rounded corners.
            ViewBindingAdapter.bindImageResource(this.rightIcon, badgeCount);
            ViewBindingAdapter.setVisible(this.rightIcon, hasTimestamp);
            final ImageView rightIcon = this.rightIcon;
            // getDimension returns the corner radius in pixels as a float, resolved from the
            // view's resources at bind time.
            ViewBindingAdapter.loadRoundedImage(rightIcon, timestamp, rightIcon.getResources().getDimension(R.dimen.assistant_corner_radius), ImageCategory.LEFT);
            // The avatar container follows hasContent, which stays false when the item is null.
            ViewBindingAdapter.setVisible(this.avatarLayout, hasContent);
            TextBindingAdapter.setText(this.statusText, displayText);
        }
        // click listeners are attached only on a full rebind
        if ((mDirtyFlags & 0x8L) != 0x0L) {
            this.leftIcon.setOnClickListener(this.mCallback2);
            this.containerLayout.setOnClickListener(this.mCallback1);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 131, 48 and 1 are accepted; any other id returns false.
        if (131 == n) {
            this.setPosition((Integer)o);
        }
        else if (48 == n) {
            this.setItem((NotificationCard)o);
        }
        else if (1 == n) {
            this.setViewModel((AssistantUserActionsHandler)o);
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public final void onItemClicked(final int n, final View view) {
        // Id 2 needs both a handler and an item because getLink is called on the item; id 1 needs
        // only the handler and passes item and position even when they are null.
        if (n != 1) {
            if (n == 2) {
                final AssistantUserActionsHandler viewModel = this.viewModel;
                final NotificationCard item = this.item;
                if (viewModel != null && item != null) {
                    viewModel.onUrlClick(item.getLink());
                }
            }
        }
        else {
            final Integer position = this.position;
            final AssistantUserActionsHandler viewModel2 = this.viewModel;
            final NotificationCard item2 = this.item;
            if (viewModel2 != null) {
                viewModel2.onInboxTap(item2, position);
            }
        }
    }
    
    public void setViewModel(final AssistantUserActionsHandler viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    /**
     * The item is not registered for observation, so only this setter or invalidateAll refreshes
     * the card's views.
     */
    public void setItem(final NotificationCard item) {
        this.item = item;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    /**
     * Position is read only when a click arrives, so its bit 1 leads to no view update in
     * executeBindings.
     */
    public void setPosition(final Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(131);
        super.requestRebind();
    }
}
