/*
 * Describes one submission-type choice, made of a label, an icon resource and a SubmissionType,
 * and drives a data-binding indicator for it. hasDraft reads the session's submit-content state on
 * every call, so the result follows whatever draft is stored at bind time. The indicatorVisible
 * adapter uses hasDraft to show a tinted indicator or hide it.
 */
package com.weldatra.advodroid.submitcontent.cards;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import com.weldatra.advodroid.submitcontent.SubmissionType;
import com.weldatra.cgdb.android.googleplay.R;

import submission.ViewUtils;

import app.core.LandingAssets;

import app.core.SessionStore;

import androidx.core.content.ContextCompat;

import app.submit2.SubmitContentState;

public class SubmissionTypeButton {
    private final String text;
    private final int iconRes;
    private final SubmissionType type;

    public SubmissionTypeButton(String text,
                                int iconRes,
                                SubmissionType type) {
        this.text = text;
        this.iconRes = iconRes;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public SubmissionType getType() {
        return type;
    }

    public boolean hasDraft() {
        SubmitContentState submitContentState = SessionStore.getSubmitContentState();
        // A multi-image draft also counts for the IMAGE button: with a stored type of MULTIIMAGE,
        // a button of type IMAGE returns true, and so does a button of type MULTIIMAGE. With no
        // stored state it returns false.
        return submitContentState != null
                && (submitContentState.getContentType() == this.type
                    || (submitContentState.getContentType() == SubmissionType.MULTIIMAGE
                            && this.type == SubmissionType.IMAGE));
    }

    @BindingAdapter(value = "indicatorVisible")
    public static void bindInProgressIndicator(ImageView indicatorView,
                                               SubmissionTypeButton item) {
        if (item.hasDraft()) {
            Drawable drawableForIndicator = indicatorView.getBackground();
            // Reuses the view's existing background when there is one and falls back to the red
            // circle only when none is set; either way the drawable is then tinted with the
            // divider color.
            if (drawableForIndicator == null) {
                drawableForIndicator = ContextCompat.getDrawable(indicatorView.getContext(), R.drawable.circle_red);
            }
            ViewUtils.tintDrawable(drawableForIndicator, LandingAssets.getDividerColor(indicatorView.getContext()));
            indicatorView.setBackground(drawableForIndicator);
            indicatorView.setVisibility(View.VISIBLE);
        } else{
            // GONE rather than INVISIBLE, so without a draft the indicator takes no layout space.
            indicatorView.setVisibility(View.GONE);
        }
    }
}
