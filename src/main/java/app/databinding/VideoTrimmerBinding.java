/*
 * Binding for a video trim screen with a CoordinatorLayout root, a K4LVideoTrimmer and a
 * ProgressBar, the last two found by view id. It has no variables, expressions or observed
 * objects, so a binding pass only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.videotrimmer.K4LVideoTrimmer;
import com.weldatra.cgdb.android.googleplay.R;

public class VideoTrimmerBinding extends VideoTrimBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.video_trimmer, 1);
        VideoTrimmerBinding.sViewsWithIds.put(R.id.progress, 2);
    }
    
    public VideoTrimmerBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, VideoTrimmerBinding.sIncludes, VideoTrimmerBinding.sViewsWithIds));
    }
    
    public VideoTrimmerBinding(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        // 0 observed objects are declared, consistent with onFieldChange always returning false.
        super(recyclerViewComponent, view, 0, (CoordinatorLayout)array[0], (ProgressBar)array[2], (K4LVideoTrimmer)array[1]);
        this.mDirtyFlags = -1L;
        this.trimRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to push to the views; clearing the flag makes hasPendingBindings
            // report false after the pass.
            this.mDirtyFlags = 0L;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough to mark a pass as pending, since executeBindings does not
            // inspect the flag.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Every variable id is reported as accepted and its value is ignored.
        return true;
    }
}
