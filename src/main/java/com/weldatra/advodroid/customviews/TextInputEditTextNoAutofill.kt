/*
 * An input field whose overridden autofill type reports AUTOFILL_TYPE_NONE, so the framework
 * offers it no autofill suggestions.
 */
package com.weldatra.advodroid.customviews

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.textfield.TextInputEditText

// Removes the autofill option from this field.
class TextInputEditTextNoAutofill(context: Context, attrs: AttributeSet?) :
    TextInputEditText(context, attrs) {
    override fun getAutofillType(): Int {
        return AUTOFILL_TYPE_NONE
    }
}
