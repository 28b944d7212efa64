/*
 * Binds an assistant result to a clickable card. The navigation URL of the result's action goes
 * into one text view, the result's title goes into the other, and tapping the card hands the
 * result to the actions listener. Setters and the field-change callback OR bits into dirtyFlags
 * under the object lock and request a rebind. executeBindings later takes and clears those bits
 * and refreshes only the views whose inputs changed. The click listener and stroke colour are
 * applied only on a full rebind (bit 0x8), which the constructor triggers through invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.advodroid.api.model.iaction.Action;
import com.weldatra.advodroid.api.model.iaction.Navigation;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.assistant.model2.AssistantItem;
import app.ui.callbacks.ClickListener;

public class AssistantLinkCardBinding extends TwoTextBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    public static final SparseIntArray viewIdMap;

    static {
        viewIdMap = null;
    }

    // views
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final CardView cardView;
    // listeners
    public final View.OnClickListener clickListener;

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x8 before
     * any binding pass runs. Every read and write of this field outside executeBindings' local
     * copy happens under synchronized(this).
     */
    public long dirtyFlags = -1L;

    public AssistantLinkCardBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Maps four view slots with no id map. Slots 2 and 3 become the superclass text views,
        // slot 0 is the card and slot 1 is the inner layout.
        this(bindingComponent, view,  ViewDataBinding.mapBindings(bindingComponent, view, 4,
                includedLayouts, viewIdMap));
    }
    public AssistantLinkCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields. Only field 0, the viewModel's result, is
        // ever registered, in executeBindings.
        super(bindingComponent, root, 1
                , (TextView) bindings[3]
                , (TextView) bindings[2]
        );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.layoutRoot = (ConstraintLayout) bindings[1];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        // Source id 1 comes back in onItemClicked, which ignores it because the card is the only
        // clickable view.
        this.clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed in one locked step. A change that arrives while this
        // pass runs therefore sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        final AssistantItem viewModel = this.viewModel;
        AssistantResultModel viewModelResult = null;
        String viewModelResultTitle = null;
        String linkText = null;
        Action vmResultAction = null;
        boolean actionNotNull = false;
        Navigation actionNavigation = null;
        boolean hasActionNavigation = false;

        // 0xd is 0x1 | 0x4 | 0x8: a result change, a new viewModel, or a full rebind. The actions
        // bit 0x2 is outside every mask, so setActions alone redraws nothing; the listener is read
        // at click time instead.
        if ((dirtyFlags & 0xdL) != 0) {


                    if (viewModel != null) {
                        // read viewModel.result
                        viewModelResult = viewModel.result;
                    }
                // Moves observation of local field 0 onto the current result. This is null when
                // viewModel or its result is null. Later change notifications from that object
                // arrive through onFieldChange.
                updateRegistration(0, viewModelResult);


                    if (viewModelResult != null) {
                        // read viewModel.result.getTitle()
                        viewModelResultTitle = viewModelResult.getTitle();
                        // read viewModel.result.action
                        vmResultAction = viewModelResult.action;
                    }


                    // read viewModel.result.action != null
                    actionNotNull = vmResultAction != null;


                    if (vmResultAction != null) {
                        // read viewModel.result.action.navigation
                        actionNavigation = vmResultAction.navigation;
                    }


                    // read viewModel.result.action != null && viewModel.result.action.navigation != null
                    hasActionNavigation = actionNotNull & (actionNavigation != null);
                // Records the branch in the local flags: 0x20 when navigation exists, 0x10
                // otherwise. Only 0x20 is tested below, to decide whether the URL is read.
                if((dirtyFlags & 0xdL) != 0) {
                    if(hasActionNavigation) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
            String actionNavigationUrl = null;

        // For example, a full rebind with navigation present leaves the local flags at 0x8 | 0x20
        // = 0x28, so this block reads navigation.url.
        if ((dirtyFlags & 0x20L) != 0) {


                if (actionNavigation != null) {
                    // read viewModel.result.action.navigation.url
                    actionNavigationUrl = actionNavigation.url;
                }
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // Without navigation the text is the empty string, not null.
            linkText = hasActionNavigation ? actionNavigationUrl : "";
        }
        if ((dirtyFlags & 0xdL) != 0) {
            // The URL, or "", goes into titleText, and the result's title goes into subtitleText.
            BindingAdapters.setText(this.titleText, linkText);
            BindingAdapters.setText(this.subtitleText, viewModelResultTitle);
        }
        // Runs only on a full rebind. It attaches the card's click listener and sets the layout's
        // outer stroke colour from a colour resource; neither depends on the model.
        if ((dirtyFlags & 0x8L) != 0) {
                this.cardView.setOnClickListener(this.clickListener);
                AssistantBindings.setOuterStrokeColor(this.layoutRoot, ViewDataBinding.getColorFromResource(this.layoutRoot, com.weldatra.cgdb.android.googleplay.R.color.assistant_link_card_stroke_color));
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any setter, field change or invalidateAll has left bits that
            // executeBindings has not yet consumed.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x8 alone is enough because both update masks in
                // executeBindings include it.
                dirtyFlags = 0x8L;
        }
        requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the result registered in executeBindings. Any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeAssistantResult((AssistantResultModel) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeAssistantResult(AssistantResultModel AssistantResult, int fieldId) {
        // Only field id 0, a whole-object change notification, marks the result dirty. Any other
        // property id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Routes by variable id: 35 goes to setActions and 48 goes to setViewModel. Any other id
        // returns false, so the caller knows the value was not taken.
        if (35 == variableId) {
            setActions((AssistantActionListener) variable);
        }
        else if (48 == variableId) {
            setViewModel((AssistantItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActions(@Nullable AssistantActionListener Actions) {
        this.actions = Actions;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // Notifies property listeners first, then schedules the view update; nothing is redrawn
        // inside this call.
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    public void setViewModel(@Nullable AssistantItem ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    // callback impls
    @Override
    public final void onItemClicked(int sourceId, View view) {
        // localize variables for thread safety
        AssistantActionListener actions = this.actions;
        // Both fields are copied to locals so the null check and the call below use the same two
        // objects even if a setter runs meanwhile.
        AssistantItem viewModel = this.viewModel;

        // actions != null && viewModel != null
        if (actions != null && viewModel != null) {
                // A click does nothing unless both the listener and the viewModel are set. The
                // listener receives viewModel.result, which may itself be null.
                actions.accept(viewModel.result);
        }
    }
    /* dirty flags
        0x1L: viewModel.result
        0x2L: actions
        0x4L: viewModel
        0x8L: full rebind
        0x10L / 0x20L: viewModel.result.action.navigation absent / present
    */
}
