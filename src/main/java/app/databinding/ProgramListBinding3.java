/*
 * Binds a progress-list screen's title text and its empty-message styling to a TitleViewModel.
 * setModel and onChangeViewModel set bits in dirtyFlags: 0x1 for a new model, 0x2 for a single
 * property change and 0x4 for full invalidation. executeBindings then takes and clears these bits
 * and updates the views whose masks match.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.weldatra.cgdb.android.googleplay.R;

import app.viewmodel.TitleViewModel;

public class ProgramListBinding3 extends ProgressListBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 are found by view id; slots 0 to 2 carry binding tags, which the constructor
     * clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.loading, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.program_list, 5);
    }

    public long dirtyFlags = -1L;

    public ProgramListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ProgramListBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (TextView) bindings[2]
                , (ProgressBar) bindings[3]
                , (RecyclerView) bindings[5]
                , (CoordinatorLayout) bindings[0]
                , (NestedScrollView) bindings[4]
                , (TextView) bindings[1]
        );
        this.emptyMessage.setTag(null);
        this.root.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit, so the first pass applies both
        // the style and the title.
        invalidateAll();
    }

    @Override
    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        String title = null;
        TitleViewModel model = this.mModel;
        // With a null model the title stays null, and the text view is cleared.
        if ((dirtyFlags & 0x7L) != 0L && model != null) {
            title = model.getTitle();
        }
        // Mask 0x5 leaves out the property bit 0x2, so a change reported for field id 181 rewrites
        // only the title and not the style. Example: flags 0x2 give 0x2 & 0x5 = 0 but 0x2 & 0x7 =
        // 2.
        if ((dirtyFlags & 0x5L) != 0L) {
            // bindTitleStyle receives the model even when it is null.
            TitleViewModel.bindTitleStyle(this.emptyMessage, model);
        }
        if ((dirtyFlags & 0x7L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, title);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TitleViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setModel((TitleViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setModel(TitleViewModel model) {
        // Subscribes to the new model as local field 0, so its property changes reach
        // onChangeViewModel.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public final boolean onChangeViewModel(TitleViewModel viewModel, int fieldId) {

        // Field id 0 marks the model as wholly changed, and 181 sets only the title bit; other ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 181: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }

        return false;
    }
}
