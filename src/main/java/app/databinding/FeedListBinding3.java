package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.cgdb.android.googleplay.R;

public class FeedListBinding3 extends SwipeRefreshBinding2 {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(1,
            new String[] {"base_feeds_list_layout"},
            new int[] {2},
            new int[] { R.layout.base_feeds_list_layout});
        sViewsWithIds = null;
    }
    // one bit per binding that still has to be executed
    public long mDirtyFlags = -1L;

    public FeedListBinding3(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public FeedListBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (CoordinatorLayout) bindings[0]
            , (RecyclerStateBinding2) bindings[2]
            , (SwipeRefreshLayout) bindings[1]
            );
        this.coordinatorLayout.setTag(null);
        setContainedBinding(this.feedsList);
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        feedsList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (feedsList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (74 == variableId) {
            setIsRefreshing((ObservableBoolean) variable);
        }
        else if (111 == variableId) {
            setIsEmpty((ObservableBoolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingFlag((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListState((RecyclerStateBinding2) object, fieldId);
            case 2 :
                return onChangeEmptyFlag((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLoadingFlag(ObservableBoolean LoadingFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeListState(RecyclerStateBinding2 ListState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeEmptyFlag(ObservableBoolean EmptyFlag, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    public void setIsRefreshing(ObservableBoolean IsRefreshing) {
        updateRegistration(0, IsRefreshing);
        this.mIsRefreshing = IsRefreshing;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public void setIsEmpty(ObservableBoolean IsEmpty) {
        updateRegistration(2, IsEmpty);
        this.mIsEmpty = IsEmpty;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableBoolean IsRefreshing = mIsRefreshing;
        boolean isRefreshingGet = false;
        ObservableBoolean IsEmpty = mIsEmpty;

        if ((dirtyFlags & 0x9L) != 0) {
                if (IsRefreshing != null) {
                    isRefreshingGet = IsRefreshing.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
                if (IsEmpty != null) {
                    IsEmpty.get();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.feedsList.setLoading(IsEmpty);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.swipeRefreshLayout.setRefreshing(isRefreshingGet);
        }
        executeBindingsOn(feedsList);
    }
}
