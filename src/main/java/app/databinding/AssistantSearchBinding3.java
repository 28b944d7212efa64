package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.advodroid.api.model.ApiButtonModel;
import com.weldatra.advodroid.assistant.AssistantSearchView;
import com.google.android.material.chip.ChipGroup;
import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.assistant.actions.SearchResultListener;
import app.assistant.binding.AssistantBindings;

/**
 * Binding of layout/assistant_search_fragment: the assistant search screen (toolbar, title, search view,
 * suggestion chips, results list and its states).
 */
public class AssistantSearchBinding3 extends AssistantSearchBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.toolbar, 2);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.title_text, 3);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.search_view, 4);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.scroll_view, 5);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.divider, 6);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.multi_state_view, 7);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.recycler_view, 8);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.progress_layout, 9);
    }

    public AssistantSearchBinding3(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public AssistantSearchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (AppCompatTextView) bindings[3]
            , (RecyclerView) bindings[8]
            , (AssistantSearchView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (ChipGroup) bindings[1]
            , (View) bindings[6]
            , (HorizontalScrollView) bindings[5]
            , (SCMultiStateView) bindings[7]
            , (Toolbar) bindings[2]
            , (LinearLayout) bindings[9]
            );
        this.chipGroup.setTag(null);
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setAssistantModel((SearchResultListener) variable);
            }
            else if (48 == variableId) {
                setButtons((androidx.databinding.ObservableList<ApiButtonModel>) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setAssistantModel(@Nullable SearchResultListener AssistantModel) {
        this.assistantModel = AssistantModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setButtons(@Nullable androidx.databinding.ObservableList<ApiButtonModel> Buttons) {
        updateRegistration(0, Buttons);
        this.buttons = Buttons;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeButtons((androidx.databinding.ObservableList<ApiButtonModel>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeButtons(androidx.databinding.ObservableList<ApiButtonModel> Buttons, int fieldId) {
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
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
        androidx.databinding.ObservableList<ApiButtonModel> buttons = this.buttons;
        SearchResultListener assistantModel = this.assistantModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            AssistantBindings.bindChips(this.chipGroup, buttons, assistantModel);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): buttons
        flag 1 (0x2L): assistantModel
        flag 2 (0x4L): null
    flag mapping end*/
}
