/*
 * Binds a LoadingController to a video player layout, where the progress bar is the only view
 * driven: it is VISIBLE while the controller reports loading and GONE otherwise. setViewModel
 * (0x1), controller notifications for field ids 0 (0x1) and 56 (0x2), and invalidateAll (0x4) each
 * mark the binding dirty. executeBindings rereads isLoading whenever any of those three bits is
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.StyledPlayerView;

import loading.LoadingController;

public class VideoPlayerBinding extends app.databinding.PlayerBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 2 to 6 are found by id; slot 0 (the RelativeLayout root) and slot 1 (the progress
        // bar) come from binding tags.
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.bottomactionbar, 2);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.player_view, 3);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.controls_root, 4);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.retry_button, 5);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.select_tracks_button, 6);
    }

    public long dirtyFlags = -1L;

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    public VideoPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, index 0, which holds the controller passed to setViewModel.
        super(bindingComponent, root, 1
            , (ComposeView) bindings[2]
            , (LinearLayout) bindings[4]
            , (ProgressBar) bindings[1]
            , (StyledPlayerView) bindings[3]
            , (Button) bindings[5]
            , (RelativeLayout) bindings[0]
            , (Button) bindings[6]
            );
        this.progressBar.setTag(null);
        this.controlsLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies within the 0x7 mask, so the first bind always sets the progress bar
                // visibility.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 48 is accepted; other ids return false.
        if (48 == variableId) {
            setViewModel((LoadingController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(LoadingController ViewModel) {
        // Moves the listener from any previous controller to this one, so its notifications arrive
        // through onFieldChange slot 0.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerState((LoadingController) object, fieldId);
        }
        return false;
    }
    public final boolean onChangePlayerState(LoadingController ViewModel, int fieldId) {
        // Both handled ids set a bit inside 0x7, so a whole-object change and field 56 lead to the
        // same reread of isLoading; other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so notifications arriving mid-bind are kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean viewModelLoading = false;
        int viewModelLoadingVisibility = 0;
        LoadingController viewModel = this.mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


            // With no controller, loading stays false and the bar ends up GONE.
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoading = viewModel.isLoading();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoading) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


            // read viewModel.loading ? View.VISIBLE : View.GONE
            viewModelLoadingVisibility = ((viewModelLoading) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingVisibility);
        }
    }
}
