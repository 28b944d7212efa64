/*
 * Keeps an observable list of upload row models for one content source and mirrors it into rows
 * inside a multi-state view. Upload events come in through addOrUpdatelistCardModels, which
 * updates or appends the row whose job tag matches the event and drops the row once it is
 * finished. The binding adapter fills the view, and a single cached EntryChangeListener then
 * inflates or removes rows as the list changes. When the list becomes empty, the listener
 * unregisters itself and reports through NoActiveUploadsCallback. Row buttons call back into this
 * class, which edits the list and forwards the action to the upload listener.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.BaseObservable;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.AppConstants;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.events.UploadingContentEvent;
import com.weldatra.cgdb.android.googleplay.R;

import logging.Logger;

import submission.ToastUtils;

import java.util.List;

import app.meldalix.UploadCardListener;
import app.meldalix.UploadContentListener;

import text.StringUtils;

public class UploadContentShortListCardModel extends BaseObservable implements UploadCardListener, OrderedModel {
    public final static String TAG = "UPLOAD_TAG";

    public AppConstants.ContentSource mShortLisType;
    public String mProfileId;
    public final UploadContentListener mContentCardClickHandler;
    /**
     * Source of truth for the visible rows: every insert or removal here is echoed to the view
     * group by the registered EntryChangeListener.
     */
    public final ObservableArrayList<UploadContentShortListCardDataModel> mShortlistCardModels;
    /**
     * Created lazily on first bind and reused afterwards, so it also serves as the handle for
     * unregistering.
     */
    private EntryChangeListener entryChangeListener;
    private final NoActiveUploadsCallback mNoActiveUploadsCallback;
    private final int mModelOrderPosition;

    public UploadContentShortListCardModel(AppConstants.ContentSource shortListType,
                                           String profileId,
                                           UploadContentListener shortListCardClickHandler,
                                           NoActiveUploadsCallback uploadedContentRemovedListener,
                                           int modelOrderPosition) {
        this.mShortLisType = shortListType;
        this.mProfileId = profileId;
        this.mNoActiveUploadsCallback = uploadedContentRemovedListener;
        this.mContentCardClickHandler = shortListCardClickHandler;
        this.mModelOrderPosition = modelOrderPosition;
        mShortlistCardModels = new ObservableArrayList<>();
    }

    @Override
    public int getModelOrderPosition() {
        return this.mModelOrderPosition;
    }


    /**
     * A row that finishes is still added and updated first, so observers see an insert followed by
     * a removal rather than nothing.
     */
    public void addOrUpdatelistCardModels(UploadingContentEvent uploadingContentEvent){

        UploadContentShortListCardDataModel listCardDataModel =
                getCurrentModel(uploadingContentEvent);
        if (listCardDataModel.isFinished() && mShortlistCardModels.contains(listCardDataModel)) {
                mShortlistCardModels.remove(listCardDataModel);
        }
    }

    /**
     * Matches by comparing each row's job tag with the event's description; the first match is
     * updated in place. With no match, a new row is created, updated, and appended, which fires an
     * insert.
     */
    private UploadContentShortListCardDataModel getCurrentModel(UploadingContentEvent event) {
        for(UploadContentShortListCardDataModel model : mShortlistCardModels){
            if(StringUtils.equals(model.getJobTag(),event.getDescription())){
                model.update(event);
                return model;
            }
        }
        UploadContentShortListCardDataModel temp = new UploadContentShortListCardDataModel();
        temp.update(event);
        mShortlistCardModels.add(temp);
        return temp;
    }

    @BindingAdapter(value = {"bindUploadContentListCardModel"})
    public static void bindContentListCardModel(SCMultiStateView view,
                                                UploadContentShortListCardModel model) {

        // The rows container must be a descendant of the multi-state view with id dataList, and
        // the view is always switched to its content state.
        ViewGroup group = (ViewGroup) view.findViewById(R.id.dataList);
        view.setViewState(SCMultiStateView.VIEW_STATE_CONTENT);

        if (model.mShortlistCardModels.size() == 0) {
            group.removeAllViews();
        }
        // All rows use the uploading_short_list_row layout; the listener is registered before the
        // full rebuild so later list changes keep the rows in sync.
        EntryChangeListener changeListener = model.getEntryChangeListener(group, R.layout.uploading_short_list_row, model);
        model.mShortlistCardModels.addOnListChangedCallback(changeListener);
        model.resetViews(group,R.layout.uploading_short_list_row, model.mShortlistCardModels);

    }

    /**
     * Rebuilds from scratch: the group is cleared, then one row is inflated per item in list
     * order, each bound with its index.
     */
    private void resetViews(ViewGroup group, int layoutId, List list) {
        group.removeAllViews();
        // A layout id of 0 means no rows are drawn, which leaves the group empty.
        if (layoutId == 0) {
            return;
        }

        final LayoutInflater layoutInflater = ((LayoutInflater) group
                .getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));

        for (int i = 0; i < list.size(); i++) {

            ViewDataBinding binding = bindLayout(layoutInflater, group, layoutId, list.get(i), i);

            group.addView(binding.getRoot());
        }
    }

    /**
     * Inflates without attaching to the group, so callers decide where the root is added. A
     * missing data variable is only logged; the handler and position are still set.
     */
    public ViewDataBinding bindLayout(LayoutInflater inflater, ViewGroup group, int layoutId, Object obj, int i) {
        final ViewDataBinding binding = DataBindingUtil.inflate(inflater,
                layoutId, group, false);
        // Binding variable ids: 48 is "data", 27 the handler, 131 the position
        if (!binding.setVariable(48, obj)) {
            Logger.warn("There is no variable 'data' in layout %s", group.getResources().getResourceEntryName(layoutId));
        }
        binding.setVariable(27, this);
        binding.setVariable(131, i);
        return binding;
    }

    /**
     * Later calls return the first listener unchanged and ignore the arguments, so its target
     * group and layout are fixed at first bind.
     */
    public EntryChangeListener getEntryChangeListener(final ViewGroup group, final int layoutId, final UploadContentShortListCardModel uploadContentShortListCardModel) {
        if (entryChangeListener == null) {
            entryChangeListener = new EntryChangeListener(group, layoutId,uploadContentShortListCardModel);
        }
        return this.entryChangeListener;
    }

    @Override
    public void onRemoveFromUplodingListClick(View view, UploadContentShortListCardDataModel dataModel) {
        // Removing from the list first fires onItemRangeRemoved, which drops the row and may
        // report no active uploads before the handler is told.
        mShortlistCardModels.remove(dataModel);
        mContentCardClickHandler.onDiscardUpload(dataModel);
    }

    @Override
    public void onCancelUploadingClick(View view, UploadContentShortListCardDataModel dataModel) {
        mShortlistCardModels.remove(dataModel);
        mContentCardClickHandler.onCancelUpload(dataModel);
    }

    @Override
    public void onRetryUploadingClick(View view, UploadContentShortListCardDataModel dataModel) {
        // An invalid model is not retried; the user gets a long toast instead.
        if (dataModel.isModelValid()) {
            mContentCardClickHandler.onRetryUpload(dataModel);
        } else {
            ToastUtils.show(view.getContext(), R.string.retry_upload_error, Toast.LENGTH_LONG);
        }
    }

    public interface NoActiveUploadsCallback {
        void noActiveUploads();
    }

    /**
     * Inner class, so it reads the outer entryChangeListener and mNoActiveUploadsCallback, while
     * row inflation goes through mCardModel.
     */
    public class EntryChangeListener extends ObservableList.OnListChangedCallback {

        private final ViewGroup mTarget;
        private final int mLayoutId;
        private final UploadContentShortListCardModel mCardModel;

        public EntryChangeListener(ViewGroup target, int layoutId, UploadContentShortListCardModel model) {
            mTarget = target;
            mLayoutId = layoutId;
            mCardModel = model;
        }

        @Override
        public void onChanged(ObservableList list) {
                // A bulk change that leaves the list empty ends observation and signals that no
                // uploads remain, without touching the rows.
                if(list.size() == 0) {
                    list.removeOnListChangedCallback(entryChangeListener);
                    mNoActiveUploadsCallback.noActiveUploads();
                }
        }

        @Override
        public void onItemRangeChanged(ObservableList list, int i, int i1) {
            // Do nothing.
        }

        @Override
        public void onItemRangeInserted(ObservableList list, int positionStart, int itemCount) {
            if (mLayoutId == 0) {
                return;
            }
            final LayoutInflater layoutInflater =
                    ((LayoutInflater) mTarget.getContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE));
            // New rows are appended to the end of the group, not placed at positionStart; a single
            // add has itemCount 1 and lands at the last index, matching the list.
            for (int i = positionStart + itemCount - 1; i >= positionStart; i--) {

                final Object obj = list.get(i);
                ViewDataBinding binding = mCardModel.bindLayout(layoutInflater, mTarget, mLayoutId, obj, i);
                mTarget.addView(binding.getRoot());
            }
        }

        @Override
        public void onItemRangeMoved(ObservableList list, int i, int i1, int i2) {
            // Do nothing.
        }

        @Override
        public void onItemRangeRemoved(ObservableList list, int i, int i1) {
            if (mLayoutId == 0) {
                return;
            }
            // Each removal shifts later children down, so removing at index i repeatedly clears
            // the consecutive range; i=2, i1=3 removes the children that were at 2, 3 and 4.
            for (int j = 0; j < i1; j++) {
                mTarget.removeViewAt(i);
            }
            // Once the last row is gone, the listener detaches itself so it fires only once per
            // empty state, then notifies the owner.
            if(list.size() == 0) {
                list.removeOnListChangedCallback(entryChangeListener);
                mNoActiveUploadsCallback.noActiveUploads();
            }
        }
    }
}
