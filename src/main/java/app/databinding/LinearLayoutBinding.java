package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import app.assistant.model.PollOptionWithResult;

public abstract class LinearLayoutBinding extends ViewDataBinding {

    public final LinearLayout container;

    public PollOptionWithResult mPoll;

    public LinearLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
                               LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }
}
