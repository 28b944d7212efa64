/*
 * Binds an assistant item onto a profile card and turns card clicks into listener calls. Setters
 * and change events from the observed result set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes a snapshot of the bits, clears them and updates only the views that
 * those bits affect. The item's result is observed in local field slot 0, so a change inside it
 * also triggers a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.assistant.binding.AssistantActionListener;
import app.assistant.binding.AssistantBindings;
import app.assistant.model2.AssistantItem;
import app.feature.ProfileUtils;
import app.ui.callbacks.ClickListener;

import com.weldatra.advodroid.api.model.AvatarInfo;
import com.weldatra.advodroid.api.model.assistant.AssistantResultModel;
import com.weldatra.cgdb.android.googleplay.R;

public class ProfileCardBindingImpl extends ProfileCardBinding implements ClickListener.ClickHandler {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  @NonNull
  public final CardView mboundView0;

  @NonNull
  public final View.OnClickListener mCallback1;

  // Bits: 0x1 viewModel.result, 0x2 listener, 0x4 viewModel, 0x8 full rebind
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // These view ids are mapped to binding slots 2 and 3, which the constructor reads as the name
    // and the description.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.profileName, 2);
    sViewsWithIds.put(R.id.profileDescription, 3);
  }

  public ProfileCardBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array. Slot 0 is the root card, slot 1 is the avatar, which is
    // found by its tag, and slots 2 and 3 come from the id map.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public ProfileCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 1 reserves one observation slot, which is used for the item's result.
    // The casts pick the array slots: 3 is the description, 1 is the avatar and 2 is the name.
    super(bindingComponent, root, 1
        , (TextView) bindings[3]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        );
    this.mboundView0 = (CardView) bindings[0];
    // Clearing the tags removes the markers that were used to locate these views while the slots
    // were filled.
    this.mboundView0.setTag(null);
    this.avatar.setTag(null);
    setRootTag(root);
    // listeners
    this.mCallback1 = new ClickListener(this, 1);
    // Marks everything dirty, so the first executeBindings fills all the views and attaches the
    // click listener.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The assignment replaces any pending bits with the full-rebind bit, which covers every
        // branch in executeBindings.
        mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit means some variable or observed field has changed since the last
        // executeBindings.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only slot 0, the observed result, is registered; changes from any other slot are ignored by
    // returning false.
    switch (localFieldId) {
      case 0 :
        return onResultChanged((AssistantResultModel) object, fieldId);
    }
    return false;
  }

  public final boolean onResultChanged(AssistantResultModel viewModelResult, int fieldId) {
    // Field id 0 means the whole observed object reported a change, so bit 0x1 is set and true
    // asks the framework for a rebind.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    // The bits are read and cleared under the lock, so a change made during binding sets new bits
    // and leads to another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    AvatarInfo viewModelResultAvatar = null;
    AssistantItem viewModel = mViewModel;
    AssistantResultModel viewModelResult = null;

    // The mask 0xd is 0x1, 0x4 and 0x8, which stand for a result change, a new item and a full
    // rebind. A listener-only change (0x2) gives 0x2 & 0xd = 0, so it skips this work, because the
    // listener is read only at click time.
    if ((dirtyFlags & 0xdL) != 0) {
            if (viewModel != null) {
                    viewModelResult = viewModel.result;
            }
            // Moves the observation in slot 0 to the current result and releases the old one; a
            // null item or a null result leaves nothing observed.
            updateRegistration(0, viewModelResult);

            if(viewModelResult != null) {
                viewModelResultAvatar = viewModelResult.getAvatar();
            }
    }
    // The click listener is attached only on a full rebind, because mCallback1 never changes after
    // construction.
    if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
    }
    if ((dirtyFlags & 0xdL) != 0) {
            // A null result is passed through as it is, and the avatar is loaded with a null value
            // in the same case.
            AssistantBindings.bindResultCard(this.mboundView0, viewModelResult, this.avatar, this.name, this.description);
            ProfileUtils.loadAvatar(this.avatar, viewModelResultAvatar, null);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // These ids match the ones sent by notifyPropertyChanged in the two setters. Any other id
    // returns false, so the caller can see that the variable does not belong to this layout.
    if (35 == variableId) {
      setListener((AssistantActionListener) variable);
    }
    else if (48 == variableId) {
      setViewModel((AssistantItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * The listener field is written before the dirty bit, so the next pass sees the new value.
   */
  public void setListener(@Nullable AssistantActionListener listener) {
    mListener = listener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(35);
    super.requestRebind();
  }

  /**
   * Setting bit 0x4 leads the next executeBindings to re-read the result from the new item and
   * re-register it.
   */
  public void setViewModel(@Nullable AssistantItem viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(48);
    super.requestRebind();
  }

    /**
     * Both fields are read into locals so that a setter running at the same time cannot make a
     * null check and its later use disagree. The click does nothing if either is null; pos and v
     * are not used.
     */
    @Override
    public final void onItemClicked(int pos, View v) {
        // localize variables for thread safety
        AssistantActionListener listener = mListener;
        AssistantItem viewModel = mViewModel;

        if (listener != null && viewModel != null) {
            listener.accept(viewModel.result);
        }
    }
}
