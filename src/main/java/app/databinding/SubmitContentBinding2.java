package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.weldatra.advodroid.submitcontent.SubmissionMediaView;

/**
 * Binding of activity_submit_content, the post composer: its toolbar with the publish settings button, the post
 * button and publication state, the channels row, the media view and the content picker bottom sheet.
 */
public abstract class SubmitContentBinding2 extends ViewDataBinding {

    public final ImageView channelsArrow;

    public final ConstraintLayout container;

    public final ConstraintLayout channelsRow;

    public final TextView recipientsText;

    public final View contentDivider;

    public final BottomSheetLayout bottomSheet;

    public final Button postButton;

    public final TextView publicationStateText;

    public final ImageButton moreButton;

    public final LinearLayout rootLayout;

    public final SubmissionMediaView mediaView;

    public final Toolbar toolbar;

    public final View divider;

    public SubmitContentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                 ImageView addChannelsIcon, ConstraintLayout container, ConstraintLayout contentChannels,
                                 TextView contentChannelsText, View contentDivider, BottomSheetLayout contentPickerBottomsheet,
                                 Button contentPost, TextView contentState, ImageButton publishSettings, LinearLayout root,
                                 SubmissionMediaView submitPreview, Toolbar toolbarSubmit, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.channelsArrow = addChannelsIcon;
        this.container = container;
        this.channelsRow = contentChannels;
        this.recipientsText = contentChannelsText;
        this.contentDivider = contentDivider;
        this.bottomSheet = contentPickerBottomsheet;
        this.postButton = contentPost;
        this.publicationStateText = contentState;
        this.moreButton = publishSettings;
        this.rootLayout = root;
        this.mediaView = submitPreview;
        this.toolbar = toolbarSubmit;
        this.divider = view1;
    }
}
