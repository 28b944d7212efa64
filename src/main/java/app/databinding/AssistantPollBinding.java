/*
 * Binds a poll option model to a question text and a percent text. The option is observed in slot
 * 1 through setPollModel. The result object it holds is observed in slot 0 and re-registered on
 * each bind pass, so observation follows whichever result the option currently holds. Changes to
 * either object set bits in mDirtyFlags, and executeBindings uses those bits to refresh only the
 * affected text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollOption;
import app.assistant.model.PollOptionWithResult;
import adapters.BindingAdapters;

import com.weldatra.advodroid.api.model.assistant.AssistantPollResult;

public class AssistantPollBinding extends LinearLayoutBinding {
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        // The container id maps to slot 3, which is the LinearLayout handed to the superclass.
        VIEWS_WITH_IDS.put(com.google.android.material.R.id.container, 3);
    }

    public long mDirtyFlags = -1L;
    public final ConstraintLayout pollContainer;

    public AssistantPollBinding(DataBindingComponent bindingComponent,
                                View root) {
        // Four slots are filled: the root, questionText, percentText and the container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    public AssistantPollBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots are used: 0 for the result and 1 for the option.
        super(bindingComponent, root, 2, (android.widget.LinearLayout) bindings[3]);
        this.pollContainer = (ConstraintLayout) bindings[0];
        this.pollContainer.setTag(null);
        this.questionText = (TextView) bindings[1];
        this.questionText.setTag(null);
        this.percentText = (TextView) bindings[2];
        this.percentText.setTag(null);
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
            // Every mask in executeBindings includes 0x10, so this bit alone refreshes both texts.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onPollResultChanged((AssistantPollResult) object, fieldId);
            case 1:
                return onPollModelChanged((PollOptionWithResult) object, fieldId);
        }
        return false;
    }

    /**
     * Only a whole-object change (field 0) is tracked here; it sets 0x2, which both text masks
     * include.
     */
    public final boolean onPollModelChanged(PollOptionWithResult PollModelIut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Field 0 sets 0x1, which affects both texts. Field 147 sets 0x4, which only the question mask
     * 0x17 reads. Field 129 sets 0x8, which only the percent mask 0x1b reads.
     */
    public final boolean onPollResultChanged(AssistantPollResult PollResultIut, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 147: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 129: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (48 == variableId) {
            setPollModel((PollOptionWithResult) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPollModel(PollOptionWithResult PollModel) {
        // Registers the option first, so callbacks come from the new option instead of the old
        // one.
        updateRegistration(1, PollModel);

        this.mPoll = PollModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String javaLangStringQuestionText = null;
        String javaLangStringPercentResult = null;
        AssistantPollResult pollResult = null;
        PollOption pollModel = mPoll;

        // This runs on any dirty bit. The current result is read from the option and registered in
        // slot 0, replacing any earlier result, so a newly assigned result object is observed from
        // then on. With a null option, pollResult stays null when it is passed to slot 0.
        if ((dirtyFlags & 0x1fL) != 0) {

            if (pollModel != null) {
                pollResult = pollModel.result;
            }
            updateRegistration(0, pollResult);


            // For example, a percent change sets 0x8. Since 0x8 & 0x1b is nonzero and 0x8 & 0x17
            // is zero, only percentText is rewritten.
            if ((dirtyFlags & 0x1bL) != 0) {
                if (pollResult != null) {
                    javaLangStringPercentResult = pollResult.getPercentResult();
                }
            }
            if ((dirtyFlags & 0x17L) != 0) {

                if (pollResult != null) {
                    javaLangStringQuestionText = pollResult.getQuestionText();
                }
            }
        }
        if ((dirtyFlags & 0x17L) != 0) {

            BindingAdapters.setText(this.questionText, javaLangStringQuestionText);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            BindingAdapters.setText(this.percentText, javaLangStringPercentResult);
        }
    }

    /* flag mapping
    flag 0 (0x1L): pollModel.result
    flag 1 (0x2L): pollModel
    flag 2 (0x4L): pollModel.result question text
    flag 3 (0x8L): pollModel.result percent result
    flag 4 (0x10L): invalidate all
    flag mapping end*/
    public final TextView questionText;
    public final TextView percentText;

}
