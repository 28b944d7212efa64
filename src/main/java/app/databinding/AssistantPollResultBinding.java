/*
 * Binds an assistant poll result card: it shows the result model's title and description, shows
 * either the subtitle or the poll container depending on whether the first poll result has an
 * icon, and forwards card clicks to a listener. Setters and field-change callbacks only OR bits
 * into mDirtyFlags and request a rebind, and executeBindings later copies and clears those bits
 * and updates only the views whose masks match. The result model and first poll result are
 * observed through local field ids 0 and 1, which are re-registered on every rebind that reads
 * them.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;

import java.util.List;

import adapters.BindingAdapters;
import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.ui.callbacks.ClickListener;
import app.assistant.model2.AssistantItem;

public class AssistantPollResultBinding extends AssistantPollResultBindingBase
        implements ClickListener.ClickHandler {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = null;
    // views
    public final CardView cardView;
    public final LinearLayout container;
    public final AppCompatImageView pollIcon;
    // listeners
    public final View.OnClickListener mCallback;
    /**
     * Bit 0x1 marks a result model change, 0x2 a first poll result change, 0x4 the listener, 0x8
     * the result item and 0x10 a full invalidation. Starting at -1 keeps hasPendingBindings true
     * until invalidateAll runs in the constructor.
     */
    public long mDirtyFlags = -1L;

    public AssistantPollResultBinding(DataBindingComponent bindingComponent,
                                      View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public AssistantPollResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of observed local fields, matching registration ids 0 and 1 used in
        // executeBindings and onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
                , (TextView) bindings[4]
        );
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.container = (LinearLayout) bindings[2];
        this.container.setTag(null);
        this.pollIcon = (AppCompatImageView) bindings[3];
        this.pollIcon.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // Sets the flags to 0x10, which matches every mask in executeBindings, so the first pass
        // binds the texts, the visibilities and the click listener.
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
            mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, so 0 is the result model
        // and 1 is the first poll result.
        switch (localFieldId) {
            case 0:
                return onChangeResultResultModel((AssistantResultModel) object, fieldId);
            case 1:
                return onChangeResultPollResult((AssistantPollResult) object, fieldId);
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change flagged while the views update is
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // item result
        AssistantItem resultItem = mResultItem;
        String str_ResultDescription = null;
        String str_ResultTitle = null;
        AssistantResultModel resultResultModel = null;
        String resultDescription = null;
        String resultTitle = null;
        int containerVisibility = 0;
        int subtitleVisibility = 0;

        boolean pollIconNull = false;

        // batch bindings and null-checks
        if ((dirtyFlags & 0x1bL) != 0) {



            if (resultItem != null) {
                // read item result result
                resultResultModel = resultItem.result;
            }
            // Registering here, not in setResultItem, moves observation to whichever model the
            // current item holds; a null model clears slot 0.
            updateRegistration(0, resultResultModel);

            // Mask 0x19 excludes 0x2, so a change in the first poll result re-evaluates visibility
            // but leaves the title and description text as they were.
            if ((dirtyFlags & 0x19L) != 0) {

                if (resultResultModel != null) {
                    // read item result result description
                    resultDescription = resultResultModel.getDescription();
                    // read item result result title
                    resultTitle = resultResultModel.getTitle();
                }
            }

            // read item result result poll results
            List<AssistantPollResult> resultPollResults = null;
            if (resultResultModel != null) {
                resultPollResults = resultResultModel.pollResults;
            }

            // read item result result poll results 0
            AssistantPollResult resultPollResults0 = null;
            // Only the first element is read; a null or empty list leaves it null.
            if (resultPollResults != null && !resultPollResults.isEmpty()) {
                resultPollResults0 = resultPollResults.get(0);
            }
            updateRegistration(1, resultPollResults0);

            // read item result result poll results 0 poll icon
            Object resultPollResults0PollIcon = null;
            if (resultPollResults0 != null) {
                resultPollResults0PollIcon = resultPollResults0.getPollIcon();
            }


            // With an empty poll list, resultPollResults0 and its icon are null, so pollIconNull
            // is true, the subtitle becomes VISIBLE and the container GONE.
            pollIconNull = ((resultPollResults0PollIcon) == (null));
            if ((dirtyFlags & 0x1bL) != 0) {
                if (pollIconNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;

                } else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;

                }
            }

            // without a poll icon the subtitle is shown instead of the container
            if (pollIconNull) {

                subtitleVisibility = View.VISIBLE;
                containerVisibility = View.GONE;
            } else {

                subtitleVisibility = View.GONE;
                containerVisibility = View.VISIBLE;
            }
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0x19L) != 0) {

            // item result result description
            str_ResultDescription = resultDescription;
            // item result result title
            str_ResultTitle = resultTitle;
        }
        // batch bindings and null-checks
        if ((dirtyFlags & 0x19L) != 0) {

            BindingAdapters.setText(this.subtitleText, str_ResultDescription
            );
            BindingAdapters.setText(this.titleText, str_ResultTitle
            );
            // The icon is bound from the whole result model, under the same 0x19 mask as the
            // texts.
            AssistantBindings.bindPollIcon(this.pollIcon, resultResultModel);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            this.subtitleText.setVisibility(subtitleVisibility);
            this.container.setVisibility(containerVisibility);
        }
        // Set only on full invalidation, because mCallback is final and never needs rebinding.
        if ((dirtyFlags & 0x10L) != 0) {
            this.cardView.setOnClickListener(this.mCallback);
        }
    }

    /**
     * Sets the variable value if a variable with the given name exists in this binding. This can be used for data,
     * listeners, or imports with {@code public} visibility. Note that {@link ViewDataBinding#executePendingBindings()}
     * does not need to be called after each setVariable() call.
     *
     * @param variableId        The BR id generated for the variable, or the binding adapter for the attribute that
     *                          should be observed for changes.
     * @param value             The object to replace the variable with.
     * @return True if the variable exists in this binding, false otherwise.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Id 35 stores the listener and id 48 the result item; any other id returns false and
        // changes nothing.
        if (35 == variableId) {
            setListener((AssistantActionListener) value);
        } else if (48 == variableId) {
            setResultItem((AssistantItem) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only field id 0 marks the model dirty; other field ids return false and request no rebind.
     */
    public final boolean onChangeResultResultModel(AssistantResultModel result, int leBrLookup) {
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    public final boolean onChangeResultPollResult(AssistantPollResult result, int leBrLookup) {
        switch (leBrLookup) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
        }
        return false;
    }

    /**
     * The listener is stored without observation; bit 0x4 just records that it changed.
     */
    public void setListener(AssistantActionListener Listener) {
        this.mListener = Listener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    /**
     * Bit 0x8 falls inside both the 0x1b and 0x19 masks, so a new item refreshes the texts, the
     * icon and the visibilities.
     */
    public void setResultItem(AssistantItem ResultItem) {
        this.mResultItem = ResultItem;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public final void onItemClicked(int id, View view) {

        // localize variables for thread safety
        AssistantActionListener listener = this.mListener;
        AssistantItem resultItem = this.mResultItem;
        boolean listenerNotNull = false;
        boolean resultItemNotNull = false;



        // The listener is called only if both the listener and the item are set; the item's result
        // is passed as held, so it may be null.
        listenerNotNull = (listener) != (null);
        resultItemNotNull = (resultItem) != (null);
        if (listenerNotNull) {
            if (resultItemNotNull) {




                listener.accept(resultItem.result);
            }
        }
    }
}
