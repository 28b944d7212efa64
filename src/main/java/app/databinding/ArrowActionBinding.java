/*
 * Binds a program card view model to a row of two labels and an icon inside a clickable
 * LinearLayout, and forwards clicks on the row to a share listener. setMenu and setShare store
 * their value, set a bit in mDirtyFlags and request a rebind. The observed menu model can also set
 * finer bits through onFieldChange. executeBindings snapshots and clears the bits, then refreshes
 * only the views whose mask overlaps them. The click handler reads the current fields at the
 * moment of the click.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ArrowActionBinding extends ShareMenuBinding implements app.ui.callbacks.ClickListener.ClickHandler {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The arrow view has no binding expression, so it is found by resource id and placed at
        // index 4 of the bindings array, which the constructor passes to the superclass first.
        sViewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.arrow, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    public final android.view.View.OnClickListener mCallback1;

    public ArrowActionBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped, at indexes 0 to 4, with index 0 the LinearLayout root, as the
        // casts in the next constructor show.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ArrowActionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves observer slot 0, which setMenu uses to register the menu
        // model.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Clearing the tags removes the layout tags that mapBindings used to locate these views.
        this.labelLeft.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.iconRight.setTag(null);
        this.labelRight.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new app.ui.callbacks.ClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass fills every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x20 is set, and every mask in executeBindings includes 0x20, so this
                // one bit refreshes all views. Assigning rather than OR-ing also replaces the
                // all-ones starting value.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the share bit 0x2, even though that bit updates
            // no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26 and 48 are the ids the two setters pass to notifyPropertyChanged. Any other id
        // returns false, so the caller knows this layout has no such variable.
        if (26 == variableId) {
            setShare((app.assistant.binding.AssistantActionListener<app.viewmodel.ProgramCardViewModel>) variable);
        }
        else if (48 == variableId) {
            setMenu((app.viewmodel.ProgramCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setShare(@Nullable app.assistant.binding.AssistantActionListener<app.viewmodel.ProgramCardViewModel> Share) {
        // The share listener is read only in onItemClicked, so its bit 0x2 appears in none of the
        // executeBindings masks and no view changes on the rebind.
        this.mShare = Share;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setMenu(@Nullable app.viewmodel.ProgramCardViewModel Menu) {
        // Moves observer slot 0 from the previous menu model to this one, so later field changes
        // on it reach onFieldChange.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot, so any other slot returns false and requests no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeItem((app.viewmodel.ProgramCardViewModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeItem(app.viewmodel.ProgramCardViewModel Item, int fieldId) {
        // A whole-object change sets 0x1, which every read mask includes, so title, subtitle and
        // button text are all reread.
        if (fieldId == com.weldatra.cgdb.android.googleplay.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 139) {
            // Field 139 sets 0x4, which only mask 0x25 tests, so only the icon is reloaded.
            // Likewise 140 (0x8) reaches only the right label through 0x29, and 18 (0x10) reaches
            // only the left label through 0x31.
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 140) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Any other property change returns false and requests no rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock means a change that arrives during
            // binding sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.viewmodel.ProgramCardViewModel Menu = mMenu;
        java.lang.String menuSubtitle = null;
        java.lang.String menuButtonText = null;
        java.lang.String menuTitle = null;

        // 0x3d combines 0x1, 0x4, 0x8, 0x10 and 0x20, so the model is read only when a view that
        // uses it must change. For example, after setMenu only 0x1 is set, and 0x1 & 0x3d is
        // nonzero, so all three reads run. A null menu leaves all three strings null.
        if ((dirtyFlags & 0x3dL) != 0) {


                if ((dirtyFlags & 0x29L) != 0) {
                        if (Menu != null) {
                            // read menu.title
                            menuTitle = Menu.getTitle();
                        }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                        if (Menu != null) {
                            // read menu.subtitle
                            menuSubtitle = Menu.getSubtitle();
                        }
                }
                if ((dirtyFlags & 0x25L) != 0) {
                        if (Menu != null) {
                            // read menu.buttonText
                            menuButtonText = Menu.getButtonText();
                        }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // The left label shows the subtitle and the right label the title. Without a model,
            // the adapters receive null strings.
            adapters.BindingAdapters.setText(this.labelLeft, menuSubtitle);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener never changes after construction, so it is attached only on a full
            // invalidate (0x20).
            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            // The icon is loaded by passing the button text to the model's static loadImage.
            app.viewmodel.ProgramCardViewModel.loadImage(this.iconRight, menuButtonText);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            adapters.BindingAdapters.setText(this.labelRight, menuTitle);
        }
    }
    // callback impls
    @Override
    public final void onItemClicked(int index, android.view.View handler) {
        // share
        app.assistant.binding.AssistantActionListener<app.viewmodel.ProgramCardViewModel> Share = mShare;
        // share != null
        boolean ShareJavaLangObjectNull = false;
        // menu
        app.viewmodel.ProgramCardViewModel Menu = mMenu;



        ShareJavaLangObjectNull = (Share) != (null);
        ShareJavaLangObjectNull = (Share) != (null);
        // Both fields are read at click time, so the latest listener and menu are used. With no
        // listener the click does nothing; a null menu is still passed to accept.
        if (ShareJavaLangObjectNull) {



            Share.accept(Menu);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): share
        flag 2 (0x4L): menu.buttonText
        flag 3 (0x8L): menu.title
        flag 4 (0x10L): menu.subtitle
        flag 5 (0x20L): null
    flag mapping end*/
}
