package com.weldatra.advodroid.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatToggleButton;

/**
 * Follow button of the channel cards: a toggle whose checked state is the followed state of the channel
 * (bound through ChannelBindings.setFollowButtonChecked).
 */
public class FollowButton extends AppCompatToggleButton {

    public FollowButton(Context context) {
        super(context);
    }

    public FollowButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
