package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.assistant.binding.AssistantBindings;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.AssistantCard;

/**
 * Binding of layout/assistant_inbox_fragment_layout: the assistant inbox with its header, its refreshable
 * state view and the container of inbox items.
 */
public class InboxBinding extends ListStateBinding2 {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
            new String[] {"assistant_landing_inbox_empty_state"},
            new int[] {2},
            new int[] {com.weldatra.cgdb.android.googleplay.R.layout.assistant_landing_inbox_empty_state});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.swipe_refresh, 3);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.state_view, 4);
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.scroll_top, 5);
    }
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public InboxBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public InboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[1]
            , (IconTextBindingBase) bindings[2]
            , (SCMultiStateView) bindings[4]
            , (NestedScrollView) bindings[5]
            , (SwipeRefreshLayout) bindings[3]
            );
        this.container.setTag(null);
        setContainedBinding(this.header);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (1 == variableId) {
                setViewModel((AssistantUserActionsHandler) variable);
            }
            else if (48 == variableId) {
                setFilter((AssistantCard) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AssistantUserActionsHandler ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable AssistantCard Filter) {
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((IconTextBindingBase) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHeader(IconTextBindingBase Header, int fieldId) {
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
        AssistantUserActionsHandler viewModel = mViewModel;
        AssistantCard filter = mFilter;

        if ((dirtyFlags & 0xeL) != 0) {
            // the inbox items of the filter, each bound to the action handler
            AssistantBindings.bindInboxItems(this.container, filter, viewModel);
        }
        executeBindingsOn(header);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): filter
        flag 3 (0x8L): null
    flag mapping end*/
}
