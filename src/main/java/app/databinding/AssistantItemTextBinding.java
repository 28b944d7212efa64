package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.model2.TextPair;

public class AssistantItemTextBinding extends AbstractGuidelineBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.centerGuideLine, 3);
    }

    public long mDirtyFlags = -1L;

    public AssistantItemTextBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public AssistantItemTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (Guideline) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.layout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((TextPair) object, fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item
        TextPair item = viewModel;
        String str_ItemFirst = null;
        String str_ItemSecond = null;
        java.lang.String itemSecond = null;
        java.lang.String itemFirst = null;



        // batch bindings and null-checks
        if ((dirtyFlags & 0xfL) != 0) {



            if ((dirtyFlags & 0xdL) != 0) {

                if (item != null) {
                    // read item second
                    itemSecond = item.second;
                }
            }


            if ((dirtyFlags & 0xbL) != 0) {

                if (item != null) {
                    // read item first
                    itemFirst = item.first;
                }
            }
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0xdL) != 0) {

            // item second
            str_ItemSecond = itemSecond;
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // item first
            str_ItemFirst = itemFirst;
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0xbL) != 0) {

            BindingAdapters.setText(this.titleText, str_ItemFirst
            );
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapters.setText(this.subtitleText, str_ItemSecond
            );
        }
    }

    /**
     * Sets the variable value if a variable with the given name exists in this binding. This can be used for data,
     * listeners, or imports with {@code public} visibility. Note that {@link ViewDataBinding#executePendingBindings()}
     * does not need to be called after each setVariable() call.
     *
     * @param variableId        The BR id generated for the variable, or the binding adapter for the attribute that
     *                          should be observed for changes.
     * @param value             The object to replace the variable with.
     * @return True if the variable exists in this binding, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        if (48 == variableId) {
            setItem((TextPair) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeItem(TextPair result, int leBrLookup) {
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            case 179:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            case 180:
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
        }
        return false;
    }

    public void setItem(TextPair Item) {
        updateRegistration(0, Item);
        this.viewModel = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
