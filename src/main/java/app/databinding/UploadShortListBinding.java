/*
 * Binds an UploadContentShortListCardModel to a layout that includes an uploading_short_list_card
 * layout, reached through the nested actions binding. setCard observes the card as local field 1
 * and sets bit 0x2; executeBindings hands the card to actions and then runs the nested pass.
 * Pending checks and invalidation cascade to actions as well.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel;

public class UploadShortListBinding extends UploadCardBinding {

    /**
     * Describes one included layout: it sits in the view at slot 0, its binding lands in slot 1,
     * and its resource is the given layout id.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    static{
        includes =  new ViewDataBinding.IncludedLayouts(2);
        includes.setIncludes(0, new String[]{"uploading_short_list_card"}, new int[]{1}, new int[]{com.weldatra.cgdb.android.googleplay.R.layout.uploading_short_list_card});
    }
    public static final SparseIntArray sViewsWithIds = null;

    public UploadShortListBinding(androidx.databinding.DataBindingComponent bindingComponent,
                                  View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    /**
     * The 2 passed up declares two observed local fields: 0 for the included actions binding and 1
     * for the card.
     */
    public UploadShortListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
                , (android.widget.LinearLayout) bindings[0], (UploadContentShortListBinding) bindings[1]
        );
        this.container.setTag(null);
        // Registers actions as contained in this binding before invalidateAll, which also
        // invalidates actions.
        setContainedBinding(this.actions);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    public long mDirtyFlags = 0xffffffffffffffffL;
    public void setCard(UploadContentShortListCardModel Card) {
        updateRegistration(1, Card);
        this.card = Card;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (48 == variableId) {
            setCard((UploadContentShortListCardModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        UploadContentShortListCardModel cardModel = card;



        // Bit 0x4 comes only from invalidateAll, so the fixed tag is written on the first pass and
        // after each invalidation.
        if ((dirtyFlags & 0x4L) != 0) {

                    this.container.setTag("UPLOAD_TAG");
        }
        // 0x6 is the card bit plus the invalidate bit, so a new card or an invalidation passes the
        // current card, possibly null, to actions; bit 0x1, set when actions reports a change,
        // triggers neither branch.
        if ((dirtyFlags & 0x6L) != 0) {

                this.actions.setCardModel(cardModel);
        }
        // Runs after setCardModel, so the nested pass renders the card handed over just above.
        executeBindingsOn(actions);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending pass in actions counts as pending here, even when this binding's own flags are
        // clear.
        if (actions.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public  void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        actions.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId
            ) {
        // Each handler reacts only to fieldId 0 and sets its own bit, 0x1 for actions and 0x2 for
        // the card.
        switch (localFieldId) {
            case 0 :
                return onChangeActions((UploadContentShortListBinding) object, fieldId);
            case 1 :
                return onChangeCard((com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeActions(UploadContentShortListBinding Actions
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeCard(com.weldatra.advodroid.submitcontent.cards.UploadContentShortListCardModel Card
            , int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

}
