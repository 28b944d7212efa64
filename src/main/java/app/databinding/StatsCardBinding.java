/*
 * Shows one SubmissionStatsCardDataModel in a titled text view. The model's count, turned into a
 * string, becomes the title, and its description becomes the body. setModel stores the model in
 * mStatsData, observes it as local field 0 and sets dirty bit 0x1. executeBindings then rewrites
 * both texts when 0x1 or the full-invalidation bit 0x4 is set, and applies letter spacing only on
 * a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cards.CardBindingAdapter;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;

public class StatsCardBinding extends SubmissionStatsBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no included layouts or id lookups. The root and statsView are found through their
     * binding tags, two slots in all.
     */
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit meanings: 0x1 is a model set or fully changed, and 0x4 is a full invalidation. The
     * constructor's invalidateAll replaces the initial all-ones value with 0x4.
     */
    public long mDirtyFlags = -1L;
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public StatsCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public StatsCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.weldatra.advodroid.ui.common.TitledTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.statsView.setTag(null);
        setRootTag(root);
        invalidateAll();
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStatsCard((com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 131 goes to setStatsCount and id 48 goes to setModel; both report true, and any other
        // id reports false. Unboxing a null Integer for id 131 throws a NullPointerException.
        if (131 == variableId) {
            setStatsCount((Integer) variable);
        } else {
            if (48 != variableId) {
                return false;
            }
            setModel((SubmissionStatsCardDataModel) variable);
        }
        return true;
    }

    public final boolean onChangeStatsCard(com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel StatsCard, int fieldId) {
        // Only fieldId 0, the data-binding id for "all properties changed", sets 0x1. A change
        // reported for a single property returns false and does not rebind the texts.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int statsCardCount = 0;
        java.lang.String statsCardDescription = null;
        java.lang.String statsCardCountJavaLangString = null;
        com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel statsCard = mStatsData;

        // 0x5 fires for a new or fully changed model (0x1) or for a full invalidation (0x4).
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null model the count stays 0 and the description stays null, so the title
                // becomes "0" and the body text is set to null. Otherwise concatenation turns the
                // int into text, so a count of 12 gives the title "12".
                if (statsCard != null) {
                    // read statsCard.count
                    statsCardCount = statsCard.getCount();
                    // read statsCard.description
                    statsCardDescription = statsCard.getDescription();
                }
                // read (statsCard.count) + ()
                statsCardCountJavaLangString = (statsCardCount) + ("");
        }
        // Uses the same mask as the read block above, so the texts are written exactly when they
        // were re-read.
        if ((dirtyFlags & 0x5L) != 0) {

            this.statsView.setBodyText(statsCardDescription);
            this.statsView.setTitleText(statsCardCountJavaLangString);
        }
        // Letter spacing is applied, with a null argument, only on a full invalidation such as the
        // one the constructor schedules, not on each model change.
        if ((dirtyFlags & 0x4L) != 0) {

            CardBindingAdapter.applyLetterSpacing(this.statsView, null);
        }
    }
    public void setStatsCount(int statsCount) {
    }

    /**
     * updateRegistration comes first so that later change events on this model reach
     * onChangeStatsCard. notifyPropertyChanged(48) then reports the variable change to this
     * binding's own listeners.
     */
    public void setModel(SubmissionStatsCardDataModel Model) {
        updateRegistration(0, Model);
    	this.mStatsData = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
