/*
 * Holds a list of stats card models plus a summary string and renders those models as inflated
 * rows inside a view group. bindResponse fills the list from a response's user or program branch
 * and records which branch was used. bindStatsList attaches a change listener to the list, renders
 * the rows and switches the containing multi-state view. It shows content for USER data; for
 * PROGRAM data it shows the empty state and a one-line summary. renderRows inflates a main row for
 * the first entry and an additional row for each later entry, binding each model and its index.
 */
package app.submit2;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.databinding.BaseObservable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;

import com.weldatra.advodroid.api.model.SubmissionStatsResponse;
import com.weldatra.advodroid.customviews.SCMultiStateView;
import com.weldatra.advodroid.submitcontent.cards.SubmissionStatsCardDataModel;
import com.weldatra.advodroid.ui.common.TitledTextView;
import com.weldatra.cgdb.android.googleplay.R;

import app.databinding.SubmissionStatsBinding;

import logging.Logger;
import spans.BaselineOffsetSpan;
import submission.ViewUtils;
import androidx.databinding.adapters.ListenerUtil;
import text.StringUtils;

import java.util.List;

/**
 * Holds the submission stats entries and renders them as rows.
 */

public class SubmissionStatsViewModel extends BaseObservable {


    public String summary;
    public SourceType sourceType;
    /**
     * Observable so that bindStatsList can register a StatsListListener on it and re-render when
     * the list reports a full change.
     */
    public ObservableArrayList<SubmissionStatsCardDataModel> items= new ObservableArrayList<>();

    public enum SourceType  {
        USER, PROGRAM;

    }


    public SubmissionStatsViewModel () {


    }

    /**
     * Re-renders the whole row list only on onChanged; each range callback is left empty.
     */
    public static class StatsListListener extends ObservableList.OnListChangedCallback {
        public final ViewGroup root;
        public SubmissionStatsViewModel viewModel;

        public StatsListListener(ViewGroup group, SubmissionStatsViewModel viewModel) {
            root = group;
            this.viewModel = viewModel;
        }

        @Override
        public void onItemRangeChanged(ObservableList sender, int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeInserted(ObservableList sender, int positionStart, int itemCount) {

        }

        @Override
        public void onItemRangeMoved(ObservableList sender, int fromPosition, int toPosition, int itemCount) {

        }

        @Override
        public void onItemRangeRemoved(ObservableList sender, int positionStart, int itemCount) {

        }


        @Override
        public void onChanged(ObservableList sender) {
            refreshRows(viewModel, root, sender);
        }

    }

    public static void bindStatsList(ViewGroup root, List<SubmissionStatsCardDataModel> previousItems, SubmissionStatsViewModel previousViewModel,
                                     List<SubmissionStatsCardDataModel> models, SubmissionStatsViewModel viewModel) {
        // The rows live in the child with this id, not directly in root.
        ViewGroup entryList = root.findViewById(R.id.statsDataList);

        if (models==null || models.isEmpty()) {
            // Clear rows
            entryList.removeAllViews();
            return;
        }

        // ListenerUtil stores one listener per entryList under this tag. The listener is created
        // only on the first call, so it keeps the view model passed in that first call.
        StatsListListener entriesListener =
                (StatsListListener) ListenerUtil.getListener(entryList, R.id.entryListener);
        // When the bound list instance changes, the listener is detached from the old list before
        // it is attached to the new one. This keeps a replaced list from re-rendering rows.
        if (previousItems != models) {
            if (entriesListener != null && previousItems != null
                    && previousItems instanceof ObservableList) {
                ((ObservableList) previousItems).removeOnListChangedCallback(entriesListener);
            }
        }
        if (models instanceof ObservableList) {
            if (entriesListener == null) {
                entriesListener = new StatsListListener(entryList, viewModel);
                ListenerUtil.trackListener(entryList, entriesListener, R.id.entryListener);
            }
            if (models != previousItems) {
                ((ObservableList) models).addOnListChangedCallback(entriesListener);
            }
        }

        // Rows are always rendered here directly, whether or not the list is observable.
        viewModel.renderRows(entryList, models);
        // root must be an SCMultiStateView, or this cast throws. For PROGRAM data the summary
        // joins the first model's count and description, so a count of 12 with "posts" becomes "12
        // posts".
        if(viewModel.sourceType == SourceType.USER) {
            ((SCMultiStateView) root).setViewState(SCMultiStateView.VIEW_STATE_CONTENT);
        }
        else {
            ((SCMultiStateView) root).setViewState(SCMultiStateView.VIEW_STATE_EMPTY);
            viewModel.setSummary(String.format("%d %s", models.get(0).getCount(), models.get(0).getDescription()));

        }
    }

    public static void refreshRows(SubmissionStatsViewModel submissionStatsViewModel,
                                   ViewGroup root, List entries) {
        submissionStatsViewModel.renderRows(root, entries);
    }

    /**
     * USER takes precedence; PROGRAM is used only when there is no user data. If both are null,
     * sourceType and items are left unchanged.
     */
    public void bindResponse(SubmissionStatsResponse response) {
        if(response.getUser()!= null) {
            sourceType = SourceType.USER;
            replaceItems(response.getUser());

        } else  if(response.getProgram() != null) {
            sourceType = SourceType.PROGRAM;
            replaceItems(response.getProgram());



        }

    }

    public final void replaceItems(List<? extends SubmissionStatsCardDataModel> all) {
        this.items.clear();
        this.items.addAll(all);
    }

    /**
     * entries must be non-empty, because the first entry's count is read before the loop.
     */
    public final void renderRows(final ViewGroup root, final List entries) {
        boolean shouldAnimateChanges = false;
        // This runs before removeAllViews so that it sees the previously rendered main row. If
        // that row's title is "5" and the new first count is 6, the strings differ and the rows
        // animate in. On the first render no such view exists and nothing animates.
        TitledTextView submissin_stats_icon  =root.findViewById(R.id.submissin_stats_icon);
        if(submissin_stats_icon != null) {
            shouldAnimateChanges = !StringUtils
                    .areEqual(submissin_stats_icon.getTitleText(),
                    String.valueOf(((SubmissionStatsCardDataModel) entries.get(0)).getCount()));
        }
        root.removeAllViews();

        LayoutInflater inflater = (LayoutInflater)root.getContext().
        getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for (int i = 0; i < entries.size(); i++) {
            final Object info = entries.get(i);
            int layoutResource;
            // Index 0 uses the main-row layout and every later index uses the additional-row
            // layout.
            if (i > 0) {
                layoutResource = R.layout.stats_list_additional_row;
            } else {
                layoutResource = R.layout.stats_list_main_row;
            }
            ViewDataBinding row = bindLayout(inflater, root, layoutResource, info, i);

            if(i == 0) {
                // Counts of four or more digits, such as 1000, get the smaller title size. The
                // cast assumes the main-row layout produces a SubmissionStatsBinding.
                if (info instanceof SubmissionStatsCardDataModel
                    && ((SubmissionStatsCardDataModel) info).getCount() >  999) {

                ((SubmissionStatsBinding)row).statsView.setTitleTextSize(root.getContext().
                        getResources().
                        getDimension(R.dimen.submission_stats_info_text_posts_count_small_size));

                }
            }
            if(shouldAnimateChanges && row instanceof SubmissionStatsBinding) {
                Animation slide_in_top = AnimationUtils.
                        loadAnimation(root.getContext(), R.anim.slide_in_top);
                ((SubmissionStatsBinding)row).statsView.startAnimation(slide_in_top);
            }
            root.addView(row.getRoot());
        }

    }

    // Enlarges the count and shifts its baseline so it lines up with the description
    public static void setStatsText(TextView textView, SubmissionStatsCardDataModel model, int addlBaseline) {
        // A space is always inserted, so indexOf(" ") is never -1 and the spans cover exactly the
        // count digits. For example, in "42 posts" they cover "42".
        String fullText = model.getCount()  + " " + model.getDescription();
        Spannable number = new SpannableString(fullText);
        // The current size is truncated to a whole pixel before it is compared with the enlarged
        // size.
        float originalSize = (int)textView.getTextSize();
        float modifiedSize = ViewUtils.dpToPx(addlBaseline,textView.getContext());
        number.setSpan(new AbsoluteSizeSpan((int)modifiedSize), 0, fullText.indexOf(" "), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The offset is the size difference as a fraction of the new size, halved. With 40px
        // original and 60px enlarged it is (60 - 40) / 60 / 2 ≈ 0.167.
        number.setSpan(new BaselineOffsetSpan((modifiedSize - originalSize)/modifiedSize/2), 0, fullText.indexOf(" "),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(number);

    }

    public void setSummary(String summary) {
        this.summary = summary;
        // Notifies the generated binding property so that bound views re-read getSummary.
        notifyPropertyChanged(37);

    }

    public String getSummary() {
        return summary;
    }



    public ViewDataBinding bindLayout(LayoutInflater inflater,
                                        ViewGroup root, int layout, Object entryVariable, int index) {

        // Inflates without attaching, because renderRows adds each row itself after optional
        // resizing and animation.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, layout, root, false);
        boolean bound = binding.setVariable(48, entryVariable);
        // setVariable returns false when the layout declares no such variable; that case is only
        // logged and the row is still used.
        if (!bound) {
            Logger.log("There is no variable 'data' in layout %s",
                    root.getResources().getResourceEntryName(layout));
        }
        binding.setVariable(131, index);
        return binding;
    }

}
