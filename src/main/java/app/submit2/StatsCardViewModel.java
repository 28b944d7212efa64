/*
 * Keeps an observable loading flag and an observable view state for a stats card, with the state
 * starting at 3. Static helpers push a state into an SCMultiStateView and bind a
 * SubmissionStatsViewModel into the layouts that view holds for states 2 and 3.
 */
package app.submit2;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;

import com.weldatra.advodroid.customviews.SCMultiStateView;

import app.databinding.ActionBinding;
import app.databinding.ShimmerPlaceholderBinding;

import javax.inject.Inject;

public class StatsCardViewModel extends BaseObservable {

    public ObservableBoolean loading = new ObservableBoolean(false);

    /**
     * The initial value 3 is the state whose layout bindStatsRows binds as the shimmer
     * placeholder.
     */
    public ObservableInt viewState = new ObservableInt(3);


    @Inject
    public StatsCardViewModel() {

    }

    public static void applyViewState(SCMultiStateView multiStateView, int viewState) {
        multiStateView.setViewState(viewState);
    }

    // Binds the stats view model into the layouts shown for view states 2 and 3
    public static void bindStatsRows(SCMultiStateView multiStateView, final SubmissionStatsViewModel viewModel) {

        // Each layout already exists in the multi-state view; it is bound in place and then
        // registered again for the same state.
        View view = multiStateView.getView(2);
        ActionBinding binding = DataBindingUtil.bind(view);
        binding.setActionViewModel(viewModel);
        multiStateView.setViewForState(binding.getRoot(), 2);

        View shimmer = multiStateView.getView(3);
        ShimmerPlaceholderBinding shimmerBinding = DataBindingUtil.bind(shimmer);
        // Both layouts get the same view model, so the real rows and the placeholder read one
        // source.
        shimmerBinding.setShimmerState(viewModel);
        multiStateView.setViewForState(shimmerBinding.getRoot(), 3);
    }

    public ObservableBoolean getLoading() {
        return loading;
    }

    public void setViewState(int viewState) {
        this.viewState.set(viewState);
    }

    /**
     * The boxed Boolean is unboxed when passed to set, so a null argument throws a
     * NullPointerException.
     */
    public void setLoading(Boolean loading) {
        this.loading.set(loading);

    }

    public ObservableInt getViewState() {
        return viewState;
    }



}
