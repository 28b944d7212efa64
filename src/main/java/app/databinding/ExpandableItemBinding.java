/*
 * Binds an SCTLCItemDataModel to a clickable card showing a title, a subtitle and a rounded image,
 * and forwards clicks on the card to an ExpandPresenter. Setters store their value, OR a bit into
 * mDirtyFlags and request a rebind. executeBindings then pushes the model's title, description and
 * image URL to the views. The presenter and the position are never shown in any view:
 * onItemClicked reads them, together with the model, when the container is clicked and passes the
 * model's action button and the position to the presenter. The view model is observed in slot 0,
 * so its own change notifications refresh the texts and the image.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import app.dialog.SCTLCItemDataModel;
import app.dialog.ExpandPresenter;

public class ExpandableItemBinding extends AbstractImageCardBinding
        implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The expand icon has no bound expression, so it is located by id and placed at index 4.
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.expand_icon, 4);
    }

    // listeners
    public final View.OnClickListener mCallback;
    /**
     * Bit layout: 0x1 means the view model was set or changed, 0x2 the position, 0x4 the
     * presenter, and 0x8 is a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public ExpandableItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 views: the container at 0, the icon at 1, the title at 2, the subtitle at 3 and the
        // expand icon at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ExpandableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, used for the view model itself.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
        );
        // The four bound views are cleared of their tags; the expand icon, found by id, is left as
        // is.
        this.subtitle.setTag(null);
        this.icon.setTag(null);
        this.container.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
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
            // 0x8 alone passes both the 0x9 and the 0x8 checks, so the texts, the image and the
            // click listener are all bound.
            mDirtyFlags = 8;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((SCTLCItemDataModel) object, fieldId);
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
        // view model
        SCTLCItemDataModel viewModel = buttonItem;
        String str_ViewModelTitle = null;
        String str_ViewModelImageUrl = null;
        String str_ViewModelDescription2 = null;
        java.lang.String viewModelTitle = null;
        java.lang.String viewModelImageUrl = null;
        java.lang.String viewModelDescription = null;



        // batch bindings and null-checks
        if ((dirtyFlags & 0x9L) != 0) {


            // With a null model, all three strings stay null and are passed as null to the text
            // and image adapters.
            if (viewModel != null) {
                // read viewModel.title
                viewModelTitle = viewModel.getTitle();
                // read viewModel.imageUrl
                viewModelImageUrl = viewModel.getImageUrl();
                // read viewModel.description
                viewModelDescription = viewModel.getDescription();
            }
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0x9L) != 0) {

            // viewModel.title
            str_ViewModelTitle = viewModelTitle;
            // viewModel.imageUrl
            str_ViewModelImageUrl = viewModelImageUrl;
            // viewModel.description
            str_ViewModelDescription2 = viewModelDescription;
        }
        // Only a full invalidation attaches the listener, so it is set on the constructor's pass;
        // later setter calls don't re-attach it.
        if ((dirtyFlags & 0x8L) != 0) {
            this.container.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapters.setText(this.subtitle, str_ViewModelDescription2
            );
            AssistantBindings.loadRoundedImage(this.icon, str_ViewModelImageUrl);
            BindingAdapters.setText(this.title, str_ViewModelTitle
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
        // 131, 1 and 48 are the BR ids for position, presenter and viewModel; any other id returns
        // false.
        if (131 == variableId) {
            setPosition((Integer) value);
        } else if (1 == variableId) {
            setPresenter((ExpandPresenter) value);
        } else if (48 == variableId) {
            setViewModel((SCTLCItemDataModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeViewModel(SCTLCItemDataModel result, int leBrLookup) {
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    // Property id 0, the whole-object id, marks the texts and the image dirty;
                    // other property ids are ignored.
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setPresenter(ExpandPresenter Presenter) {
        // The presenter is kept in dataModel. Its bit 0x4 matches no mask in executeBindings, so
        // no view changes; it is read only on click.
        this.dataModel = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setViewModel(SCTLCItemDataModel ViewModel) {
        // Registers the new model in slot 0, so its change notifications reach onChangeViewModel
        // through onFieldChange.
        updateRegistration(0, ViewModel);
        this.buttonItem = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setPosition(Integer Position) {
        // Example: setPosition(3) raises 0x2; 0x2 & 0x9 and 0x2 & 0x8 are both 0, so the next pass
        // updates no view and 3 is only used on the next click.
        this.position = Position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(131);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {

        // localize variables for thread safety
        Integer position = this.position;
        ExpandPresenter presenter = this.dataModel;
        SCTLCItemDataModel viewModel = this.buttonItem;
        boolean presenterNotNull = false;
        boolean viewModelNotNull = false;



        presenterNotNull = (presenter) != (null);
        viewModelNotNull = (viewModel) != (null);
        // Both the presenter and the model must be non-null for the call; the position is not
        // checked and may be passed as null, and the id argument is not used.
        if (presenterNotNull) {
            if (viewModelNotNull) {

                presenter.onButtonClick(viewModel.getActionButton(), position);
            }
        }
    }
}
