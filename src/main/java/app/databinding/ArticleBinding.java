/*
 * Binds an article layout made of a rich editor view and an included toolbar layout, and holds no
 * variables of its own. The constructor maps views into a three-slot array, hands the toolbar and
 * editor to the superclass, adopts the toolbar as a contained binding and marks everything dirty.
 * Rebinding, pending checks and invalidation each cover both this binding's own mDirtyFlags and
 * the toolbar binding. A toolbar change with field id 0 reaches this binding through observer slot
 * 0 and marks it dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.even.mricheditor.RichEditorView;
import com.weldatra.cgdb.android.googleplay.R;

public class ArticleBinding extends RichEditorBinding {

    /**
     * Three slots: index 0 is the root, index 1 the included view_article_actions binding, and
     * index 2 the view with id R.id.article.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(3);
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0
                , new String[] {"view_article_actions"}
                , new int[] {1}
                , new int[] {R.layout.view_article_actions});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.article, 2);
    }

    // something that can be updated outside of a data bind event
    public long mDirtyFlags = -1L;

    // views
    public final ConstraintLayout rootLayout;

    public ArticleBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // This binding evaluates no expressions of its own, so a bind is just clearing the flags
        // and then running the toolbar's bindings.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onIncludedChanged((EditArticleToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onIncludedChanged(EditArticleToolbarBinding includedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }

    public ArticleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
              , (RichEditorView) bindings[2]
              , (EditArticleToolbarBinding) bindings[1]
        );
        // Registering the toolbar as contained makes it follow this binding's lifecycle owner.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is accepted and ignored, so this always reports success.
        return true;
    }
}
