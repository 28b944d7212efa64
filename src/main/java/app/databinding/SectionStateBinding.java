package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.auth.ui.AuthFlowModel;

public abstract class SectionStateBinding extends ViewDataBinding  {

	/**
     * The item AuthFlowModel for this view
     */
    public AuthFlowModel mSectionViewModel;
	public final Button actionButton;
	public final ImageView imageView;
	public final SCMultiStateView stateView;
	public final LinearLayout contentLayout;
	public final LinearLayout footerLayout;
	public final TextView titleText;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param actionButton The bound view
     * @param imageView The bound view
     * @param stateView The bound view
     * @param contentLayout The bound view
     * @param footerLayout The bound view
     * @param titleText The bound view
     */
    public SectionStateBinding(Object bindingComponent, View root, int localFieldCount
        , Button actionButton, ImageView imageView, SCMultiStateView stateView
        , LinearLayout contentLayout, FrameLayout viewConstraintLayout, LinearLayout footerLayout
        , TextView titleText
    ) {
        super( bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.imageView = imageView;
        this.stateView = stateView;
        this.contentLayout = contentLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }

	/**
	 * Get the item AuthFlowModel for this view
	 */
    public AuthFlowModel getSectionViewModel()
    {
        return mSectionViewModel;
    }

    public abstract void setSectionViewModel(AuthFlowModel viewModel);

}
