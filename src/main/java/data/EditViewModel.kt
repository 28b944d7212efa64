package data

import androidx.databinding.BaseObservable

/**
 * One field of the user profile as the profile forms show and edit it: its keys and type, the texts around the
 * input, and the current value. Filled from the profile JSON (Gson) and bound to the field layouts.
 */
class EditViewModel : BaseObservable() {
    /** Identifier of the field within the profile. */
    var key: String? = null

    /** Key of the profile attribute the field edits (see ProfileFieldKey). */
    var fieldKey: String? = null

    /** Name the changed value is sent under. */
    var name: String? = null

    /** Field type (see ProfileFieldType). */
    var type: String? = null

    var label: String? = null
    var hint: String? = null
    var helperText: String? = null
    var description: String? = null
    var placeholder: String? = null
    var hasPlaceholder: Boolean = false
    var error: String? = null

    /** Text shown for the field; [defaultText] stands in while it is blank. */
    var text: String? = null
    var defaultText: String? = null

    /** Label of the chosen option of a select field. */
    var displayText: String? = null

    /** The choices of a select field. */
    var options: List<Option>? = null

    /** Current value of the field. */
    var value: String? = null
    var selectedValue: String? = null

    /** Checked state of a switch field, as text. */
    var checkedState: String? = null

    var imageUrl: String? = null
    var isEditable: Boolean? = null
    var isReadOnly: Boolean? = null

    /** Takes the text the user typed as the field's text and value. */
    fun updateText(newText: String) {
        text = newText
        value = newText
        notifyChange()
    }
}
