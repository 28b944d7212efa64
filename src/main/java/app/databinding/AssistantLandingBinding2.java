/*
 * Binds four variables (a loading flag, action text, title and subtitle) onto an app bar, an
 * image, a text view and an included command layout inside a coordinator root. Each setter stores
 * its value, ORs a bit into _dirtyFlags and requests a rebind. executeBindings later takes those
 * bits and clears them under the lock, then updates only the views whose masks intersect them. Bit
 * 0x20 means full refresh and is part of every mask, so invalidateAll, which the constructor calls
 * last, makes the first pass set every view. The included binding in bottomBar is invalidated and
 * executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.weldatra.advodroid.assistant.SwipeLayoutViewPager;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import app.feature.ViewBindingAdapter;

public class AssistantLandingBinding2 extends ToolbarTabsBinding  {

    /**
     * Tells mapBindings that binding index 0 holds an include of view_assistant_run_command whose
     * binding lands at index 4. The 10 is the total binding count and matches the count given to
     * mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes;
    static {
        includes = new ViewDataBinding.IncludedLayouts(10);
        includes.setIncludes(
            0,
            new String[] {"view_assistant_run_command"},
            new int[] {4},
            new int[] {R.layout.view_assistant_run_command});
    }

    /**
     * Maps layout ids that have no binding expressions to slots 5 to 9, so the constructor can
     * pass those views to the parent type.
     */
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.header, 5);
        viewIds.put(com.google.android.material.R.id.container, 6);
        viewIds.put(R.id.multi_state, 7);
        viewIds.put(R.id.assistant_landing_viewpager, 8);
        viewIds.put(R.id.assistant_landing_slider_indicator, 9);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 included command changed, 0x2 isLoading, 0x4 actionText, 0x8 title, 0x10 subtitle, 0x20
     * full refresh.
     */
    public long _dirtyFlags = -1;
    
    
    public AssistantLandingBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        
        // Snapshot and clear happen together so that a setter on another thread cannot have its
        // bit lost; bits set after the swap wait for the next pass.
        synchronized(this) {
            dirtyFlags = _dirtyFlags;
            _dirtyFlags = 0; 
        }
        Boolean isLoading = mIsLoading;
        String actionText = mActionText;
        boolean loading = false;
        String title = mTitle;
        String subtitle = mSubtitle;
            
        // safeUnbox turns a null isLoading into false. Example: setIsLoading(true) leaves 0x2; 0x2
        // & 0x22 is nonzero, so the app bar and the image both become visible, while 0x2 & 0x24 is
        // zero and the action text is left alone.
        if ((dirtyFlags & 0x22L) != 0) {
            loading = ViewDataBinding.safeUnbox(isLoading);
        }
        if ((dirtyFlags & 0x22) != 0) {
            ViewBindingAdapter.setVisible(this.mAppBar, loading);
            ViewBindingAdapter.setVisible(this.mImage, loading);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.bottomBar.setText(actionText);
        }
        // The subtitle value is what is handed to the image adapter here; the title goes to the
        // text view below.
        if ((dirtyFlags & 0x30) != 0) {
            ViewBindingAdapter.setImage(this.mImage, subtitle);
        }
        if ((dirtyFlags & 0x28) != 0) {
            BindingAdapters.setText(this.mText, title);
        }
        // Runs after this binding's own updates so the included layout is refreshed in the same
        // pass, including right after invalidateAll.
        ViewDataBinding.executeBindingsOn(this.bottomBar);
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (_dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included layout counts as pending for this binding too.
        if(this.bottomBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x20 alone selects every view in executeBindings.
                _dirtyFlags = 0x20L;
        }
        this.bottomBar.invalidateAll();

        requestRebind();
    }
    
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the single observed field announced to the parent constructor by the 1 passed
        // to super; any other slot is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeCommand(((TextStringBinding) object), fieldId);
        }
        return false;
    }
    public final boolean onChangeCommand(TextStringBinding Command, int fieldId) {
        // Field id 0 means the whole observed object changed; it marks 0x1, so hasPendingBindings
        // reports true.
        if (fieldId == 0) {
            synchronized(this) {
                    _dirtyFlags |= 0x1L;
            }
            return true;
        } 
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // An unknown variable id returns false so the caller knows the value was not applied.
            if (150 == variableId) {
                setIsLoading((Boolean) variable);
            }
        else 
            if (38 == variableId) {
                setActionText((String) variable);
            }
        else 
            if (181 == variableId) {
                setTitle((String) variable);
            }
        else 
            if (11 == variableId) {
                setSubtitle((String) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    
    @Override
    public void setSubtitle(String Subtitle) {

        this.mSubtitle = Subtitle;
        synchronized(this) {
            _dirtyFlags |= 0x10L;
        }
        // Each setter keeps the same order: store, flag, notify observers of this binding, then
        // schedule a rebind, so the view update is deferred rather than done inline.
        notifyPropertyChanged(11);
        super.requestRebind();
    }
    
    @Override
    public void setActionText(String ActionText) {

        this.mActionText = ActionText;
        synchronized(this) {
            _dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    
    @Override
    public void setTitle(String Title) {

        this.mTitle = Title;
        synchronized(this) {
            _dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(181);
        super.requestRebind();
    }
    
    @Override
    public void setIsLoading(Boolean Loading) {

        this.mIsLoading = Loading;
        synchronized(this) {
            _dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    
    /**
     * Index layout from mapBindings: 0 coordinator root, 1 app bar, 2 image, 3 text, 4 included
     * command binding, 5 to 9 the id-mapped views.
     */
    public AssistantLandingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1

            , ((AppBarLayout) bindings[1])
            , ((TabLayout) bindings[9])
            , ((SwipeLayoutViewPager) bindings[8])
            , ((ConstraintLayout) bindings[6])
            , ((CoordinatorLayout) bindings[0])
            , ((LinearLayout) bindings[5])
            , ((SCMultiStateView) bindings[7])
            , ((TextStringBinding) bindings[4])
            , ((ImageView) bindings[2])
            , ((TextView) bindings[3])
            );
            // Clearing the tags removes the markers mapBindings used to find these views.
            this.mAppBar.setTag(null);
            this.mCoordinatorLayout.setTag(null);
        // Links the included binding's lifecycle to this one.
        setContainedBinding(this.bottomBar);
            this.mImage.setTag(null);
            this.mText.setTag(null);
        setRootTag(root);
        // Comes last, so every view is set on the first pass once all fields are assigned.
        invalidateAll();
    }
}
