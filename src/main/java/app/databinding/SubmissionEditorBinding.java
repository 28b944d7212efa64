package app.databinding;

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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.even.mricheditor.RichEditorView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.weldatra.advodroid.submitcontent.handler.BaseSubmissionHandler;

import app.submit2.SubmitContentState;

public abstract class SubmissionEditorBinding extends ViewDataBinding {
    // variables
    public SubmitContentState mViewModel;
    public BaseSubmissionHandler mSubmissionHandler;
    // views
    public final RichEditorView mRichEditor;
    public final AppCompatTextView mCaption;
    public final AppCompatEditText mTitleInput;
    public final EditText mDescriptionInput;
    public final LinearLayout mMediaContainer;
    public final TextView mLinkText;
    public final RecyclerView mMediaList;
    public final View mDivider;
    public final ImageView mAddIcon;
    public final ConstraintLayout mActionContainer;
    public final ProgressBar mProgress;
    public final ScrollView mScroll;
    public final View mDivider1;
    public final View mDivider2;
    public final View mDivider3;
    public final View mDivider4;
    public final ShimmerFrameLayout mShimmer;
    public final View mOverlay1;
    public final View mOverlay2;
    public final View mOverlay3;
    public final View mOverlay4;
    public final View mOverlay5;
    public final TextView mCharCount;

    public SubmissionEditorBinding(Object bindingComponent, View root, int localFieldCount
        , RichEditorView richEditor
        , AppCompatTextView caption
        , AppCompatEditText titleInput
        , EditText descriptionInput
        , LinearLayout mediaContainer
        , TextView linkText
        , RecyclerView mediaList
        , View divider
        , ImageView addIcon
        , ConstraintLayout actionContainer
        , ProgressBar progress
        , ScrollView scroll
        , View divider1
        , View divider2
        , View divider3
        , View divider4
        , ShimmerFrameLayout shimmer
        , View overlay1
        , View overlay2
        , View overlay3
        , View overlay4
        , View overlay5
        , TextView charCount) {
        super(bindingComponent, root, localFieldCount);
        this.mRichEditor = richEditor;
        this.mCaption = caption;
        this.mTitleInput = titleInput;
        this.mDescriptionInput = descriptionInput;
        this.mMediaContainer = mediaContainer;
        this.mLinkText = linkText;
        this.mMediaList = mediaList;
        this.mDivider = divider;
        this.mAddIcon = addIcon;
        this.mActionContainer = actionContainer;
        this.mProgress = progress;
        this.mScroll = scroll;
        this.mDivider1 = divider1;
        this.mDivider2 = divider2;
        this.mDivider3 = divider3;
        this.mDivider4 = divider4;
        this.mShimmer = shimmer;
        this.mOverlay1 = overlay1;
        this.mOverlay2 = overlay2;
        this.mOverlay3 = overlay3;
        this.mOverlay4 = overlay4;
        this.mOverlay5 = overlay5;
        this.mCharCount = charCount;
    }
    //setters
    public abstract void setSubmissionHandler(BaseSubmissionHandler submissionHandler);
    public abstract void setViewModel(SubmitContentState viewModel);
}
