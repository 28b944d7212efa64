/*
 * Abstract data-binding holder for a content submission editor: a rich text editor, title and
 * description inputs, a progress bar, a scroll view, and a ShimmerFrameLayout with placeholder
 * views. The constructor copies its 23 view arguments into final fields. A concrete subclass
 * implements setViewModel and setSubmissionHandler to store the SubmitContentState and the
 * BaseSubmissionHandler.
 */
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
    public final RichEditorView richEditor;
    public final AppCompatTextView actionText;
    public final AppCompatEditText titleInput;
    public final EditText descriptionInput;
    public final LinearLayout dataContainer;
    public final TextView mediaSummary;
    public final RecyclerView colorPalette;
    public final View paletteDivider;
    public final ImageView mediaImage;
    public final ConstraintLayout mediaLayout;
    public final ProgressBar progress;
    public final ScrollView profileScroll;
    public final View shimmerDesc;
    public final View shimmerDesc1;
    public final View shimmerDesc2;
    public final View shimmerImage;
    public final ShimmerFrameLayout shimmerLayout;
    public final View shimmerText1;
    public final View shimmerText2;
    public final View shimmerText3;
    public final View shimmerTitle;
    public final View shimmerTitle1;
    public final TextView title;

    /**
     * Parameter names differ from the fields they fill. The assignments map by position, for
     * example caption to actionText, mediaList to colorPalette and addIcon to mediaImage, so
     * callers must pass views in this parameter order.
     */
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
        this.richEditor = richEditor;
        this.actionText = caption;
        this.titleInput = titleInput;
        this.descriptionInput = descriptionInput;
        this.dataContainer = mediaContainer;
        this.mediaSummary = linkText;
        this.colorPalette = mediaList;
        this.paletteDivider = divider;
        this.mediaImage = addIcon;
        this.mediaLayout = actionContainer;
        this.progress = progress;
        this.profileScroll = scroll;
        // The four dividerN arguments become shimmerDesc, shimmerDesc1, shimmerDesc2 and
        // shimmerImage, in that order.
        this.shimmerDesc = divider1;
        this.shimmerDesc1 = divider2;
        this.shimmerDesc2 = divider3;
        this.shimmerImage = divider4;
        this.shimmerLayout = shimmer;
        // overlay1 to overlay5 fill shimmerText1 to shimmerText3, then shimmerTitle and
        // shimmerTitle1.
        this.shimmerText1 = overlay1;
        this.shimmerText2 = overlay2;
        this.shimmerText3 = overlay3;
        this.shimmerTitle = overlay4;
        this.shimmerTitle1 = overlay5;
        // The charCount argument is stored as title.
        this.title = charCount;
    }
    //setters
    public abstract void setSubmissionHandler(BaseSubmissionHandler submissionHandler);
    public abstract void setViewModel(SubmitContentState viewModel);
}
