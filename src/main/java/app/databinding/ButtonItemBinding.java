package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import adapters.BindingAdapters;
import app.ui.callbacks.ClickListener;
import app.feature.ViewBindingAdapter;
import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;

public class ButtonItemBinding extends ButtonItemBindingBase
        implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // views
    public final LinearLayout container;
    public final ImageView image;
    public final TextView label;
    // listeners
    public final View.OnClickListener mCallback;
    public long mDirtyFlags = -1L;

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public ButtonItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1);

        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.image = (ImageView) bindings[1];
        this.image.setTag(null);
        this.label = (TextView) bindings[2];
        this.label.setTag(null);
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
            mDirtyFlags = 4;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeItem((PollOption) object, fieldId);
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
        PollOption item = mItem;
        String str_ItemText = null;
        String str_ItemButtonButtonImageUrl = null;
        java.lang.String itemText = null;
        // item button
        ApiButtonModel itemButton = null;
        java.lang.String itemButtonButtonImageUrl = null;
        // batch bindings and null-checks
        if ((dirtyFlags & 0x5L) != 0) {



            if (item != null) {
                // read item text
                itemText = item.text;
                // read item button
                itemButton = item.button;
            }


            if (itemButton != null) {
                // read item button button image url
                itemButtonButtonImageUrl = itemButton.getButtonImageUrl();
            }
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0x5L) != 0) {

            // item text
            str_ItemText = itemText;
            // item button button image url
            str_ItemButtonButtonImageUrl = itemButtonButtonImageUrl;
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0x4L) != 0) {

            this.container.setOnClickListener(this.mCallback);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            ViewBindingAdapter.loadImage(this.image, str_ItemButtonButtonImageUrl);
            BindingAdapters.setText(this.label, str_ItemText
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
        if (1 == variableId) {
            setPresenter((AssistantUserActionsHandler) value);
        } else if (48 == variableId) {
            setItem((PollOption) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onChangeItem(PollOption result, int leBrLookup) {
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public void setPresenter(AssistantUserActionsHandler Presenter) {
        this.mPresenter = Presenter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public void setItem(PollOption Item) {
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {

        // localize variables for thread safety
        AssistantUserActionsHandler presenter = this.mPresenter;
        PollOption item = this.mItem;
        boolean presenterNotNull = false;



        presenterNotNull = (presenter) != (null);
        if (presenterNotNull) {


            presenter.onButtonTap(item);
        }
    }
}
