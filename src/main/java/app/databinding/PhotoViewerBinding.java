/*
 * Binds a layout whose root RelativeLayout holds a PhotoView. Dirty bits come from invalidateAll
 * (0x2) and from whole-object change events on observable slot 0 (0x1). executeBindings clears
 * them under the lock without touching any view, which turns hasPendingBindings false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.chrisbanes.photoview.PhotoView;
import com.weldatra.cgdb.android.googleplay.R;

import images.ImageModel;

public class PhotoViewerBinding extends app.databinding.PhotoBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // The PhotoView takes slot 1; slot 0 is the tagged root, so the array length passed to
        // mapBindings is 2.
        viewsWithIds.put(R.id.background, 1);
    }
    // views
    public final RelativeLayout rootLayout;

    public long dirtyFlags = -1L;

    public PhotoViewerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
    }

    public PhotoViewerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves one observable slot, index 0, which onFieldChange routes to onChangeImage.
        super(bindingComponent, root, 1
            , (PhotoView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 48 is reported as handled; every other id returns false.
        if (48 == variableId) {
            setImage((ImageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setImage(ImageModel Image) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeImage((ImageModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeImage(ImageModel Image, int fieldId) {
        // Field id 0 is the whole-object change notification; any other field id is reported as
        // not handled and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing without reading the flags is enough, since no view value here depends on
            // them.
            this.dirtyFlags = 0;
        }
    }
}
