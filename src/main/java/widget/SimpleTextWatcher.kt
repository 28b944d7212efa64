package widget

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that ignores every change by default: subclasses override only the callbacks they need,
 * usually [afterTextChanged].
 */
open class SimpleTextWatcher : TextWatcher {

    /** Ignored by default. */
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    /** Ignored by default. */
    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit

    /** Ignored by default. */
    override fun afterTextChanged(s: Editable) = Unit
}
