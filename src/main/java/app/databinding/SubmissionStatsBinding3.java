/*
 * Binds a submission-stats row whose text is a string resource formatted with the view model's
 * summary. The SubmissionStatsViewModel is registered at slot 0. Dirty bits are 1 for the model
 * being set or replaced as a whole, 2 for its property 37 changing, and 4 for a full rebind. Any
 * of these bits makes executeBindings reformat and reassign the text. The icon and main-info views
 * are located by id and are not bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weldatra.cgdb.android.googleplay.R;

import app.submit2.SubmissionStatsViewModel;
import app.text.TextBindingAdapter;

public class SubmissionStatsBinding3 extends ActionBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public final ConstraintLayout container;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.submissin_stats_icon, 2);
        SubmissionStatsBinding3.sViewsWithIds.put(R.id.submission_stats_info_main, 3);
    }
    
    public SubmissionStatsBinding3(final DataBindingComponent bindingComponent, final View view) {
        // The 4 slots are 0 container, 1 action text, 2 icon and 3 main-info text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, SubmissionStatsBinding3.sIncludes, SubmissionStatsBinding3.sViewsWithIds));
    }
    
    public SubmissionStatsBinding3(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        super(recyclerViewComponent, view, 1, (AppCompatImageView)array[2], (TextView)array[1], (TextView)array[3]);
        this.mDirtyFlags = -1L;
        this.container = (ConstraintLayout)array[0];
        this.container.setTag(null);
        this.actionText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }
    
    @Override
    public void executeBindings() {
        final long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        final SubmissionStatsViewModel actionViewModel = this.actionViewModel;
        // 0x7 covers all three bits, so every kind of change reformats the text.
        final long n = mDirtyFlags & 0x7L;
        String summary = null;
        if (n != 0L) {
            if (actionViewModel != null) {
                summary = actionViewModel.getSummary();
            }
            // The format string is fetched through the text view's resources on each pass. When
            // the view model is null, the summary stays null and the placeholder is formatted with
            // null.
            summary = String.format(this.actionText.getResources().getString(R.string.submission_get_started), summary);
        }
        if (n != 0L) {
            TextBindingAdapter.setText(this.actionText, summary);
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 alone is enough for a full pass, since it falls inside the 0x7 mask.
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            case 0: {
                return this.onViewModelChanged((SubmissionStatsViewModel)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // 167 is the only variable id this layout accepts.
        if (167 == n) {
            this.setActionViewModel((SubmissionStatsViewModel)o);
        }
        else {
            return false;
        }
        return true;
    }
    
    @Override
    public void setActionViewModel(final SubmissionStatsViewModel actionViewModel) {
        // Slot 0 starts observing the new view model, so its property changes reach
        // onViewModelChanged.
        this.updateRegistration(0, actionViewModel);
        this.actionViewModel = actionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(167);
        super.requestRebind();
    }
    
    public final boolean onViewModelChanged(final SubmissionStatsViewModel submissionStatsViewModel, final int n) {
        // Change id 0 sets bit 1, property 37 sets bit 2, and any other id returns false. For
        // example, when property 37 fires the flags become 2, 2 & 0x7 is nonzero, and the text is
        // reformatted.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        if (n == 37) {
            synchronized (this) {
                this.mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
}
