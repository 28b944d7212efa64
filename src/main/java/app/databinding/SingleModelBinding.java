package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import model.ReactionLikeCardDataModel;

public abstract class SingleModelBinding extends ViewDataBinding {

    public ReactionLikeCardDataModel model;

    public SingleModelBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
