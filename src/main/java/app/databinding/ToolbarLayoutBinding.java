/*
 * Binds a ToolbarFragment state object to a toolbar layout: the title and subtitle text, the
 * subtitle's visibility, and whether the tabs and pager or the page container are shown. Setting
 * the state through setVariable or setTabsState registers it for change notifications and sets a
 * dirty bit. onFieldChange turns each reported field id into its own bit. executeBindings later
 * takes the gathered bits and updates only the views whose inputs changed. mDirtyFlags is shared
 * between these methods and is read and written only while holding the lock on this.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.weldatra.cgdb.android.googleplay.R;

import adapters.BindingAdapters;
import toolbar.ToolbarFragment;
import text.StringUtils;

public class ToolbarLayoutBinding extends MainTabsBinding  {

    @Nullable
    public static final IncludedLayouts includes = null;
    /**
     * Gives the layout ids that have no binding expression slots 6 to 9 of the bindings array,
     * after slots 0 to 5 that the constructor casts to the bound views.
     */
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        viewIds.put(R.id.appbar_stub, 6);
        viewIds.put(R.id.toolbar_content_list, 7);
        viewIds.put(R.id.title_bar_container, 8);
        viewIds.put(R.id.toolbar_image, 9);
    }

    public ToolbarLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array of 10 slots from mapBindings must reach the highest index in viewIds, which is
        // 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewIds));
    }
    public ToolbarLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the parameter order of the superclass constructor. The 1 matches
        // the single observed local field, id 0, which updateRegistration and onFieldChange use.
        super(bindingComponent, root, 1
            , (View) bindings[6]
            , (AppCompatTextView) bindings[1]
            , (MotionLayout) bindings[0]
            , (FrameLayout) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (TabLayout) bindings[3]
            , (RelativeLayout) bindings[8]
            , (Toolbar) bindings[7]
            , (ImageView) bindings[9]
            , (ViewPager) bindings[4]
            );
        // Clears the tags that mapBindings used to find these views. setRootTag then links the
        // binding to the root, and invalidateAll schedules the first full bind.
        this.titleText.setTag(null);
        this.motionLayout.setTag(null);
        this.pageContainer.setTag(null);
        this.subtitleText.setTag(null);
        this.tabs.setTag(null);
        this.pager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x10 is part of every mask in executeBindings
                // (0x13, 0x15, 0x19), so the next pass rewrites all views even while tabsState is
                // null.
                mDirtyFlags = 0x10L;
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
        // Only variable id 48 is accepted. Any other id changes nothing and returns false, and a
        // value of another type for 48 throws ClassCastException.
        boolean variableSet = true;
        if (48 == variableId) {
            setTabsState((ToolbarFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTabsState(@Nullable ToolbarFragment TabsState) {
        // Registers this binding as the listener for the new object under local field 0. Bit 0x1
        // is part of all three masks, so every view group is refreshed.
        updateRegistration(0, TabsState);
        this.tabsState = TabsState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTabsState((ToolbarFragment) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 (the whole object) sets 0x1, 181 sets 0x2 (title only), 182 sets 0x4 (subtitle
     * only) and 59 sets 0x8 (back visibility only). Other ids return false and set nothing.
     * Example: id 182 sets 0x4, and 0x4 & 0x15 is nonzero while 0x4 & 0x13 and 0x4 & 0x19 are
     * zero, so only the subtitle is rewritten.
     */
    public final boolean onChangeTabsState(ToolbarFragment TabsState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 181) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 59) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy and clears it under the lock, so a change that arrives during this pass
        // sets new bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String tabsStateSubtitle = null;
        ToolbarFragment tabsState = this.tabsState;
        String tabsStateTitle = null;
        int tabsStateSubtitleEmptyViewGONEViewVISIBLE = 0;
        int tabsStateBackVisibleViewGONEViewVISIBLE = 0;
        int tabsStateBackVisibleViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x1fL) != 0) {

            // If tabsState is null the title stays null and is still written, which clears the
            // text.
            if ((dirtyFlags & 0x13L) != 0 && tabsState != null) {
                    // read tabsState.title
                    tabsStateTitle = tabsState.getTitle();
            }

            long subtitleFlags = dirtyFlags & 0x15L;
            if (subtitleFlags != 0) {
                if (tabsState != null) {
                    // read tabsState.subtitle
                    tabsStateSubtitle = tabsState.getSubtitle();
                }
                // The subtitle text is written in every case; only its visibility depends on this
                // check, GONE when empty and VISIBLE otherwise.
                boolean tabsStateSubtitleEmpty = StringUtils.isEmpty(tabsStateSubtitle);
                if (subtitleFlags != 0) {
                    if (tabsStateSubtitleEmpty) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                if (tabsStateSubtitleEmpty) {
                    tabsStateSubtitleEmptyViewGONEViewVISIBLE = View.GONE;
                }
                else {
                    tabsStateSubtitleEmptyViewGONEViewVISIBLE = View.VISIBLE;
                }
            }

            long backVisibleFlags = dirtyFlags & 0x19L;
            if (backVisibleFlags != 0) {
                // With a null tabsState, backVisible stays false. Tabs and pager become GONE, and
                // the page container keeps the initial 0, which is View.VISIBLE.
                boolean tabsStateBackVisible = false;
                if (tabsState != null) {
                    // read tabsState.backVisible
                    tabsStateBackVisible = tabsState.isBackVisible();
                }
                if (backVisibleFlags != 0) {
                    if (tabsStateBackVisible) {
                        dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x80L | 0x200L;
                    }
                }
                // tabs and pager are shown with the back button, the page container otherwise
                tabsStateBackVisibleViewVISIBLEViewGONE = tabsStateBackVisible ? View.VISIBLE : View.GONE;
                if (tabsStateBackVisible) {
                    tabsStateBackVisibleViewGONEViewVISIBLE = View.GONE;
                }
            }
        }
        // Each group of views is written only when its own mask matches. For example, dirtyFlags
        // 0x8 matches only 0x19, so only the visibilities change.
        if ((dirtyFlags & 0x13L) != 0) {

            BindingAdapters.setText(this.titleText, tabsStateTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.pageContainer.setVisibility(tabsStateBackVisibleViewGONEViewVISIBLE);
            this.tabs.setVisibility(tabsStateBackVisibleViewVISIBLEViewGONE);
            this.pager.setVisibility(tabsStateBackVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            BindingAdapters.setText(this.subtitleText, tabsStateSubtitle);
            this.subtitleText.setVisibility(tabsStateSubtitleEmptyViewGONEViewVISIBLE);
        }
    }

    /**
     * Starts with all bits set, but the constructor's call to invalidateAll replaces this with
     * 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

}
