package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import data.EditViewModel;
import app.userprofile.UserProfileListener;

public abstract class SwitchFieldBinding extends ViewDataBinding  {

	/**
     * The item EditViewModel for this view
     */
    public EditViewModel mSwitchViewModel;
    
	/**
     * The UserProfileListener variable for this view
     */
    public UserProfileListener mSwitchFieldViewModel;
	public final SwitchCompat switchView;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param switchView The bound view
     */
    public SwitchFieldBinding(Object bindingComponent, View root, int localFieldCount
        , SwitchCompat switchView
    ) {
        super( bindingComponent, root, localFieldCount);
        this.switchView = switchView;
    }

    public static SwitchFieldBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchFieldBinding inflate(LayoutInflater inflater, Object component) {
        return (SwitchFieldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.edit_profile_switch_field_item, null, false, component);
    }

    public abstract void setSwitchFieldViewModel(UserProfileListener viewModel);

    public abstract void setSwitchViewModel(EditViewModel viewModel);

}
