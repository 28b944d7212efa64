/*
 * Binds a content-list screen's views to three inputs: a ServicesIntroCard state, whose observable
 * headerText feeds the title, and two ObservableBoolean flags that show or hide the empty message
 * and the loading indicator. Setters and observable callbacks only OR bits into mDirtyFlags and
 * request a rebind. executeBindings later snapshots and clears those bits under the instance lock
 * and updates only the views whose bits are set. Registration slots 0, 1 and 2 link each
 * observable to its bit through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.assistant.binding.AssistantBindings;
import app.assistant.model.ServicesIntroCard;
import adapters.BindingAdapters;
import app.feature.ViewBindingAdapter;

import com.weldatra.advodroid.customviews.AspectRatioImageView;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.imageloading.ImageCategory;
import com.weldatra.cgdb.android.googleplay.R;

public class ContentListBindingImpl extends ContentListBinding {

  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;

  // Bits: 0x1 contentListState.title, 0x2 showLoadingFlag, 0x4 showEmptyFlag,
  // 0x8 contentListState, 0x10 full rebind
  public long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // Maps layout ids to slots 7 to 12 of the bindings array. Slots 0 to 6 are found by
    // mapBindings without this table.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar_details, 7);
    sViewsWithIds.put(R.id.appbar_stub, 8);
    sViewsWithIds.put(R.id.content_list_multistate, 9);
    sViewsWithIds.put(R.id.swipe_container, 10);
    sViewsWithIds.put(R.id.content_list, 11);
    sViewsWithIds.put(R.id.loading, 12);
  }

  public ContentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 13 is the size of the bindings array, covering slots 0 through 12.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  public ContentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 3 is the number of observable registration slots, matching localFieldId cases 0, 1 and 2 in
    // onFieldChange.
    super(bindingComponent, root, 3
        , (View) bindings[8]
        , (MotionLayout) bindings[0]
        , (RecyclerView) bindings[11]
        , (SCMultiStateView) bindings[9]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (AspectRatioImageView) bindings[1]
        , (ImageView) bindings[2]
        , (ProgressBar) bindings[12]
        , (LinearLayout) bindings[6]
        , (SwipeRefreshLayout) bindings[10]
        , (TextView) bindings[3]
        , (Toolbar) bindings[7]
        );
    // Clears the tags mapBindings used to locate these views, so the views no longer carry them.
    this.motionLayout.setTag(null);
    this.title.setTag(null);
    this.emptyMessage.setTag(null);
    this.coverImage.setTag(null);
    this.thumbnail.setTag(null);
    this.loadingIndicator.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    // Forces the first binding pass to apply every view.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs. Every check in executeBindings includes 0x10, so this one bit
        // refreshes all views.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // localFieldId is the slot given to updateRegistration. Unknown slots report no change.
    switch (localFieldId) {
      case 0 :
        return onContentListStateTitleChanged((ObservableField<?>) object, fieldId);
      case 1 :
        return onShowLoadingFlagChanged((ObservableBoolean) object, fieldId);
      case 2 :
        return onShowEmptyFlagChanged((ObservableBoolean) object, fieldId);
    }
    return false;
  }

  public final boolean onContentListStateTitleChanged(ObservableField<?> contentListStateTitle, int fieldId) {
    // Only field id 0 marks the title dirty. Any other id returns false and schedules nothing.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
          return true;
      }
    }
    return false;
  }

  public final boolean onShowLoadingFlagChanged(ObservableBoolean showLoadingFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
          return true;
      }
    }
    return false;
  }

  public final boolean onShowEmptyFlagChanged(ObservableBoolean showEmptyFlag, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
          return true;
      }
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and then zeroes the flags under the lock, so a change that arrives during this pass
    // sets fresh bits for a later rebind instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    ServicesIntroCard contentListState = mContentListState;
    ObservableBoolean showLoadingFlag = mShowLoadingFlag;
    ObservableBoolean showEmptyFlag = mShowEmptyFlag;
    boolean showEmptyFlagGet = false;
    String contentListStateActionText = null;
    Object contentListStateTitleGet;
    String contentListStateSubtitle;

    // Example: only 0x1 set (header text changed) passes this test but fails the 0x18 checks. The
    // title is re-read while the subtitle and images stay untouched.
    if ((dirtyFlags & 0x19L) != 0) {
            ObservableField<?> contentListStateTitle = null;
            if (contentListState != null) {
                contentListStateTitle = contentListState.headerText;
            }
            // Re-registers slot 0 on each pass because a new state object brings a different
            // headerText. A null state gives a null field here.
            updateRegistration(0, contentListStateTitle);
            contentListStateTitleGet = contentListStateTitle != null ? contentListStateTitle.get() : null;

            // actionText and subtitle are plain fields, so they are read only when the state
            // object itself changed or everything is dirty.
            if ((dirtyFlags & 0x18L) != 0 && contentListState != null) {
                contentListStateActionText = contentListState.actionText;
                contentListStateSubtitle = contentListState.subtitle;
            } else {
                contentListStateSubtitle = null;
            }
    } else {
            contentListStateTitleGet = null;
            contentListStateSubtitle = null;
    }
    long loadingDirty = dirtyFlags & 0x12L;
    // A null flag yields false, so the loading indicator is hidden instead of failing.
    boolean showLoadingFlagGet = loadingDirty != 0 && showLoadingFlag != null ? showLoadingFlag.get() : false;
    long emptyDirty = dirtyFlags & 0x14L;
    if (emptyDirty != 0 && showEmptyFlag != null) {
            showEmptyFlagGet = showEmptyFlag.get();
    }

    if ((dirtyFlags & 0x18L) != 0) {
            BindingAdapters.setText(this.subtitle, contentListStateSubtitle);
            AssistantBindings.bindHeaderImage(this.coverImage, contentListState);
            // When the state is null, actionText stays null here.
            ViewBindingAdapter.loadRoundedImage(this.thumbnail, contentListStateActionText, 10.0f, ImageCategory.ALL);
    }
    if (emptyDirty != 0) {
            ViewBindingAdapter.setVisible(this.emptyMessage, showEmptyFlagGet);
    }
    if (loadingDirty != 0) {
            ViewBindingAdapter.setVisible(this.loadingIndicator, showLoadingFlagGet);
    }
    if ((dirtyFlags & 0x19L) != 0) {
            // The title is whatever headerText holds, cast to CharSequence, or null when the state
            // or field is missing.
            BindingAdapters.setText(this.title, (CharSequence) contentListStateTitleGet);
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Each known variable id goes to its typed setter. Any other id returns false so the caller
    // knows it was not accepted.
    if (85 == variableId) {
      setContentListState((ServicesIntroCard) variable);
    }
    else if (112 == variableId) {
      setShowLoadingFlag((ObservableBoolean) variable);
    }
    else if (63 == variableId) {
      setShowEmptyFlag((ObservableBoolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setContentListState(@Nullable ServicesIntroCard contentListState) {
    // The state object itself is not observed. Only its headerText is registered, and that happens
    // during executeBindings.
    this.mContentListState = contentListState;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(85);
    super.requestRebind();
  }

  public void setShowLoadingFlag(@Nullable ObservableBoolean showLoadingFlag) {
    // Registers the new flag in slot 1 before storing it, so later changes from this object mark
    // bit 0x2.
    updateRegistration(1, showLoadingFlag);
    this.mShowLoadingFlag = showLoadingFlag;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(112);
    super.requestRebind();
  }

  public void setShowEmptyFlag(@Nullable ObservableBoolean showEmptyFlag) {
    // Same pattern for slot 2. Changes from this flag mark bit 0x4 and refresh only the empty
    // message.
    updateRegistration(2, showEmptyFlag);
    this.mShowEmptyFlag = showEmptyFlag;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(63);
    super.requestRebind();
  }
}
