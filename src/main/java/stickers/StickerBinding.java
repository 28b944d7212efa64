/*
 * Binds a sticker model to a single image view, loading its thumbnail whenever the sticker is set
 * or the whole binding is invalidated. Setters record a dirty bit under the object's lock and
 * request a rebind, and executeBindings later swaps the bits out and acts on them. Bit 0x2 marks a
 * new sticker and 0x4 a full invalidation.
 */
package stickers;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.mediaPicker.stickers.models.StickerModel;

import databinding.BR;

import app.drawing.StickerImageLoader;

public class StickerBinding extends StickerBindingBase  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, and the constructor's invalidateAll replaces this with 0x4.
     */
    public long mDirtyFlags = -1L;

    public StickerBinding(DataBindingComponent bindingComponent, View root) {
        // Two views are located from the root: the constraint layout at index 0 and the image at
        // index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    public StickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stickerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll()  {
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
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.position == variableId) {
            setPosition((Integer) variable);
        }
        else if (BR.item == variableId) {
            setSticker((StickerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // The layout does not use the position.
    public void setPosition(int position) {
    }

    public void setSticker(StickerModel sticker) {
        this.mSticker = sticker;
        synchronized(this) {
            // Example: after construction the flags are 0x4, and setting a sticker before the
            // first pass makes them 0x6; either bit triggers a load.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
            // Reading and clearing under the lock means a setter racing this pass leaves its bit
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        StickerModel sticker = mSticker;

        if ((dirtyFlags & 0x6L) != 0) {
                // Reached when bit 0x2 or 0x4 is set, so a set position alone never loads.
                StickerImageLoader.loadStickerThumbnail(this.stickerImage, sticker);
        }
    }
}
