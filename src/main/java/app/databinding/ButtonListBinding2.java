/*
 * Binds a header text and a LinearLayout of buttons inside a NestedScrollView. The inputs are a
 * click listener for the header, an ExpandPresenter of ApiButtonModel, and a LiveData holding a
 * list of SCTLCItemDataModel. Dirty bits are 1 for the LiveData (set or a new value emitted), 2
 * for the listener, 4 for the presenter and 8 for a full rebind. The LiveData is registered at
 * slot 0, so each emission sets bit 1 through onDataChanged. executeBindings then reads the
 * current value and rebuilds the button container through ButtonListAdapter.bindTlcItems together
 * with the presenter.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.weldatra.advodroid.api.model.ApiButtonModel;

import java.util.List;

import app.dialog.SCTLCItemDataModel;
import app.dialog.ButtonListAdapter;
import app.dialog.ExpandPresenter;

public class ButtonListBinding2 extends ButtonListBinding
{
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    public ButtonListBinding2(final DataBindingComponent bindingComponent, final View view) {
        // The 3 slots are 0 scroll view, 1 button container and 2 header text.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, ButtonListBinding2.sIncludes, ButtonListBinding2.sViewsWithIds));
    }
    
    public ButtonListBinding2(final DataBindingComponent recyclerViewComponent, final View view, final Object[] array) {
        // The single observed slot belongs to the LiveData registered in setButtonsLiveData.
        super(recyclerViewComponent, view, 1, (TextView)array[2], (LinearLayout)array[1], (NestedScrollView)array[0]);
        this.mDirtyFlags = -1L;
        this.headerText.setTag(null);
        this.buttonContainer.setTag(null);
        this.scrollView.setTag(null);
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
        final View.OnClickListener clickListener = this.clickListener;
        final ExpandPresenter<ApiButtonModel> buttonsList = this.buttonsList;
        final LiveData<List<SCTLCItemDataModel>> buttonsLiveData = this.buttonsLiveData;
        // 0xA combines listener bit 2 and full-rebind bit 8, the only cases in which the header's
        // listener is reassigned.
        final long n = mDirtyFlags & 0xAL;
        List<SCTLCItemDataModel> list2;
        // The list stays null when no LiveData is set or when no bit in 0xD is present.
        final List<SCTLCItemDataModel> list = list2 = null;
        // 0xD is 1 | 4 | 8, so new data, a new presenter or a full rebind each rebuild the
        // buttons. For example, setClickListener alone gives flags 2, 2 & 0xD is 0, and only the
        // header listener is reset.
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            list2 = list;
            if (buttonsLiveData != null) {
                // getValue can still be null before the first emission, and that null goes to the
                // adapter as it is.
                list2 = buttonsLiveData.getValue();
            }
        }
        if (n != 0L) {
            // When no listener has been set this assigns null.
            this.headerText.setOnClickListener(clickListener);
        }
        if ((mDirtyFlags & 0xDL) != 0x0L) {
            ButtonListAdapter.bindTlcItems(this.buttonContainer, list2, buttonsList, null);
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
            // 8 is the full-rebind bit, and it satisfies both the 0xA and the 0xD checks.
            this.mDirtyFlags = 8L;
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
                // Slot 0 is the LiveData; a true result schedules the rebuild of the buttons.
                return this.onDataChanged((LiveData<List<SCTLCItemDataModel>>)o, n2);
            }
        }
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        // Ids 158, 1 and 48 map to listener, presenter and LiveData; any other id returns false.
        if (158 == n) {
            this.setClickListener((View.OnClickListener)o);
        }
        else if (1 == n) {
            this.setButtonsList((ExpandPresenter<ApiButtonModel>)o);
        }
        else {
            if (48 != n) {
                return false;
            }
            this.setButtonsLiveData((LiveData<List<SCTLCItemDataModel>>)o);
        }
        return true;
    }
    
    @Override
    public void setButtonsList(final ExpandPresenter<ApiButtonModel> buttonsList) {
        this.buttonsList = buttonsList;
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
        }
        this.notifyPropertyChanged(1);
        super.requestRebind();
    }
    
    @Override
    public void setButtonsLiveData(final LiveData<List<SCTLCItemDataModel>> buttonsLiveData) {
        // Slot 0 switches observation to the new LiveData; data binding observes LiveData only
        // while a lifecycle owner is set on the binding.
        this.updateLiveDataRegistration(0, buttonsLiveData);
        this.buttonsLiveData = buttonsLiveData;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }
    
    @Override
    public void setClickListener(final View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(158);
        super.requestRebind();
    }
    
    public final boolean onDataChanged(final LiveData<List<SCTLCItemDataModel>> liveData, final int n) {
        // Only change id 0 sets bit 1; other ids return false and cause no rebind.
        if (n == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
}
