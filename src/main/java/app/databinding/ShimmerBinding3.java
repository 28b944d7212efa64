/*
 * Binds a single shimmer layout that has no variables and no observed fields. Invalidation
 * therefore only sets one flag, and executeBindings just clears it, so there is nothing further to
 * update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ShimmerBinding3 extends ShimmerBaseBinding {

	public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

	public static final SparseIntArray VIEWS_WITH_IDS = null;

	public long mDirtyFlags = -1L;

	public ShimmerBinding3(DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, ViewDataBinding
			.mapBindings(bindingComponent, root, 1, INCLUDES, VIEWS_WITH_IDS));
	}
	public ShimmerBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Zero observable slots are used; the only mapped slot, 0, is the shimmer layout.
		super(bindingComponent, root, 0
				, (com.facebook.shimmer.ShimmerFrameLayout) bindings[0]
				);
		this.shimmerLayout.setTag(null);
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
			mDirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable)  {
		// No variables exist, so every id is reported as set and nothing is stored.
		return true;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			mDirtyFlags = 0;
		}
	}

}
