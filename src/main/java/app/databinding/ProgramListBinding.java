/*
 * Abstract binding for a program list screen. It holds eleven view references, including two
 * RecyclerViews, a progress bar, an empty-state text and a nested scroll container. It also has a
 * SectionHeaderViewModel and a MultitenantProgamListActivity as variables whose setters are left
 * to subclasses. The constructor passes the component, root and field count to ViewDataBinding and
 * stores the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import app.viewmodel.SectionHeaderViewModel;

import com.weldatra.advodroid.login.programlist.MultitenantProgamListActivity;

public abstract class ProgramListBinding extends ViewDataBinding {

    // views
    @NonNull
    public final TextView mEmptyView;
    @NonNull
    public final TextView mSubtitle;
    @NonNull
    public final LinearLayout mContainer;
    @NonNull
    public final ImageView mLogo;
    @NonNull
    public final ProgressBar mProgress;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mFirstList;
    @NonNull
    public final CoordinatorLayout mCoordinator;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView mSecondList;
    @NonNull
    public final androidx.core.widget.NestedScrollView mScroll;
    @NonNull
    public final TextView mHeader;
    @NonNull
    public final TextView mFooter;
    // variables
    @Nullable
    public SectionHeaderViewModel mViewModel;
    @Nullable
    public MultitenantProgamListActivity mActivity;


    /**
     * Thirteen views are accepted. The left and right guidelines are not stored, so only eleven
     * can be reached through this binding.
     */
    public ProgramListBinding(@Nullable Object bindingComponent, @NonNull View root,
                                 int localFieldCount, @NonNull TextView mEmptyView, @NonNull TextView mSubtitle,
                                 @NonNull LinearLayout mContainer, @NonNull ImageView mLogo, @Nullable Guideline mLeftGuideLine,
                                 @Nullable Guideline mRightGuideLine, @NonNull ProgressBar mProgress,
                                 @NonNull androidx.recyclerview.widget.RecyclerView mFirstList, @NonNull CoordinatorLayout mCoordinator,
                                 @Nullable androidx.recyclerview.widget.RecyclerView mSecondList,
                                 @NonNull androidx.core.widget.NestedScrollView mScroll, @NonNull TextView mHeader,
                                 @NonNull TextView mFooter) {
        // Each stored field takes the argument of the same name.
        super(bindingComponent, root, localFieldCount);
        this.mEmptyView = mEmptyView;
        this.mSubtitle = mSubtitle;
        this.mContainer = mContainer;
        this.mLogo = mLogo;
        this.mProgress = mProgress;
        this.mFirstList = mFirstList;
        this.mCoordinator = mCoordinator;
        this.mSecondList = mSecondList;
        this.mScroll = mScroll;
        this.mHeader = mHeader;
        this.mFooter = mFooter;
    }

    /**
     * Subclasses implement these two setters. This class only declares the mViewModel and
     * mActivity fields that share their names.
     */
    public abstract void setViewModel(@Nullable SectionHeaderViewModel viewModel);

    public abstract void setActivity(@Nullable MultitenantProgamListActivity activity);
}
