/*
 * Binds one channel row. It reads a ChannelSelectionModel and its channel into the name,
 * description and follower-count texts, a checkable item and an icon, and routes row clicks to a
 * ChannelClickHandler. Setters and observable callbacks only OR bits into dirtyFlags and request a
 * rebind. executeBindings later snapshots and clears those bits under the lock, then updates only
 * the views whose bits were set. The model is registered as observed field 0, so its property
 * changes arrive through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.channelselection.ChannelBindingAdapter;
import app.channelselection.ChannelClickHandler;
import app.channelselection.ChannelSelectionModel;
import app.ui.callbacks.ClickListener;
import adapters.CheckedBindingAdapter;

import com.weldatra.advodroid.api.model.SolsaRel;
import android.widget.CheckedTextView;
import com.weldatra.cgdb.android.googleplay.R;

public class ChannelItemBinding2 extends ChannelItemBinding implements ClickListener.ClickHandler {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.channel_members_icon, 6);
    }

    /**
     * Pending work bits: 0x1 model replaced, 0x2 click handler replaced, 0x4 and 0x8 model
     * property changes that re-read isEnabled and isChecked respectively, and 0x10 full rebind.
     * The constructor's invalidateAll overwrites the initial value with 0x10.
     */
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final TextView followerCountView;
    @NonNull
    public final View.OnClickListener clickCallback;

    public ChannelItemBinding2(@NonNull final DataBindingComponent bindingComponent, @NonNull final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ChannelItemBinding2(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // The 1 tells the base class how many observed fields this binding tracks, matching the
        // single case in onFieldChange; each mapped view's tag is then cleared.
        super(bindingComponent, root, 1, (TextView) bindings[3], (ImageView) bindings[4], (ImageView) bindings[6], (TextView) bindings[2], (CheckedTextView) bindings[1]);
        this.descriptionText.setTag(null);
        this.checkIcon.setTag(null);
        this.nameText.setTag(null);
        this.channelCheckbox.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.followerCountView = (TextView) bindings[5];
        this.followerCountView.setTag(null);
        this.setRootTag(root);
        // A single ClickListener with id 1 forwards clicks to onItemClicked; executeBindings
        // attaches it to the row only on a full rebind.
        this.clickCallback = new ClickListener(this, 1);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(final int fieldId, final Object value, final int index) {
        // Field id 0 is the model registered in setChannelViewModel; any other id is reported as
        // unhandled.
        switch (fieldId) {
            case 0:
                return this.onChangeChannelViewModel((ChannelSelectionModel) value, index);
            default:
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits that other threads set during this pass are
        // kept for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final ChannelSelectionModel viewModel = this.channelViewModel;
        SolsaRel channel = null;
        CharSequence channelDescription = null;
        String channelName = null;
        String followerCount = null;
        float var_25_alpha2 = 0f;
        boolean isChecked = false;
        boolean isEnabled = false;
        float var_25_alpha1 = 0f;
        // 0x1D covers bits 0x1, 0x4, 0x8 and 0x10; when only 0x2 is set, no model value is read.
        if ((0x1DL & dirtyFlags) != 0x0L) {
            if ((0x11L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    channel = viewModel.getChannel();
                }
                // With a null model or channel, the follower text still binds as "0", while name,
                // description and channel stay null.
                int followerTotal = 0;
                if (channel != null) {
                    channelDescription = channel.getDescription();
                    channelName = channel.getName();
                    followerTotal = channel.getFollowerCount();
                }
                followerCount = String.valueOf(followerTotal);
            }
            if ((0x19L & dirtyFlags) != 0x0L && viewModel != null) {
                isChecked = viewModel.isChecked();
            }
            if ((0x15L & dirtyFlags) != 0x0L) {
                if (viewModel != null) {
                    isEnabled = viewModel.isEnabled();
                }
                if ((0x15L & dirtyFlags) != 0x0L) {
                    if (isEnabled) {
                        dirtyFlags = (dirtyFlags | 0x40L);
                        dirtyFlags = (dirtyFlags | 0x100L);
                    }
                    else {
                        dirtyFlags = (dirtyFlags | 0x20L);
                        dirtyFlags = (dirtyFlags | 0x80L);
                    }
                }
                // Disabled rows fade: the name drops to 0.7 alpha and the whole row to 0.3, while
                // enabled rows use 1.0 for both.
                var_25_alpha2 = (isEnabled ? 1.0f : 0.7f);
                var_25_alpha1 = (isEnabled ? 1.0f : 0.3f);
            }
        }
        if ((0x11L & dirtyFlags) != 0x0L) {
            BindingAdapters.setText(this.descriptionText, channelDescription);
            ChannelBindingAdapter.setChannel(this.checkIcon, channel);
            BindingAdapters.setText(this.nameText, channelName);
            BindingAdapters.setText(this.followerCountView, followerCount);
        }
        if ((0x15L & dirtyFlags) != 0x0L) {
            // setAlpha exists only from API 11, so on older builds only the checkable item's
            // enabled state changes.
            if (ViewDataBinding.getBuildSdkInt() >= 11) {
                this.nameText.setAlpha(var_25_alpha2);
                this.rootLayout.setAlpha(var_25_alpha1);
            }
            this.channelCheckbox.setEnabled(isEnabled);
        }
        if ((0x19L & dirtyFlags) != 0x0L) {
            CheckedBindingAdapter.setChecked(this.channelCheckbox, isChecked);
        }
        // Because onItemClicked reads the handler and model when the click happens, later setter
        // calls need no reattachment.
        if ((0x10L & dirtyFlags) != 0x0L) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending, including 0x2 from setClickHandler.
            return this.dirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 0x10L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable) {
        // Variable ids 110 and 48 select the click handler and the model; other ids return false,
        // and a value of the wrong type throws ClassCastException.
        if (110 == variableId) {
            this.setClickHandler((ChannelClickHandler) variable);
        }
        else {
            if (48 != variableId) {
                return false;
            }
            this.setChannelViewModel((ChannelSelectionModel) variable);
        }
        return true;
    }

    @Override
    public final void onItemClicked(final int index, final View view) {
        // The handler receives the checkable item rather than the clicked row view, together with
        // the model, which may be null; with no handler the click is dropped.
        final ChannelClickHandler handler = this.clickHandler;
        final ChannelSelectionModel viewModel = this.channelViewModel;
        final boolean hasHandler = handler != null;
        if (hasHandler) {
            handler.onClick(this.channelCheckbox, viewModel);
        }
    }

    public final boolean onChangeChannelViewModel(final ChannelSelectionModel channelViewModel, final int index) {
        // Index 0 marks 0x1, which refreshes everything that depends on the model; indices 65 and
        // 33 mark only the enabled and checked reads (0x4, 0x8); other indices return false, so no
        // rebind is requested.
        if (index == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        if (index == 65) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        if (index == 33) {
            synchronized (this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    public void setChannelViewModel(@Nullable final ChannelSelectionModel channelViewModel) {
        // Registering first moves observation from the previous model to the new one, so the new
        // model's changes reach onFieldChange as field 0.
        this.updateRegistration(0, channelViewModel);
        this.channelViewModel = channelViewModel;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of this binding learn that variable 48 changed; requestRebind then asks the
        // base class to run executeBindings.
        this.notifyPropertyChanged(48);
        super.requestRebind();
    }

    public void setClickHandler(@Nullable final ChannelClickHandler m) {
        // Bit 0x2 lies outside every mask that executeBindings tests, so a new handler takes
        // effect at the next click without any view update.
        this.clickHandler = m;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.notifyPropertyChanged(110);
        super.requestRebind();
    }
}
