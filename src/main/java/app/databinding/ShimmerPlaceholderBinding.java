package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import app.submit2.SubmissionStatsViewModel;

public abstract class ShimmerPlaceholderBinding extends ViewDataBinding  {

	public final ShimmerFrameLayout shimmerLayout;
	public final View placeholderOne;
	public final View placeholderTwo;
	public final View placeholderThree;
	public final View placeholderFour;
	public final View placeholderFive;
	public final View placeholderSix;


    /**
     * Initialize the object
     * @param bindingComponent The bindings to use in this binding
     * @param root The root View to which this binding is attached.  Mapped children Views which
     *             include IDs will be set, and views with Binding data will be interested in
     *             events from the root.
     * @param localFieldCount The number of fields that may have observable properties
     * @param shimmerLayout The bound view
     * @param placeholderOne The bound view
     * @param placeholderTwo The bound view
     * @param placeholderThree The bound view
     * @param placeholderFour The bound view
     * @param placeholderFive The bound view
     * @param placeholderSix The bound view
     */
    public ShimmerPlaceholderBinding(Object bindingComponent, View root, int localFieldCount
        , Guideline bottomGuideline, Guideline guideline, ShimmerFrameLayout shimmerLayout
        , View placeholderOne, View placeholderTwo, View placeholderThree, View placeholderFour
        , View placeholderFive, View placeholderSix
    ) {
        super( bindingComponent, root, localFieldCount);
        this.shimmerLayout = shimmerLayout;
        this.placeholderOne = placeholderOne;
        this.placeholderTwo = placeholderTwo;
        this.placeholderThree = placeholderThree;
        this.placeholderFour = placeholderFour;
        this.placeholderFive = placeholderFive;
        this.placeholderSix = placeholderSix;
    }

    public abstract void setShimmerState(SubmissionStatsViewModel viewModel);


}
