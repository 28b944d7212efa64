/*
 * Binds one assistant message card. It observes an AssistantMessage item, then that item's
 * apiModel, then the model's subject, and fills the text views, rounded icon, background fill and
 * data table rows from the subject's fields. Setters and change callbacks only raise bits in
 * dirtyFlags and request a rebind. executeBindings later takes and clears those bits and rewrites
 * just the views whose bits are set. The card's click listener is attached once, and a click reads
 * the item and listener current at that moment, so changing the listener needs no rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.actions.SearchResultListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.assistant.model2.AssistantMessage;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import text.TextBindings;

import com.weldatra.advodroid.api.model.assistant.AssistantMessageApiModel;
import com.weldatra.advodroid.api.model.assistant.AssistantSubjectModel;
import com.weldatra.cgdb.android.googleplay.R;

import java.util.List;

public class AssistantMessageBinding4 extends TitleBindingBase implements ClickListener.ClickHandler  {

    /**
     * There are no included layouts; sViewsWithIds gives the four guidelines, found by id rather
     * than by binding tag, fixed slots 6 to 9 in the bindings array.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageGuideLine, 6);
        sViewsWithIds.put(R.id.guideLineTop, 7);
        sViewsWithIds.put(R.id.guideLineLeft, 8);
        sViewsWithIds.put(R.id.guideLineRight, 9);
    }
    public final CardView card;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout contentLayout;

    public AssistantMessageBinding4(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills a 10-slot array: 0 card, 1 constraintLayout, 2 to 4 the icon and two
        // text views handed to the base class, 5 contentLayout, 6 to 9 guidelines; the next
        // constructor casts by these positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AssistantMessageBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields, matching ids 0 to 2 in onFieldChange and
        // in the updateRegistration calls.
        super(bindingComponent, root, 3
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            , (Guideline) bindings[8]
            , (Guideline) bindings[9]
            , (Guideline) bindings[7]
            , (Guideline) bindings[6]
            );
        // Clearing the tags removes the binding markers mapBindings read, leaving the views' tags
        // free.
        this.title.setTag(null);
        this.icon.setTag(null);
        this.subtitle.setTag(null);
        this.card = (CardView) bindings[0];
        this.card.setTag(null);
        this.constraintLayout = (ConstraintLayout) bindings[1];
        this.constraintLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[5];
        this.contentLayout.setTag(null);
        setRootTag(root);
        // The callback exists before invalidateAll, so the first executeBindings, driven by bit
        // 0x200, can attach it to the card.
        mCallback25 = new ClickListener(this, 1);
        invalidateAll();
    }
    /**
     * Bits: 0x1 apiModel, 0x2 subject, 0x4 item, 0x8 listener, 0x10 imageBackgroundColor, 0x20
     * imageUrl, 0x40 title, 0x80 description, 0x100 dataTable, 0x200 full rebind. The -1 start
     * counts as pending until the constructor's invalidateAll replaces it.
     */
    public long dirtyFlags = -1L;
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
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x200 lies in every mask used in executeBindings, so
                // one pass refreshes every view and attaches the click listener.
                dirtyFlags = 0x200L;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 the apiModel, 1 the subject, 2
        // the item; any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeMessage((AssistantMessageApiModel) object, fieldId);
            case 1 :
                return onChangeSubject((AssistantSubjectModel) object, fieldId);
            case 2 :
                return onChangeItemState((AssistantMessage) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeMessage(AssistantMessageApiModel Message, int fieldId) {
        // fieldId 0 means the whole observed object announced a change, so every view fed from it
        // must be redone.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 170) {
            // subject
            synchronized(this) {
                    // A new subject object sets the same bit 0x2 as a whole-subject change, since
                    // either way every subject-derived view must be reread.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSubject(AssistantSubjectModel Subject, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
            // imageBackgroundColor
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 94) {
            // imageUrl
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // title
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 50) {
            // description
            synchronized(this) {
                    dirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 49) {
            // dataTable
            synchronized(this) {
                    dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeItemState(AssistantMessage ItemState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 116) {
            // item.apiModel
            synchronized(this) {
                    // A replaced apiModel reuses bit 0x1, so executeBindings rereads the chain and
                    // re-registers the new model and its subject.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes arriving while views are written set
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AssistantMessage item = mItemModel;
        List itemApiModelSubjectDataTable;
        String itemApiModelSubjectDescription;
        String itemApiModelSubjectImageBackgroundColor;
        String itemApiModelSubjectImageUrl;
        String itemApiModelSubjectTitle;

        // 0x3f7 is every bit except the listener bit 0x8, so a listener-only change skips the
        // model entirely; any other bit rereads and re-registers the item, apiModel and subject
        // chain.
        if ((dirtyFlags & 0x3f7L) != 0) {
            AssistantMessageApiModel itemApiModel = null;
            if (item != null) {
                // read item.apiModel
                itemApiModel = item.getApiModel();
            }
            // Re-registering moves the observer to the current apiModel, or drops it when null, so
            // an old model's changes stop reaching this binding.
            updateRegistration(0, itemApiModel);
            AssistantSubjectModel itemApiModelSubject = null;
            if (itemApiModel != null) {
                // read item.apiModel.subject
                itemApiModelSubject = itemApiModel.subject;
            }
            updateRegistration(1, itemApiModelSubject);
            // Each field is read only when its own mask matches, otherwise left null. Example: an
            // imageUrl change sets 0x20; 0x20 & 0x227 is nonzero, but against 0x307, 0x287, 0x217
            // and 0x247 it is zero, so only the URL is read and only the icon reloads.
            itemApiModelSubjectDataTable = (dirtyFlags & 0x307L) != 0 && itemApiModelSubject != null ? itemApiModelSubject.dataTable : null;
            itemApiModelSubjectDescription = (dirtyFlags & 0x287L) != 0 && itemApiModelSubject != null ? itemApiModelSubject.description : null;
            itemApiModelSubjectImageBackgroundColor = (dirtyFlags & 0x217L) != 0 && itemApiModelSubject != null ? itemApiModelSubject.imageBackgroundColor : null;
            itemApiModelSubjectImageUrl = (dirtyFlags & 0x227L) != 0 && itemApiModelSubject != null ? itemApiModelSubject.imageUrl : null;
            itemApiModelSubjectTitle = (dirtyFlags & 0x247L) != 0 && itemApiModelSubject != null ? itemApiModelSubject.title : null;
        }
        else {
            // These nulls are never written to views, because every mask below is a subset of
            // 0x3f7.
            itemApiModelSubjectTitle = null;
            itemApiModelSubjectDataTable = null;
            itemApiModelSubjectImageBackgroundColor = null;
            itemApiModelSubjectImageUrl = null;
            itemApiModelSubjectDescription = null;
        }
        if ((dirtyFlags & 0x287L) != 0) {
            // The subject's description is written through TextBindings with argument 2; a null
            // subject passes null.
            TextBindings.setText(this.title, 2, itemApiModelSubjectDescription);
        }
        if ((dirtyFlags & 0x227L) != 0) {
            AssistantBindings.loadRoundedImage(this.icon, itemApiModelSubjectImageUrl);
        }
        if ((dirtyFlags & 0x247L) != 0) {
            TextViewBindingAdapter.setText(this.subtitle, itemApiModelSubjectTitle);
        }
        if ((dirtyFlags & 0x200L) != 0) {
            // Only the full-rebind bit attaches the listener, so the card gets it once and it is
            // not replaced on later passes.
            this.card.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x217L) != 0) {
            AssistantBindings.setOuterFillColor(this.constraintLayout, itemApiModelSubjectImageBackgroundColor);
        }
        if ((dirtyFlags & 0x307L) != 0) {
            // Rows come from the subject's dataTable and go into contentLayout.
            AssistantBindings.bindDataTable(this.contentLayout, itemApiModelSubjectDataTable, false);
        }
    }
    public void setItem(AssistantMessage Item) {
        // Registering slot 2 lets item.apiModel changes reach onChangeItemState; the item bit 0x4
        // is in every view mask, so a new item refreshes all views.
        updateRegistration(2, Item);
        this.mItemModel = Item;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    public void setListener(SearchResultListener Listener) {
        // The listener is not observed and no view mask includes 0x8, so it only affects later
        // clicks.
        this.mUserModel = Listener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(156);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 48 selects the item and 156 the listener; any other id returns false and stores nothing.
        if (48 == variableId) {
            setItem((AssistantMessage) variable);
        }
        else if (156 == variableId) {
            setListener((SearchResultListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public final View.OnClickListener mCallback25;
    @Override
    public final void onItemClicked(int callbackArg_0, View callbackArg_1) {
        // localize variables for thread safety
        AssistantMessage item = mItemModel;
        boolean userJavaLangObjectNull = false;
        SearchResultListener user = mUserModel;

        // A click with no listener is ignored; otherwise the clicked view and the current item are
        // passed on, and callbackArg_0 is not forwarded.
        userJavaLangObjectNull = (user) != (null);
        if (userJavaLangObjectNull) {
            user.onItemClicked(callbackArg_1, item);
        }
    }
}
