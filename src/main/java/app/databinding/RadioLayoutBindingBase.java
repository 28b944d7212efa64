/*
 * Abstract base for a poll option row that keeps the root ConstraintLayout, option image, option
 * name and radio button as final fields, along with a PollOption and an
 * AssistantUserActionsHandler variable for subclasses to bind. The Guideline argument is accepted
 * but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import app.assistant.listener.AssistantUserActionsHandler;
import app.assistant.model.PollOption;

public abstract class RadioLayoutBindingBase extends ViewDataBinding
{
    public PollOption mStatus;
    public AssistantUserActionsHandler mActionHandler;
    public final ConstraintLayout pollLayoutId;
    public final AppCompatImageView option;
    public final TextView optionName;
    public final AppCompatRadioButton radiobutton;
    
    public RadioLayoutBindingBase(final Object o, final View view, final int n, final ConstraintLayout pollLayoutId, final AppCompatImageView option, final TextView optionName, final AppCompatRadioButton radiobutton, final Guideline guidelineBigger) {
        super(o, view, n);
        this.pollLayoutId = pollLayoutId;
        this.option = option;
        this.optionName = optionName;
        this.radiobutton = radiobutton;
    }
}
