/*
 * Builds a vertical pair of text views, a title above a body, styled from XML attributes read once
 * in the constructor. The constructor reads colors, sizes, fonts, letter spacings, text and
 * margins from the styled attribute array and applies them to both children. It then recycles the
 * array and adds the title and then the body. The text setters go through applyTextWithSpacing so
 * that the stored spacing fields take effect, which means those fields must be set before text is
 * applied. A color of 0 means unset and falls back to dark gray.
 */
package com.weldatra.advodroid.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.weldatra.advodroid.R;

import text.StringUtils;

public class TitledTextView extends LinearLayout {

    public TextView titleView;
    public TextView bodyView;
    public float titleLetterSpacing;
    public float bodyLetterSpacing;

    public TitledTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        titleView = new TextView(context);
        bodyView = new TextView(context);

        // text color used when no color attribute is set
        int defaultTextColor = Color.DKGRAY;

        // Attribute values are read by index into this styled array. The array must be recycled,
        // which the finally block does even if a read throws.
        TypedArray values = context.getTheme().obtainStyledAttributes(attributeSet, R.styleable.TitledTextView, 0, 0);

        try {
            boolean isAllCaps = values.getBoolean(19, false);
            titleView.setAllCaps(isAllCaps);
            bodyView.setAllCaps(isAllCaps);

            int backgroundColor = values.getColor(0, 0);
            // A color of 0 is treated as no color given. The setBackgroundColor override below
            // only tints an existing background drawable, so with no background neither branch
            // changes anything.
            if (backgroundColor != 0) {
                setBackgroundColor(backgroundColor);
            } else {
                setBackgroundColor(
                        context.getResources().getColor(android.R.color.transparent)
                );
            }

            // get values from attributes or else default values
            int titleTextColor =
                    values.getColor(11, 0);
            int titleTextSize =
                    values.getDimensionPixelSize(13, 0);
            String titleFontFamily =
                    values.getString(12);
            String titleText = values.getString(18);
            // These fields are stored before setTitleText and setBodyText run, since those calls
            // read them. Reading the attributes later would apply the text with spacing 0.
            titleLetterSpacing = values.getFloat(10, 0);
            bodyLetterSpacing = values.getFloat(9, 0);

            // set the values on the view
            titleView.setTextColor(titleTextColor == 0 ? defaultTextColor : titleTextColor);
            // Sizes come from getDimensionPixelSize as pixel values, so they are set in
            // COMPLEX_UNIT_PX. A size of 0 or less keeps the TextView's default size.
            if (titleTextSize > 0) {
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
            }
            if (titleFontFamily != null) {
                // Style 0 is Typeface.NORMAL, so only the family name comes from the attribute.
                titleView.setTypeface(Typeface.create(titleFontFamily, 0));
            }
            setTitleText(titleText);

            int textColor = values.getColor(1, 0);
            int textSize = values.getDimensionPixelSize(3, 0);
            String fontFamily = values.getString(2);
            String text = values.getString(8);

            bodyView.setTextColor(textColor == 0 ? defaultTextColor : textColor);
            if (textSize > 0) {
                bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            }
            if (fontFamily != null) {
                bodyView.setTypeface(Typeface.create(fontFamily, 0));
            }
            setBodyText(text);

            // This replaces the earlier attribute-driven all-caps setting for the title, so the
            // title is always uppercased while the body keeps the attribute value.
            titleView.setAllCaps(true);

            int margin_body_top = values.getDimensionPixelSize(7, 0);
            int margin_body_bottom = values.getDimensionPixelSize(4, 0);
            int margin_body_right = values.getDimensionPixelSize(5, 0);
            int margin_body_left = values.getDimensionPixelSize(6, 0);
            // Each child gets fresh params so the body and title margins stay independent.
            // setMargins takes left, top, right, bottom.
            LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin_body_left, margin_body_top, margin_body_right, margin_body_bottom);
            bodyView.setLayoutParams(params);

            int margin_title_top = values.getDimensionPixelSize(17, 0);
            int margin_title_bottom = values.getDimensionPixelSize(14, 0);
            int margin_title_right = values.getDimensionPixelSize(15, 0);
            int margin_title_left = values.getDimensionPixelSize(16, 0);
            params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin_title_left, margin_title_top, margin_title_right, margin_title_bottom);
            titleView.setLayoutParams(params);

        } finally {
            values.recycle();
        }

        // Because of this order, the vertical layout places the title above the body.
        addView(titleView);
        addView(bodyView);
    }

    /**
     * Null or empty input is set directly without touching spacing. A spacing of 0 leaves the
     * view's existing letter spacing in place rather than resetting it. For example, 0.1 applied
     * once stays after a later call with 0.
     */
    public final void applyTextWithSpacing(TextView view, String input, float spacing) {
        if (StringUtils.isEmpty(input)) {
            view.setText(input);
            return;
        }
        if (spacing != 0) {
            view.setLetterSpacing(spacing);
        }
        view.setText(input);
    }

    public String getBodyText() {
        return bodyView.getText().toString();
    }

    public String getTitleText() {
        return titleView.getText().toString();
    }

    @Override
    public void setBackgroundColor(int color) {
        // This tints the current background by multiplying each pixel with the color, and with no
        // background drawable the call does nothing. Because super is not called, no plain color
        // background is created.
        Drawable background = getBackground();

        if (background != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                background.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            } else {
                background.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.MULTIPLY));
            }

            setBackground(background);
        }
    }

    public void setBodyText(String text) {
        applyTextWithSpacing(bodyView, text, bodyLetterSpacing);
    }

    /**
     * Uses the same fallback as the constructor: 0 becomes dark gray.
     */
    public void setBodyTextColor(int color) {
        this.bodyView.setTextColor(color == 0 ? Color.DKGRAY : color);
    }

    public void setTitleText(String title) {
        applyTextWithSpacing(titleView, title, titleLetterSpacing);
    }

    public void setTitleTextColor(int color) {
        this.titleView.setTextColor(color == 0 ? Color.DKGRAY : color);
    }

    public void setTitleTextSize(float textSize) {
        // The size is taken in pixels, not scaled units.
        this.titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }
}
