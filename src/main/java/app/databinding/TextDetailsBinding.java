/*
 * Binds a linked card onto a constraint-layout root that holds a label and an image: the link text
 * goes to the label and the link URL to the image loader. No observable is registered, so only
 * setItem or invalidateAll set dirty bits and trigger a rebind.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TextDetailsBinding extends TextImageBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TextDetailsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Three slots: 0 root, 1 image and 2 label. Nothing is included or looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public TextDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Zero observable fields are registered, and onFieldChange below simply returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.label.setTag(null);
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 lies in mask 0x3, so the first bind fills both the label and the image.
                mDirtyFlags = 0x2L;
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
            if (48 == variableId) {
                // Id 48 is the only variable accepted. Other ids return false, and a value of
                // another type throws on the cast.
                setItem((app.assistant.model.LinkedCard) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setItem(@Nullable app.assistant.model.LinkedCard Item) {
        // The card is stored without registration, so later edits inside it are not shown until
        // setItem or invalidateAll runs again.
        this.mTextImageState = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copied and cleared under the lock so that bits set during the pass survive for the
            // next one.
            mDirtyFlags = 0;
        }
        java.lang.String itemLinkText = null;
        app.assistant.model.LinkedCard item = mTextImageState;
        java.lang.String itemLinkUrl = null;

        // Both bits share one mask, so any change re-reads both fields. Example: setItem(null)
        // sets 0x1, and 0x1 & 0x3 is non-zero, so both the label and the image receive null.
        if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // read item.linkText
                    itemLinkText = item.linkText;
                    // read item.linkUrl
                    itemLinkUrl = item.linkUrl;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            adapters.BindingAdapters.setText(this.label, itemLinkText);
            app.feature.ViewBindingAdapter.setImageUrl(this.image, itemLinkUrl);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
