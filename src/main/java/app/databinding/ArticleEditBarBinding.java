/*
 * Binds a seven-button editing toolbar to an ActivityEditArticle. The constructor maps the
 * inflated views into an array, clears their tags, builds one ClickListener per button and calls
 * invalidateAll. executeBindings attaches those listeners once bit 0x2 is set, and each click
 * comes back through onItemClicked, which passes the clicked view to the current activity's
 * onArticleAction. setArticle only swaps the stored activity, so a click uses whichever activity
 * is set at that moment. mDirtyFlags is read and written only while holding this object's monitor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.callbacks.ClickListener;

import com.weldatra.advodroid.submitcontent.ActivityEditArticle;

public class ArticleEditBarBinding extends EditArticleToolbarBinding implements ClickListener.ClickHandler {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Only the divider is looked up by its id, into slot 8 of the nine-slot array that
        // mapBindings fills below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.divider, 8);
    }
    /**
     * Starts with all bits set, so hasPendingBindings reports work until the first pass.
     * invalidateAll then narrows the flags to 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mRoot;
    // listeners
    public final View.OnClickListener mCallback2;
    /**
     * Each callback carries an index from 1 to 7 that onItemClicked switches on, and each index is
     * a separate listener object.
     */
    public final View.OnClickListener mCallback3;
    public final View.OnClickListener mCallback1;
    public final View.OnClickListener mCallback7;
    public final View.OnClickListener mCallback4;
    public final View.OnClickListener mCallback5;
    public final View.OnClickListener mCallback6;


    public ArticleEditBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills nine slots: the root ConstraintLayout at 0, the seven buttons at 1 to
        // 7 and the divider at 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public ArticleEditBarBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageButton) bindings[5], (ImageButton) bindings[7], (ImageButton) bindings[6],
                (ImageButton) bindings[4], (ImageButton) bindings[3], (ImageButton) bindings[2], (ImageButton) bindings[1],
                (View) bindings[8]);
        // Clears the tag that each view carried so mapBindings could find it.
        this.actionTextSize.setTag(null);
        this.actionQuote.setTag(null);
        this.actionAdd.setTag(null);
        this.actionListUnordered.setTag(null);
        this.actionLink.setTag(null);
        this.actionInsertImage.setTag(null);
        this.actionDone.setTag(null);
        // The root at slot 0 is not passed to the parent constructor; it is kept here as mRoot.
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback2 = new ClickListener(this, 2);
        mCallback3 = new ClickListener(this, 3);
        mCallback1 = new ClickListener(this, 1);
        mCallback7 = new ClickListener(this, 7);
        mCallback4 = new ClickListener(this, 4);
        mCallback5 = new ClickListener(this, 5);
        mCallback6 = new ClickListener(this, 6);
        // Sets bit 0x2 and schedules a pass, so the first executeBindings attaches all seven
        // listeners.
        invalidateAll();
    }
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A setter that marks a bit while the views
        // are updating then schedules another pass instead of having its change lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x2 leads to listener wiring. setArticle's bit 0x1 needs no view update,
        // because the listeners read mActivity when a click happens.
        if ((dirtyFlags & 0x2L) != 0) {
            this.actionTextSize.setOnClickListener(mCallback5);
            this.actionQuote.setOnClickListener(mCallback7);
            this.actionAdd.setOnClickListener(mCallback6);
            this.actionListUnordered.setOnClickListener(mCallback4);
            this.actionLink.setOnClickListener(mCallback3);
            this.actionInsertImage.setOnClickListener(mCallback2);
            this.actionDone.setOnClickListener(mCallback1);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the flags rather than ORing them, so a pending 0x1 is dropped.
                // executeBindings never tests that bit anyway.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable objects are registered, so no field change is ever reported.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 1 is the only one accepted. Any other id returns false, which tells the
        // caller that the variable is not part of this layout.
        if (1 == variableId) {
            setArticle((ActivityEditArticle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed. With a null activity, every click in onItemClicked does nothing.
     */
    public void setArticle(@Nullable ActivityEditArticle Article) {
        this.mActivity = Article;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, View mock) {
        // Reads mActivity once so the null check and the call use the same reference. All seven
        // indices take the same path, so buttons are told apart only by the view passed on, and an
        // index outside 1 to 7 does nothing.
        ActivityEditArticle article = mActivity;
        boolean hasArticle = false;
        switch(index) {
            case 1: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
            case 2: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
            case 3: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
            case 4: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
            case 5: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
            case 6: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
            case 7: {
                hasArticle = (article) != (null);
                if (hasArticle) {
                    article.onArticleAction(mock);
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
