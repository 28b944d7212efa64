/*
 * Binds an upload-content short-list card layout to an UploadContentShortListCardModel, feeding
 * the model to the title/image adapter and to the multi-state view adapter. The second constructor
 * takes the six mapped view slots, passes four to the superclass and keeps the root and title,
 * then schedules a first pass. A dirty-flag word, read and written only while synchronized on
 * this, records pending work: bit 0x1 for a new or changed model and bit 0x2 for a full
 * invalidate. executeBindings takes and clears the word and runs both adapters when either bit is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardDataModel;
import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;
import com.weldatra.cgdb.android.googleplay.R;

public class UploadContentShortListCardBinding2 extends UploadContentShortListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is a slot in the array mapBindings fills; slots 3, 4 and 5 receive these ids
        // and match the casts made in the constructor.
        sViewsWithIds.put(R.id.image_layout, 3);
        sViewsWithIds.put(R.id.dataList, 5);
        sViewsWithIds.put(R.id.titleIcon, 4);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView titleView;

    /**
     * Starts with every bit set, so a pass counts as pending until invalidateAll replaces the
     * value with 0x2.
     */
    public long mDirtyFlags = -1L;

    public UploadContentShortListCardBinding2(DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of view slots, indices 0 to 5, that the other constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public UploadContentShortListCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; only field id 0, the card model, is ever
        // registered.
        super(bindingComponent, root, 1
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[3]
                , (SCMultiStateView) bindings[2]
                , (ImageView) bindings[4]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.multiStateView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 and requests a rebind, so the first pass runs both adapters even before any
        // model is set, in which case they receive null.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing inside the lock means a flag raised while the adapters run
            // stays set for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel model = cardModel;


        // The 0x3 mask covers both bits: after setCardModel the word is 0x1, and 0x1 & 0x3 = 1, so
        // the whole card is rebound.
        if ((dirtyFlags & 0x3L) != 0) {

            // The title adapter receives both the title text view and the superclass imageView
            // along with the model.
            UploadContentShortListCardDataModel.uploadingContentShortlistTitle(this.titleView, this.imageView, model);

            UploadContentShortListCardModel.bindContentListCardModel(this.multiStateView, model);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Id 0 is the registration made by updateRegistration in setCardModel, so only
                // model notifications arrive here.
                return onChangeModel((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModel(UploadContentShortListCardModel model, int fieldId) {
        // Only property id 0 marks the model dirty; any other id returns false and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 48 is the same variable id that setCardModel passes to notifyPropertyChanged.
        if (48 == variableId) {
            setCardModel((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCardModel(UploadContentShortListCardModel CardModel) {
        // Registering under local id 0 before storing the field lets later change notifications
        // from this model reach onFieldChange.
        updateRegistration(0, CardModel);
        this.cardModel = CardModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
