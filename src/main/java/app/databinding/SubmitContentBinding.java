/*
 * Binds a SubmitContentState to a submission editor: title and description inputs, a rich editor,
 * a media preview with image and summary, a colour palette, and an action label. It holds two
 * variables, the state and a BaseSubmissionHandler; neither is observed, so views refresh only
 * when setViewModel or invalidateAll runs, not when the state's fields change. User edits flow
 * back through the two InverseBindingListener watchers, which copy the input text into the state's
 * title and description fields. Taps on the media layout reach onItemClicked, which asks the
 * handler to hide the keyboard.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.submit2.SubmitContentState;
import app.ui.callbacks.ClickListener;

import adapters.BindingAdapters;

import com.even.mricheditor.RichEditorView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;
import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;
import com.weldatra.cgdb.android.googleplay.R;

import text.StringUtils;

public class SubmitContentBinding extends SubmissionEditorBinding implements ClickListener.ClickHandler {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The twelve ids fill slots 11 to 22 of the 23-slot bindings array; all are passed to the
        // base constructor, but none has its tag cleared below.
        sViewsWithIds.put(R.id.dataContainer, 11);
        sViewsWithIds.put(R.id.progress, 12);
        sViewsWithIds.put(R.id.shimmerLayout, 13);
        sViewsWithIds.put(R.id.shimmerImage, 14);
        sViewsWithIds.put(R.id.shimmerText1, 15);
        sViewsWithIds.put(R.id.shimmerText2, 16);
        sViewsWithIds.put(R.id.shimmerText3, 17);
        sViewsWithIds.put(R.id.shimmerTitle, 18);
        sViewsWithIds.put(R.id.shimmerTitle1, 19);
        sViewsWithIds.put(R.id.shimmerDesc, 20);
        sViewsWithIds.put(R.id.shimmerDesc1, 21);
        sViewsWithIds.put(R.id.shimmerDesc2, 22);
    }
    public final View.OnClickListener clickListener;
    // Writes the edited text back to viewModel.description
    public InverseBindingListener descriptionWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Runs on each text change. With no state set, the text is dropped, and the write is a
            // plain field store, so this binding schedules no rebind from it.
            String viewModelDescription = BindingAdapters.getTextString(descriptionInput);
            SubmitContentState viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.description = viewModelDescription;
            }
        }
    };
    // Writes the edited text back to viewModel.title
    public InverseBindingListener titleWatcher = new InverseBindingListener() {

        @Override
        public void onChange() {
            // Same as the description watcher, but targets the title input and the state's title
            // field.
            String viewModelTitle = BindingAdapters.getTextString(titleInput);
            SubmitContentState viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.title = viewModelTitle;
            }
        }
    };

    /**
     * Bit 0x1 means the state was replaced, 0x2 the handler, and 0x4 a full invalidate; bits from
     * 0x8 upward are only ever set on the local copy inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    public SubmitContentBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 23 slots; slot 0 is the scroll view at the root of the layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public SubmitContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (RichEditorView) bindings[10]
            , (AppCompatTextView) bindings[7]
            , (AppCompatEditText) bindings[9]
            , (EditText) bindings[8]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[1]
            , (View) bindings[2]
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[3]
            , (ProgressBar) bindings[12]
            , (ScrollView) bindings[0]
            , (View) bindings[20]
            , (View) bindings[21]
            , (View) bindings[22]
            , (View) bindings[14]
            , (ShimmerFrameLayout) bindings[13]
            , (View) bindings[15]
            , (View) bindings[16]
            , (View) bindings[17]
            , (View) bindings[18]
            , (View) bindings[19]
            , (TextView) bindings[5]
        );
        this.richEditor.setTag(null);
        this.actionText.setTag(null);
        this.descriptionInput.setTag(null);
        this.titleInput.setTag(null);
        this.mediaSummary.setTag(null);
        this.colorPalette.setTag(null);
        this.paletteDivider.setTag(null);
        this.mediaImage.setTag(null);
        this.mediaLayout.setTag(null);
        this.profileScroll.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Id 1 comes back as the position argument, which onItemClicked ignores.
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 matches both the 0x5 and 0x4 masks, so a full invalidate re-reads every
                // state value and also re-attaches the watchers and the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 48 goes to setViewModel and 35 to setSubmissionHandler; other ids return false.
        if (48 == variableId) {
            setViewModel((SubmitContentState) variable);
        }
        else if (35 == variableId) {
            setSubmissionHandler((BaseSubmissionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(SubmitContentState ViewModel) {
        // The state is stored without registering an observer, so later edits to its fields appear
        // only after another setViewModel or invalidateAll.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }
    @Override
    public void setSubmissionHandler(BaseSubmissionHandler SubmissionHandler) {
        // Bit 0x2 falls outside both masks used in executeBindings (0x5 and 0x4), so a new handler
        // triggers a pass that changes no view; the handler is read at click time.
        this.mSubmissionHandler = SubmissionHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every notification returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubmitContentState viewModel = mViewModel;
        String viewModelDescription = null;
        String viewModelMediaName = null;
        String viewModelSubtitle = null;
        String viewModelActionText = null;
        String viewModelTitle = null;
        int viewModelPlaceholderResId = 0;
        String viewModelAltText = null;
        String viewModelMediaSummary = null;
        String viewModelPrimaryMediaUrl = null;
        int viewModelNoteAllowedViewVISIBLEViewGONE = 0;
        int viewModelNotArticleViewVISIBLEViewGONE = 0;
        int viewModelNotImageViewVISIBLEViewGONE = 0;
        int viewModelArticleViewVISIBLEViewGONE = 0;
        int summaryVisibilityViewVISIBLEViewGONE = 0;
        int viewModelIsNoteViewVISIBLEViewGONE = 0;

        // Fires for a new state or a full invalidate. With a null state every string stays null,
        // the placeholder id stays 0 and every flag false, so the rich editor, description, title
        // input, media layout, palette, divider and summary all end up GONE.
        if ((dirtyFlags & 0x5L) != 0) {
                boolean viewModelNoteAllowed = false;
                SubmissionType viewModelContentType = null;
                boolean viewModelNotArticle = false;
                boolean viewModelNotImage = false;
                boolean viewModelArticle = false;

                if (viewModel != null) {
                    viewModelDescription = viewModel.description;
                    viewModelMediaName = viewModel.getMediaName();
                    viewModelNoteAllowed = viewModel.isNoteAllowed();
                    viewModelContentType = viewModel.contentType;
                    viewModelSubtitle = viewModel.subtitle;
                    viewModelActionText = viewModel.getActionText();
                    viewModelTitle = viewModel.title;
                    viewModelPlaceholderResId = viewModel.getPlaceholderResId();
                    viewModelNotArticle = viewModel.isNotArticle();
                    viewModelNotImage = viewModel.isNotImage();
                    viewModelAltText = viewModel.altText;
                    viewModelArticle = viewModel.isArticle();
                    viewModelMediaSummary = viewModel.getMediaSummary();
                    viewModelPrimaryMediaUrl = viewModel.getPrimaryMediaUrl();
                }
            // these bits only record which branch was taken; they are not read afterwards
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelNoteAllowed) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelNotArticle) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelNotImage) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelArticle) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                viewModelNoteAllowedViewVISIBLEViewGONE = ((viewModelNoteAllowed) ? (View.VISIBLE) : (View.GONE));
            // Compares by identity, so a null content type counts as not a note and hides the
            // palette.
            boolean viewModelIsNote = viewModelContentType == SubmissionType.NOTE;
                viewModelNotArticleViewVISIBLEViewGONE = ((viewModelNotArticle) ? (View.VISIBLE) : (View.GONE));
                viewModelNotImageViewVISIBLEViewGONE = ((viewModelNotImage) ? (View.VISIBLE) : (View.GONE));
                viewModelArticleViewVISIBLEViewGONE = ((viewModelArticle) ? (View.VISIBLE) : (View.GONE));
            // Summary visibility follows StringUtils.isNotEmpty of the same value that is set as
            // the summary text.
            boolean summaryVisibility = StringUtils.isNotEmpty(viewModelMediaSummary);
            if((dirtyFlags & 0x5L) != 0) {
                if(viewModelIsNote) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(summaryVisibility) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
                summaryVisibilityViewVISIBLEViewGONE = ((summaryVisibility) ? (View.VISIBLE) : (View.GONE));
                viewModelIsNoteViewVISIBLEViewGONE = ((viewModelIsNote) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The rich editor and the description input follow isArticle and isNotArticle, which
            // the state reports as separate values.
            this.richEditor.setVisibility(viewModelArticleViewVISIBLEViewGONE);
            BindingAdapters.setText(this.actionText, viewModelActionText);
            this.descriptionInput.setHint(viewModelAltText);
            // This block runs before the watcher block below, so on a full pass the text is in
            // place before the watchers are attached.
            BindingAdapters.setText(this.descriptionInput, viewModelDescription);
            this.descriptionInput.setVisibility(viewModelNotArticleViewVISIBLEViewGONE);
            this.titleInput.setHint(viewModelSubtitle);
            BindingAdapters.setText(this.titleInput, viewModelTitle);
            this.titleInput.setVisibility(viewModelNotImageViewVISIBLEViewGONE);
            BindingAdapters.setText(this.mediaSummary, viewModelMediaSummary);
            this.mediaSummary.setVisibility(summaryVisibilityViewVISIBLEViewGONE);
            this.colorPalette.setVisibility(viewModelIsNoteViewVISIBLEViewGONE);
            // The palette setup receives the state itself, which may be null.
            SubmissionMediaView.setupColorPalette(this.colorPalette, viewModel);
            this.paletteDivider.setVisibility(viewModelIsNoteViewVISIBLEViewGONE);
            // Image loading also receives the progress bar, and gets placeholder 0 when there is
            // no state.
            SubmissionMediaView.loadImage(this.mediaImage, this.progress, viewModelPrimaryMediaUrl, viewModelPlaceholderResId);
            this.mediaLayout.setVisibility(viewModelNoteAllowedViewVISIBLEViewGONE);
            BindingAdapters.setText(this.title, viewModelMediaName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full invalidate, with null for the other three listener slots, so
            // each edit reaches only the inverse watcher.
            BindingAdapters.setTextWatcher(this.descriptionInput, null, null, null, descriptionWatcher);
            BindingAdapters.setTextWatcher(this.titleInput, null, null, null, titleWatcher);
            this.mediaLayout.setOnClickListener(clickListener);
        }
    }
    @Override
    public final void onItemClicked(int position, View v) {
        BaseSubmissionHandler submissionHandler = mSubmissionHandler;
        boolean submissionHandlerJavaLangObjectNull = false;

        // A tap before a handler is set does nothing.
        submissionHandlerJavaLangObjectNull = (submissionHandler) != (null);
        if (submissionHandlerJavaLangObjectNull) {
            submissionHandler.hideKeyboard();
        }
    }
}
