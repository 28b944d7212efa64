package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import mirifen.DeviceMiriFenModel;

public abstract class ScreenBinding extends ViewDataBinding  {

	/**
     * The item DeviceMiriFenModel for this view
     */
    public DeviceMiriFenModel mScreenViewModel;
	public final Button primaryButton;
	public final CoordinatorLayout coordinator;
	public final ImageView headerImage;
	public final Button secondaryButton;
	public final SCMultiStateView stateView;
	public final TextView titleText;
	public final TextView subtitleText;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param primaryButton The bound view
     * @param coordinator The bound view
     * @param contentLayout The bound view
     * @param topGuideline The bound view
     * @param bottomGuideline The bound view
     * @param headerImage The bound view
     * @param secondaryButton The bound view
     * @param stateView The bound view
     * @param viewConstraintLayout The bound view
     * @param titleText The bound view
     * @param subtitleText The bound view
     */
    public ScreenBinding(Object bindingComponent, View root, int localFieldCount
        , Button primaryButton, CoordinatorLayout coordinator, ConstraintLayout contentLayout
        , Guideline topGuideline, Guideline bottomGuideline, ImageView headerImage
        , Button secondaryButton, SCMultiStateView stateView, FrameLayout viewConstraintLayout
        , TextView titleText, TextView subtitleText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.primaryButton = primaryButton;
        this.coordinator = coordinator;
        this.headerImage = headerImage;
        this.secondaryButton = secondaryButton;
        this.stateView = stateView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setScreenViewModel(DeviceMiriFenModel viewModel);
}
