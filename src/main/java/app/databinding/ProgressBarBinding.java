/*
 * Abstract binding whose constructor receives a progress bar but keeps no field for it, so callers
 * reach the bar only through the root view.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {

    public ProgressBarBinding(Object bindingComponent, View root, int localFieldCount
            , ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
    }

}
