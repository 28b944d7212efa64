/*
 * Abstract base for a dot-progress layout that holds the included IntegerValueBinding and the
 * message and position variables for subclasses. The DotProgressView argument is accepted but not
 * stored.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.assistant.DotProgressView;

import app.assistant.model2.AssistantMessage;

public abstract class DotProgressBindingBase extends ViewDataBinding
{
    public AssistantMessage mAssistant;
    public Integer mPosition;
    public final IntegerValueBinding mLoader;
    
    public DotProgressBindingBase(final Object o, final View view, final int n, final IntegerValueBinding mLoader, final DotProgressView dotProgress) {
        super(o, view, n);
        this.mLoader = mLoader;
    }
}
