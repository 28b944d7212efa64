/*
 * Binds a statistics screen in which a content model feeds a stats list and rows, and a section
 * model drives a refresh spinner and a multi-state view. An observable loading flag animates the
 * back image, and an adapter model fills a RecyclerView and scrolls it to an index. Setters, and
 * seven observable slots reporting through onFieldChange, set dirty bits; invalidateAll sets
 * 0x800, which every mask in executeBindings contains. executeBindings reads only the values whose
 * masks match, re-registers nested observables it reads, then calls the binding adapters.
 */
package app.databinding;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.DividerView;

import adapters.ShortlistAdapter;
import binding.CommonBindingAdapters;
import app.submit2.StatsCardViewModel;
import app.submit2.SubmissionStatsViewModel;
import app.meldalix.SubmissionClickHandler;
import app.viewmodel.SectionHeaderViewModel;

public class SubmissionStatsBinding2 extends app.databinding.ScreenBaseBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // Slots 5 to 15 are found by id; slots 0 to 4 come from binding tags, which is why exactly
        // those five views have their tags cleared.
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.root_view_container, 5);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.constraint_left, 6);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.constraint_right, 7);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.constraint_header_divider, 8);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.constraint_divider_70, 9);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.view, 10);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.statsDataList, 11);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.dividerView, 12);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.submission_buttons_scroll_container, 13);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.submission_buttons_container, 14);
        viewsWithIds.put(com.weldatra.cgdb.android.googleplay.R.id.submission_info_bottom_sheet, 15);
    }
    // values last passed to bindStatsList
    public androidx.databinding.ObservableList<SubmissionStatsCardDataModel> oldContentModelItems;
    /**
     * Both start null, so the first bindStatsList call receives null old values.
     */
    public SubmissionStatsViewModel oldContentModel;

    public long dirtyFlags = -1L;

    public SubmissionStatsBinding2(DataBindingComponent bindingComponent, View root) {
        // 16 slots, indices 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewsWithIds));
    }

    public SubmissionStatsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Seven observable slots: 0 content model, 1 index observable from the tab model, 2
        // loading flag, 3 section loading, 4 section, 5 content items, 6 section view state; each
        // index has a case in onFieldChange.
        super(bindingComponent, root, 7
            , (AppCompatImageView) bindings[3]
            , (Guideline) bindings[9]
            , (Guideline) bindings[8]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (DividerView) bindings[12]
            , (CoordinatorLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (LinearLayout) bindings[11]
            , (SCMultiStateView) bindings[2]
            , (LinearLayout) bindings[14]
            , (HorizontalScrollView) bindings[13]
            , (RecyclerView) bindings[4]
            , (LinearLayout) bindings[15]
            , (SwipeRefreshLayout) bindings[1]
            , (View) bindings[10]
            );
        this.backImage.setTag(null);
        this.coordinator.setTag(null);
        this.stateView.setTag(null);
        this.recycler.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full invalidate sets only 0x800, yet it runs every read and adapter call,
                // including the top margin, which no other bit triggers.
                dirtyFlags = 0x800L;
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
        if (82 == variableId) {
            setFragment((Fragment) variable);
        }
        else if (167 == variableId) {
            setContentModel((SubmissionStatsViewModel) variable);
        }
        else if (4 == variableId) {
            setIsLoadingState((ObservableBoolean) variable);
        }
        else if (35 == variableId) {
            setPageState((SubmissionClickHandler) variable);
        }
        else if (48 == variableId) {
            setSection((StatsCardViewModel) variable);
        }
        else if (152 == variableId) {
            setTabModel((ShortlistAdapter) variable);
        }
        else if (3 == variableId) {
            setActivity((Activity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(Fragment Fragment) {
    }
    @Override
    public void setContentModel(SubmissionStatsViewModel ContentModel) {
        // Slot 0 now listens to this model, and its whole-object changes set 0x1 again through
        // onChangeContentModel.
        updateRegistration(0, ContentModel);
        this.mContentModel = ContentModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }
    @Override
    public void setIsLoadingState(ObservableBoolean IsLoadingState) {
        // Slot 2 listens to the flag, so toggling it sets 0x4 and reruns the bounce animation
        // binding.
        updateRegistration(2, IsLoadingState);
        this.mIsLoadingState = IsLoadingState;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setPageState(SubmissionClickHandler PageState) {
    }
    @Override
    public void setSection(StatsCardViewModel Section) {
        // Slot 4 listens to the section; its notifications for field ids 149 and 117 mark the
        // nested loading and viewState reads dirty.
        updateRegistration(4, Section);
        this.mSection = Section;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setTabModel(ShortlistAdapter TabModel) {
        // The adapter model is not observed itself; only the observable read from it later
        // occupies slot 1. Bit 0x200 reruns setAdapter and the scroll (masks 0xa00 and 0xa02).
        this.mTabModel = TabModel;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(152);
        super.requestRebind();
    }
    @Override
    public void setActivity(Activity Activity) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeContentModel((SubmissionStatsViewModel) object, fieldId);
            case 1 :
                return onChangeTabModelSelectedIndex((ObservableInt) object, fieldId);
            case 2 :
                return onChangeIsLoadingState((ObservableBoolean) object, fieldId);
            case 3 :
                return onChangeSectionIsLoading((ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeSection((StatsCardViewModel) object, fieldId);
            case 5 :
                return onChangeContentModelItems((androidx.databinding.ObservableList) object, fieldId);
            case 6 :
                return onChangeSectionViewState((ObservableInt) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeContentModel(SubmissionStatsViewModel ContentModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeTabModelSelectedIndex(ObservableInt TabModelSelectedIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeIsLoadingState(ObservableBoolean IsLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSectionIsLoading(ObservableBoolean SectionIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSection(StatsCardViewModel Section, int fieldId) {
        // Field 149 maps to bit 0x8 and field 117 to 0x40, the same bits set when the nested
        // loading or viewState observable fires, so replacing either nested object rereads it and
        // moves its slot registration.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 149) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 117) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeContentModelItems(androidx.databinding.ObservableList<SubmissionStatsCardDataModel> ContentModelItems, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeSectionViewState(ObservableInt SectionViewState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock; changes during the bind leave fresh bits for the
            // next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean sectionLoading = false;
        int sectionViewState = 0;
        androidx.databinding.ObservableList<SubmissionStatsCardDataModel> contentModelItems = null;
        ObservableInt tabModelSelectedIndex = null;
        SubmissionStatsViewModel contentModel = this.mContentModel;
        ObservableBoolean isLoading = this.mIsLoadingState;
        StatsCardViewModel section = this.mSection;
        ShortlistAdapter tabModel = this.mTabModel;
        ObservableBoolean sectionLoading1 = null;
        ObservableInt sectionViewState1 = null;
        int tabModelSelectedIndex1 = 0;
        boolean isLoadingBoolean = false;

        // Mask 0x821 means the content model was set, its items list changed, or a full
        // invalidate. Reading items re-registers slot 5 so the listener follows the current
        // model's list; with no model, null is registered.
        if ((dirtyFlags & 0x821L) != 0) {

                if (contentModel != null) {
                    // read contentModel.items
                    contentModelItems = contentModel.items;
                }
                updateRegistration(5, contentModelItems);
        }
        if ((dirtyFlags & 0x804L) != 0) {
                // read isLoading.get()
                isLoadingBoolean = isLoading != null ? isLoading.get() : false;
        }
        // Outer gate for both section reads. Example: a viewState change sets 0x40, which passes
        // 0x858 and 0x850 but fails 0x818, so only viewState is reread and applyViewState runs,
        // while the refresh spinner is left alone.
        if ((dirtyFlags & 0x858L) != 0) {


            if (((dirtyFlags & 0x818L) != 0)) {

                    if (section != null) {
                        // read section.loading
                        sectionLoading1 = section.getLoading();
                    }
                    // Registered before get() so slot 3 tracks the observable the section
                    // currently holds, or null when there is none.
                    updateRegistration(3, sectionLoading1);


                    if (sectionLoading1 != null) {
                        // read section.loading.get()
                        sectionLoading = sectionLoading1.get();
                    }
            }
            if (((dirtyFlags & 0x850L) != 0)) {

                    if (section != null) {
                        // read section.viewState
                        sectionViewState1 = section.getViewState();
                    }
                    updateRegistration(6, sectionViewState1);


                    if (sectionViewState1 != null) {
                        // read section.viewState.get()
                        sectionViewState = sectionViewState1.get();
                    }
            }
        }
        // The index observable is taken from tabModel.changeNotifier and registered in slot 1; its
        // value defaults to 0 when absent.
        if ((dirtyFlags & 0xa02L) != 0) {

                if (tabModel != null) {
                    // read tabModel.selectedIndex
                    tabModelSelectedIndex = tabModel.changeNotifier;
                }
                updateRegistration(1, tabModelSelectedIndex);


                if (tabModelSelectedIndex != null) {
                    // read tabModel.selectedIndex.get()
                    tabModelSelectedIndex1 = tabModelSelectedIndex.get();
                }
        }
        if ((dirtyFlags & 0x804L) != 0) {

            CommonBindingAdapters.setBounceAnimation(this.backImage, isLoadingBoolean, com.weldatra.cgdb.android.googleplay.R.anim.bouncing);
        }
        if ((dirtyFlags & 0x800L) != 0) {

            // The margin is header size minus half the icon size, since division binds before
            // subtraction; for example a 56 px header and 24 px icon give 56 - 12 = 44 px.
            SectionHeaderViewModel.setTopMargin(this.stateView, this.stateView.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.submission_stats_header_size) - this.stateView.getResources().getDimension(com.weldatra.cgdb.android.googleplay.R.dimen.submission_stats_info_icon_size)/2);
        }
        if ((dirtyFlags & 0x850L) != 0) {

            StatsCardViewModel.applyViewState(this.stateView, sectionViewState);
        }
        if ((dirtyFlags & 0x801L) != 0) {

            // Runs on bit 0x1 or a full invalidate, but not when only the items list changes
            // (0x20).
            StatsCardViewModel.bindStatsRows(this.stateView, contentModel);
        }
        if ((dirtyFlags & 0x821L) != 0) {

            // Receives the previous list and model along with the current ones; the stored old
            // values are replaced only after this call.
            SubmissionStatsViewModel.bindStatsList(this.stateView, this.oldContentModelItems, this.oldContentModel, contentModelItems, contentModel);
        }
        if ((dirtyFlags & 0xa00L) != 0) {

            // setAdapter runs on a new tab model (0x200) or a full invalidate, not on index
            // changes, while scrolling runs on either; in a pass where both run, the adapter is
            // set before scrolling.
            CommonBindingAdapters.setAdapter(this.recycler, tabModel);
        }
        if ((dirtyFlags & 0xa02L) != 0) {

            CommonBindingAdapters.scrollToIndex(this.recycler, tabModelSelectedIndex1);
        }
        if ((dirtyFlags & 0x818L) != 0) {

            this.refreshLayout.setRefreshing(sectionLoading);
        }
        if ((dirtyFlags & 0x821L) != 0) {
            // Stored after the call, so the next bindStatsList sees this pass's values as the old
            // ones.
            this.oldContentModelItems = contentModelItems;
            this.oldContentModel = contentModel;
        }
    }
}
