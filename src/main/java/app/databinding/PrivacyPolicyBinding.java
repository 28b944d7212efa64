/*
 * Holds the views of a privacy policy layout, a scroll view root with a web view and a checkbox,
 * without binding any data to them. No observable is registered and no variable is stored.
 * executeBindings only clears the refresh bit, so the web view and the checkbox are driven
 * directly through the parent's fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

public class PrivacyPolicyBinding extends TermsWebBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // The web view and the checkbox are found by id in slots 1 and 2; the root scroll view
        // takes slot 0.
        sViewsWithIds.put(R.id.alert_privacy_webview, 1);
        sViewsWithIds.put(R.id.china_privacy_checkbox, 2);
    }
    public long mDirtyFlags = -1L;

    public PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PrivacyPolicyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ScrollView) bindings[0]
            , (WebView) bindings[1]
            , (AppCompatCheckBox) bindings[2]
            );
        this.scrollView.setTag(null);
        setRootTag(root);
        // Sets the only bit, 0x1, so hasPendingBindings reports true until the first
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
