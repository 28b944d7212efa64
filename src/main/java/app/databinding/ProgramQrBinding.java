/*
 * Binds a Program to a header that shows its name, org slug, icon and QR image. It also has an
 * info block whose visibility follows the app's multitenant state. setProgram sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings refreshes the program text and images for either bit,
 * but the info block and action button only on a full rebind. No observable slots are used, so
 * changes inside a Program show only after setProgram is called again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.feature.ViewBindingAdapter;
import cards.CardBindingAdapter;
import com.weldatra.advodroid.model.Program;
import com.weldatra.cgdb.android.googleplay.R;
import app.prefs.AppState;
import adapters.BindingAdapters;

public class ProgramQrBinding extends ProgramHeaderBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 7 through 11 of the mapped array come from these ids, and slots 0 through 6 are found
     * by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar_share_qr_code, 7);
        sViewsWithIds.put(R.id.org_code_header, 8);
        sViewsWithIds.put(R.id.icon_header, 9);
        sViewsWithIds.put(R.id.org_code_description, 10);
        sViewsWithIds.put(R.id.share_qr_code_description, 11);
    }

    // something that can be updated outside of a data bind event
    public long mDirtyFlags = -1L;

    public ProgramQrBinding(DataBindingComponent bindingComponent, View root) {
        // 12 is the size of the mapped array, with indexes 0 through 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ProgramQrBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass that this binding observes no fields, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
              , (TextView) bindings[2]
              , (ConstraintLayout) bindings[0]
              , (LinearLayout) bindings[9]
              , (TextView) bindings[10]
              , (LinearLayout) bindings[3]
              , (AppCompatTextView) bindings[8]
              , (TextView) bindings[4]
              , (ImageView) bindings[1]
              , (ImageView) bindings[5]
              , (Button) bindings[6]
              , (TextView) bindings[11]
              , (Toolbar) bindings[7]
        );
        // Each setTag(null) clears the tag that mapBindings used to find the view.
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        this.infoLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.actionButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Program program = this.mProgram;
        long stateFlags = dirtyFlags & 2L;
        if (stateFlags != 0 && stateFlags != 0) {
            dirtyFlags |= AppState.isMultitenant() ? 8L : 4L;
        }
        // Mask 3 covers both bits, so text and images are bound on a new program or on a full
        // rebind. With a null program, each adapter receives null values.
        long programFlags = dirtyFlags & 3L;
        String programOrgSlug;
        String programIconImageUrl;
        String programQrCodeImageUrl;
        String programName;
        if (programFlags != 0 && program != null) {
            programOrgSlug = program.getOrgSlug();
            programIconImageUrl = program.getIconImageUrl();
            programQrCodeImageUrl = program.getQrCodeImageUrl();
            programName = program.getName();
        } else {
            programName = null;
            programOrgSlug = null;
            programIconImageUrl = null;
            programQrCodeImageUrl = null;
        }
        if (programFlags != 0) {
            BindingAdapters.setText(this.titleText, programName);
            BindingAdapters.setText(this.subtitleText, programOrgSlug);
            ViewBindingAdapter.loadImage(this.leftIcon, programIconImageUrl);
            ViewBindingAdapter.loadImage(this.rightIcon, programQrCodeImageUrl);
        }
        // The multitenant state is read here only on a full rebind. The values 0 and 8 are
        // View.VISIBLE and View.GONE, so the info block shows only for a multitenant app. A later
        // change to that state has no effect until invalidateAll runs.
        if ((dirtyFlags & 2L) != 0) {
            this.infoLayout.setVisibility(AppState.isMultitenant() ? 0 : 8);
            // The action button is bound with a null argument on each full rebind.
            CardBindingAdapter.bindButton(this.actionButton, null);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet;
        // Only id 48 is accepted; any other id returns false.
        if (48 == variableId) {
            setProgram((Program) variable);
            variableSet = true;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProgram(Program program) {
        this.mProgram = program;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified with id 48, the same id that setVariable accepts.
        notifyPropertyChanged(48);
        super.requestRebind();
    }
}
