/*
 * Binds one Feed to a card layout. setFeed stores the feed and sets dirty bit 0x1, and
 * invalidateAll sets bit 0x2; both bits live in dirtyFlags, which is guarded by the instance lock.
 * executeBindings later reads the feed's title, description and attribute border color into the
 * root background and two text views. It runs only the setters whose bits are set, so feed values
 * reach the views only through executeBindings and never directly from setFeed.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.weldatra.advodroid.api.model.feed.Attributes;
import com.weldatra.advodroid.api.model.feed.Feed;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class FeedCardBinding extends app.databinding.FeedCardBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps three layout ids to slots 4 to 6 of the bindings array; slots 0 to 3 (root, card,
     * title, description) are located through binding tags.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.backButton, 4);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.divider, 5);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.bottomactionbar, 6);
    }
    // views
    public final ConstraintLayout root;

    /**
     * Starts with every bit set, but the constructor's closing invalidateAll narrows it to 0x2.
     */
    public long dirtyFlags = -1L;

    public FeedCardBinding(DataBindingComponent bindingComponent, View root) {
        // Array length 7 covers slots 0 to 6: four tagged views plus the three ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public FeedCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 reserves no observable slots in the base class, so onFieldChange never has a slot
        // to route.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (ComposeView) bindings[6]
            , (View) bindings[5]
            , (CardView) bindings[1]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[2]
            );
        // The tags that located slots 0 to 3 are cleared now that those views are held in fields.
        this.card.setTag(null);
        this.descriptionText.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Called last, so the first bind is requested only after every view field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone reaches every setter, since both masks used
                // in executeBindings (0x3 and 0x2) contain it.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 48 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (48 == variableId) {
            setFeed((Feed) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeed(Feed Feed) {
        this.mFeed = Feed;
        synchronized(this) {
            // Bit 0x1 alone reruns the text and background setters (mask 0x3) but not the card
            // color (mask 0x2).
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setFeed arriving during the bind sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String feedTitle = null;
        Attributes feedAttr = null;
        int feedAttrIntBorderColor = 0;
        java.lang.String feedDescription = null;
        Feed feed = this.mFeed;

        // Example: after only setFeed, flags are 0x1; 0x1 & 0x3 is nonzero so values are read
        // here, while 0x1 & 0x2 is 0 and the card color below is skipped.
        if ((dirtyFlags & 0x3L) != 0) {


                    if (feed != null) {
                        // read feed.title
                        feedTitle = feed.getTitle();
                        // read feed.attr
                        feedAttr = feed.getAttributes();
                        // read feed.description
                        feedDescription = feed.getDescription();
                    }

                    // A null feed or null attributes leaves the color at 0 and both texts null,
                    // and the setters below still run, replacing the previous feed's values.
                    if ((feedAttr) != (null)) {
                        // read feed.attr.getIntBorderColor()
                        feedAttrIntBorderColor = feedAttr.getIntBorderColor();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ViewBindingAdapter.setBackground(this.root, Converters.convertColorToDrawable(feedAttrIntBorderColor));
            TextViewBindingAdapter.setText(this.descriptionText, feedDescription);
            TextViewBindingAdapter.setText(this.titleText, feedTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // A constant color, so it is applied on the full invalidate (bit 0x2) and never on a
            // feed change.
            this.card.setCardBackgroundColor(-1);
        }
    }
}
